/*
 * Binds the debug span list screen. The RecyclerView is found through VIEW_ID_MAP at slot 1, the
 * root ConstraintLayout comes from its binding tag at slot 0, and the constructor then calls
 * invalidateAll. executeBindings has nothing to bind and only clears the pending flag.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

public final class DebugSpanListBinding extends DebugSpanListBaseBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.reader_debug_span_rv, 1);
    }
    public long dirtyFlags = -1;

    public DebugSpanListBinding(View root) {
        // Two slots, one for each view.
        this(root, mapBindings(root, 2, null, VIEW_ID_MAP));
    }

    private DebugSpanListBinding(View root, Object[] bindings) {
        super(null, root,
                (RecyclerView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty bit, and it only records that a rebind is pending.
            dirtyFlags = 0x1;
        }
        requestRebind();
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
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
