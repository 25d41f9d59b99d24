/*
 * Binds a debugger cell row by mapping its root LinearLayout and its title and info text views
 * through viewIdMap. No data or listeners are bound, so executeBindings only clears the dirty
 * flags and leaves the views as they are.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellador.app.R;

public final class ReaderDebuggerCellBinding extends DebuggerCellBase {

    /**
     * Slot 1 holds the title and slot 2 the info view, which the constructor passes on as
     * titleView and infoView.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    public ReaderDebuggerCellBinding(View root) {
        this(root, mapBindings(root, 3, null, viewIdMap));
    }

    private ReaderDebuggerCellBinding(View root, Object[] bindings) {
        super(null, root,
                (TextView) bindings[2],
                (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        viewIdMap.put(R.id.reader_debugger_cell_title, 1);
        viewIdMap.put(R.id.reader_debugger_cell_info, 2);
    }
    @Override public final boolean hasPendingBindings() { synchronized (this) { if (dirtyFlags != 0L) return true; } return false; }

    @Override public final void invalidateAll() {
        // Sets bit 0b0001, unlike the 0b0010 used by the other bindings here; executeBindings
        // never reads the value.
        synchronized (this) { dirtyFlags = 0b0001;}
        requestRebind();
    }
    @Override public final void executeBindings() { synchronized (this) { dirtyFlags = 0;   } }

}
