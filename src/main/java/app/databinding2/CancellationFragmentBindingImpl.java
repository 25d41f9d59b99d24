/*
 * Binds a layout with two buttons and a divider to a CancellationFragment and routes their clicks
 * back to it. The constructor pulls the views out of the inflated tree, tags both buttons with the
 * bold-font string, creates one click listener per id and calls invalidateAll(). The next
 * executeBindings() attaches those listeners, and handleClick() maps each listener's id to
 * dismissing the fragment or opening the FAQ. dirtyFlags is the only state the three binding
 * methods share, and it is guarded by the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cancellation.CancellationFragment;
import com.bellador.app.R;
import app.errors.FaqHelper;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;

public final class CancellationFragmentBindingImpl extends ButtonPairBinding implements ClickHandler {
    /** The bound CancellationFragment, as its screen sets it. */
    public cancellation.CancellationFragment callback;
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;
    public final SwitchingClickListener mCallback3;
    public final SwitchingClickListener mCallback1;
    public final SwitchingClickListener mCallback2;

    public CancellationFragmentBindingImpl(View view) {
        // mapBindings fills seven slots: slot 0 is the root, slots 4 to 6 are the views whose ids
        // sViewsWithIds lists, and slots 1 to 4 go to the super constructor.
        this(view, mapBindings(view, 7, null, sViewsWithIds));
    }

    private CancellationFragmentBindingImpl(View view, Object[] bindings) {
        super(null, view, (Button) bindings[3], (ConstraintLayout) bindings[4], (Button) bindings[2], (View) bindings[1]);
        // -1 marks everything pending until invalidateAll() at the end of the constructor replaces
        // it with 2.
        this.dirtyFlags = -1;
        View dragIcon = (View) bindings[5];
        TextView textView = (TextView) bindings[6];
        // Both buttons carry the bold-font resource string as their tag, while the root and
        // divider tags are cleared.
        this.primaryButton.setTag(this.primaryButton.getResources().getString(R.string.font_bold));
        this.secondaryButton.setTag(this.secondaryButton.getResources().getString(R.string.font_bold));
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.divider.setTag((Object) null);
        setRootTag(view);
        // The ids 1, 2 and 3 given here are the cases handleClick() tests; executeBindings() puts
        // listener 3 on the primary button, 2 on the secondary button and 1 on the divider.
        this.mCallback2 = new SwitchingClickListener(this, 2, 0);
        this.mCallback3 = new SwitchingClickListener(this, 3, 0);
        this.mCallback1 = new SwitchingClickListener(this, 1, 0);
        // Called last, so the listeners already exist when the scheduled executeBindings()
        // attaches them.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so an invalidateAll() that runs after this point
            // is kept for the next executeBindings().
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll() sets bit 2, so the listeners are attached on the first executeBindings() after it.
        if ((dirtyFlags & 2) != 0) {
            this.primaryButton.setOnClickListener(this.mCallback3);
            this.secondaryButton.setOnClickListener(this.mCallback2);
            this.divider.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings() clears the flags, and again after
            // every invalidateAll().
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Called outside the lock; it asks the data-binding framework to schedule
        // executeBindings().
        requestRebind();
    }

    @Override
    public final void handleClick(int i) {
        // Id 1 (divider) and id 3 (primary button) both call animateDismiss(), id 2 (secondary
        // button) opens the FAQ, and any other id does nothing. Every branch does nothing while
        // callback is still null.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    CancellationFragment cancellationFragment = this.callback;
                    if (cancellationFragment != null) {
                        cancellationFragment.animateDismiss();
                        return;
                    }
                    return;
                }
                return;
            } else if (this.callback != null) {
                FaqHelper.openFaq();
                return;
            } else {
                return;
            }
        } else {
            CancellationFragment cancellationFragment2 = this.callback;
            if (cancellationFragment2 != null) {
                cancellationFragment2.animateDismiss();
                return;
            }
            return;
        }
    }

    static {
        // mapBindings() locates each id listed here and places it in the given slot, 4 to 6.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.creation_fragment_drag_card, 4);
        sViewsWithIds.put(R.id.creation_fragment_drag_icon, 5);
        sViewsWithIds.put(com.onesignal.R.id.title, 6);
    }
}
