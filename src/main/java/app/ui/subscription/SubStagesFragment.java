/*
 * Shows the subscription stages screen as a draggable card, set up the same way as the benefits
 * screen but with a drag icon that fades in. A back press dismisses the card through hideDragCard.
 * hideDragCard fades the icon out and slides the card down to the decor view height over 300 ms,
 * then runs the end action. onBackPressed returns true, so back is consumed while the card
 * animates away.
 */
package app.ui.subscription;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.audiobook.library.SortOptionSelectionListener;
import app.basefragment.BaseFragment;
import app.book.navigation.FontHelper;
import app.databinding2.CreationDragBinding;
import app.databinding2.CreationDragCardBinding;
import app.ui.listeners2.ActionRunner;
import app.ui.support.LayoutListener;
import app.ui.touch.DragState;
import app.util2.AppHelpers;

import com.bellador.app.R;

import runtime.Intrinsics;

public final class SubStagesFragment extends BaseFragment {

    public static final int INITIAL_STATE = 0;

    public CreationDragCardBinding bi;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_sub_stages;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    public final boolean onBackPressed() {
        hideDragCard();
        return true;
    }

    @Override
    public final int getMenuRes() {
        return 0;
    }

    @Override
    public final void setupViews() {
        // The binding must be a CreationDragBinding at runtime for the cast below.
        this.bi = (CreationDragCardBinding) requireBinding();

        CreationDragBinding dragCard = (CreationDragBinding) this.getBi();
        dragCard.viewModel = this;
        // The dirty flag is set under the binding's lock before notifyChange and requestRebind.
        synchronized (dragCard) {
            dragCard.dirtyFlags |= 1L;
        }
        dragCard.notifyChange();
        dragCard.requestRebind();

        FontHelper.applyToViewGroup((ViewGroup) this.getBi().container);

        this.getBi().dragIcon.setAlpha(0.0f);
        this.getBi().creationFragmentDragCard.setAlpha(0.0f);

        this.getBi().dragIcon.animate().alpha(1.0f).start();
        this.getBi().creationFragmentDragCard.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 17));

        DragState dragState = new DragState();
        dragState.maxY = AppHelpers.getDecorViewHeight(this.getActivity());
        dragState.canDragUp = true;

        ConstraintLayout card = this.getBi().creationFragmentDragCard;
        Intrinsics.h(card, "bi.creationFragmentDragCard");

        dragState.attach(card, new SortOptionSelectionListener(this, 6));
    }

    /**
     * Both animations start together. Only the card slide has the 300 ms duration and the end
     * action, which runs once the card reaches the decor height.
     */
    public final void hideDragCard() {
        this.getBi().dragIcon.animate().alpha(0.0f).start();
        this.getBi().creationFragmentDragCard.animate()
                .y(AppHelpers.getDecorViewHeight(this.getActivity()))
                .setDuration(300L)
                .withEndAction(new ActionRunner(this, 15))
                .start();
    }

    public final CreationDragCardBinding getBi() {
        CreationDragCardBinding binding = this.bi;
        if (binding != null) {
            return binding;
        } else {
            // Reached only if bi was never set; the method never returns null.
            Intrinsics.C("bi");
            throw null;
        }
    }
}
