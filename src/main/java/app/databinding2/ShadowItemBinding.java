/*
 * Binds an alert-dialog layout to a BelladorAlertDialog and turns taps on its label, value and
 * leading icon into the dialog's positive or dismiss actions. The constructor locates nine views,
 * clears the tags of the three clickable views and the root, builds listeners with ids 1 to 3 and
 * calls invalidateAll(). The executeBindings() after that attaches the listeners, and
 * handleClick() maps each id to a call on the dialog held in fragment. mDirtyFlags, guarded by the
 * instance lock, is the state the binding methods share.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.basefragment.BelladorAlertDialog;
import com.bellador.app.R;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;

public final class ShadowItemBinding extends FragmentBelladorAlertDialogBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final SwitchingClickListener mCallback3;
    public final SwitchingClickListener mCallback1;
    public final SwitchingClickListener mCallback2;

    public ShadowItemBinding(final View view) {
        // Nine slots: the root at 0, three tagged views at 1 to 3, and shadow_layout, container,
        // icon, title and desc at 4 to 8, as sViewsWithIds lists them.
        this(view, mapBindings(view, 9, null, ShadowItemBinding.sViewsWithIds));
    }
    
    private ShadowItemBinding(final View view, final Object[] array) {
        // Slots 4 and 5 are not passed to the super constructor and are only read into locals.
        super(null, view, (TextView)array[1], (TextView)array[2], (ImageView)array[3], (TextView)array[8], (ImageView)array[6], (TextView)array[7]);
        // invalidateAll() overwrites this with 2 at the end of the constructor.
        this.mDirtyFlags = -1L;
        final ConstraintLayout constraintLayout = (ConstraintLayout)array[5];
        final View view2 = (View)array[4];
        this.labelText.setTag((Object)null);
        this.valueText.setTag((Object)null);
        this.leadingIcon.setTag((Object)null);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        // The ids 1 to 3 are the cases of handleClick(); executeBindings() puts 1 on labelText, 2
        // on valueText and 3 on leadingIcon.
        this.mCallback3 = new SwitchingClickListener(this, 3, 0);
        this.mCallback1 = new SwitchingClickListener(this, 1, 0);
        this.mCallback2 = new SwitchingClickListener(this, 2, 0);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock. A flag that invalidateAll() sets after
            // this point is therefore kept for the next executeBindings() rather than lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only invalidateAll() sets bit 2, so the listeners are attached on the first executeBindings() after construction
        // or after a later invalidateAll().
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.labelText.setOnClickListener((View.OnClickListener)this.mCallback1);
            this.valueText.setOnClickListener((View.OnClickListener)this.mCallback2);
            this.leadingIcon.setOnClickListener((View.OnClickListener)this.mCallback3);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction, and after each invalidateAll(), until
            // executeBindings() clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Runs outside the lock; it asks the data-binding framework to schedule executeBindings().
        this.requestRebind();
    }
    
    @Override
    public final void handleClick(final int n) {
        // Id 1 (labelText) calls onPositiveAction(), ids 2 (valueText) and 3 (leadingIcon) both
        // call onDismissed(), and any other id or a null fragment does nothing.
        switch (n) {
            default: {
                break;
            }
            case 2:
            case 3: {
                final BelladorAlertDialog mViewModel = this.fragment;
                if (mViewModel != null) {
                    mViewModel.onDismissed();
                    return;
                }
                break;
            }
            case 1: {
                final BelladorAlertDialog mViewModel2 = this.fragment;
                if (mViewModel2 != null) {
                    mViewModel2.onPositiveAction();
                }
                break;
            }
        }
    }
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.shadow_layout, 4);
        ShadowItemBinding.sViewsWithIds.put(R.id.container, 5);
        ShadowItemBinding.sViewsWithIds.put(com.onesignal.R.id.icon, 6);
        ShadowItemBinding.sViewsWithIds.put(com.onesignal.R.id.title, 7);
        ShadowItemBinding.sViewsWithIds.put(R.id.desc, 8);
    }
}
