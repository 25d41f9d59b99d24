/*
 * Concrete binding for a feedback layout with two text views, an image, a clickable container and
 * a close image. The constructor maps the inflated views into a six-slot array, hands the two
 * texts to ItemFeedbackBinding and creates two click listeners; invalidateAll then sets dirty bit
 * 2 and schedules a rebind, whose executeBindings attaches those listeners. Clicks from either
 * listener come back through onClick and act on the ResubscribedFragment held in the inherited
 * fragment field.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.zaltevex.pending.ResubscribedFragment;
import app.book.navigation.AppNavigator;

import com.bellador.app.R;


public final class CorrectAnswerBinding
extends ItemFeedbackBinding
implements ClickHandler {
    /**
     * Maps layout ids to slots in the array mapBindings fills; slots 0 to 2 are not listed, so
     * mapBindings takes those views from the layout's binding tags.
     */
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();
    public final ImageView closeImage;
    public final SwitchingClickListener clickListener1;
    public final SwitchingClickListener clickListener2;
    public final View container;
    /**
     * The -1 is overwritten by invalidateAll at the end of the constructor, so after construction
     * the value is 2.
     */
    public long dirtyFlags = -1L;

    static {
        ID_TO_INDEX.put(R.id.correct_green, 3);
        ID_TO_INDEX.put(com.onesignal.R.id.title, 4);
        ID_TO_INDEX.put(R.id.desc, 5);
    }

    public CorrectAnswerBinding(View view) {
        this(view, mapBindings(view, 6, null, ID_TO_INDEX));
    }

    private CorrectAnswerBinding(View root, Object[] bindings) {
        // Slot 5 (R.id.desc) becomes firstText and slot 4 (the title id) becomes secondText, so
        // field names follow argument order, not the ids.
        super(null, root, (TextView)bindings[5], (TextView)bindings[4]);
        ImageView correctImage = (ImageView)bindings[3];
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.container = (View)bindings[1];
        this.container.setTag(null);
        this.closeImage = (ImageView)bindings[2];
        this.closeImage.setTag(null);
        this.setRootTag(root);
        this.clickListener1 = new SwitchingClickListener((ClickHandler)this, 1, 0);
        this.clickListener2 = new SwitchingClickListener((ClickHandler)this, 2, 0);
        // Runs last so both listeners exist before the scheduled pass attaches them.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means an invalidateAll that lands after
            // this point leaves bit 2 set for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 2 is the value invalidateAll sets, so the listeners are attached on the first pass after
        // construction and again after each later invalidateAll.
        if ((flags & 2L) != 0L) {
            this.container.setOnClickListener(this.clickListener1);
            this.closeImage.setOnClickListener(this.clickListener2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void onClick(int n) {
        // Ids 1 and 2 run the same steps: if the fragment's shouldStartAsSubscribed is true,
        // navigation resets to the main tab; otherwise its back stack is popped. Any other id, or
        // a null fragment, does nothing.
        if (n != 1) {
            if (n != 2) return;
            ResubscribedFragment resubscribedFragment = this.fragment;
            if (resubscribedFragment == null) return;
            if (resubscribedFragment.shouldStartAsSubscribed) {
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                AppNavigator.resetAndOpenMainTab(resubscribedFragment.requireActivity());
                return;
            }
            resubscribedFragment.popBackStackSafely();
            return;
        }
        ResubscribedFragment resubscribedFragment = this.fragment;
        if (resubscribedFragment == null) return;
        if (resubscribedFragment.shouldStartAsSubscribed) {
            AppNavigator.resetAndOpenMainTab(resubscribedFragment.requireActivity());
            return;
        }
        resubscribedFragment.popBackStackSafely();
    }
}
