/*
 * Binds the creation-options sheet and routes a tap on its shade view to the bound
 * ChoseFromFragment. The constructor looks up views, builds one click listener and marks bit 0x2
 * dirty. The next executeBindings sees that bit and attaches the listener. A tap then calls
 * onClick, which asks the fragment to animate out and dismiss.
 */
package app.databinding2;

import android.view.View;

import com.bellador.app.R;

import app.help.ChoseFromFragment;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;

public final class CreationOptionsBinding extends ChoseFromFragmentBinding
    implements ClickHandler {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.creation_fragment_drag_card, 2);
        sViewsWithIds.put(R.id.creation_fragment_drag_icon, 3);
        sViewsWithIds.put(com.onesignal.R.id.title, 4);
        // Slot 1 has no id entry; it is the bound view passed on as shadeView.
        sViewsWithIds.put(R.id.creation_fragment_options_rv, 5);
    }
    public final SwitchingClickListener mCallback1;

    public CreationOptionsBinding(View root) {
        this(root, mapBindings(root, 6, null, sViewsWithIds));
    }
    private CreationOptionsBinding(View root, Object[] bindings) {
        super(null, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.shadeView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so executeBindings never attaches a null listener; id 1 is
        // what onClick receives back.
        mCallback1 = new SwitchingClickListener(this, 1, 0);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so an invalidation that arrives after
            // this point sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.shadeView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int callbackArg_0) {
        // There is only one listener, so the argument is ignored; a missing view model makes the
        // tap a no-op.
        ChoseFromFragment vm = mViewModel;
        if (vm != null) {
            vm.animateOutAndDismiss();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
