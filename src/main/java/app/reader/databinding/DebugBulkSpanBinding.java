/*
 * Concrete binding for the debug span row. It takes its views ready-made from the caller and does
 * not look them up with mapBindings. Its dirty-flag methods use the same lock-and-clear pattern as
 * the other bindings, but executeBindings sets nothing on the views.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellador.app.R;

public final class DebugBulkSpanBinding extends DebugBulkSpanBaseBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.reader_debug_bulk_span_name, 1);
        VIEW_ID_MAP.put(R.id.reader_debug_bulk_span_count, 2);
    }
    /**
     * Starts at 0, and the constructor never calls invalidateAll. So hasPendingBindings returns
     * false until invalidateAll sets 0x1.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    public DebugBulkSpanBinding(View root, LinearLayout container, TextView firstText, TextView secondText, Object _bindingContext) {
        super(root, container, firstText, secondText, _bindingContext);
    }
}
