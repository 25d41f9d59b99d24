/*
 * Binds a DebugInfoFragment to the debugger button's click listener. After construction,
 * invalidateAll() sets flag 2 and requests a rebind. executeBindings() then clears the flags and,
 * when the fragment field is set, reuses or creates a ClickDelegate of type 12 with that fragment
 * as target and attaches it to the button. With no fragment, the flagged pass attaches null.
 */
package app.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import click.ClickDelegate;
import reader.debug.DebugInfoFragment;

public final class ReaderDebuggerBinding extends DebuggerBaseBinding {
    /** The debugger screen, as DebugInfoFragment sets it. */
    public DebugInfoFragment fragment;

    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    public ClickDelegate clickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Only the RecyclerView is found by id, into slot 2. The button in slot 1 is found by its
        // tag, and the root RelativeLayout fills slot 0.
        sparseIntArray.put(R.id.reader_debugger_rv, 2);
    }

    public ReaderDebuggerBinding(View view) {
        this(view, mapBindings(view, 3, null, viewIds));
    }

    private ReaderDebuggerBinding(View view, Object[] bindings) {
        super(null, view, (Button) bindings[1], (RecyclerView) bindings[2]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        this.debuggerButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j10;
        ClickDelegate clickDelegate;
        synchronized (this) {
            j10 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reads the fragment field declared in this class, not the item field inherited from
        // DebuggerBaseBinding.
        DebugInfoFragment debugInfoFragment = this.fragment;
        long j11 = j10 & 3;
        if (j11 == 0 || debugInfoFragment == null) {
            clickDelegate = null;
        } else {
            ClickDelegate clickDelegate2 = this.clickListener;
            if (clickDelegate2 == null) {
                clickDelegate2 = new ClickDelegate(12);
                this.clickListener = clickDelegate2;
            }
            clickDelegate2.target = debugInfoFragment;
            clickDelegate = clickDelegate2;
        }
        if (j11 != 0) {
            this.debuggerButton.setOnClickListener(clickDelegate);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
