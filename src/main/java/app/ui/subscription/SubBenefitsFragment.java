/*
 * Shows the subscription benefits screen as a draggable card. setupViews stores the binding, makes
 * the fragment the binding's view model and requests a rebind. It then applies fonts, fades in the
 * divider and attaches a DragState bounded by the decor view height. getBi works only after
 * setupViews, and back presses are not consumed.
 */
package app.ui.subscription;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.audiobook.library.SortOptionSelectionListener;
import app.basefragment.BaseFragment;
import app.book.navigation.FontHelper;
import app.databinding2.SimpleLayoutBinding;
import app.databinding2.SubscriptionDragSheetBinding;
import app.ui.support.LayoutListener;
import app.ui.touch.DragState;
import app.util2.AppHelpers;

import com.bellador.app.R;

import runtime.Intrinsics;

public final class SubBenefitsFragment extends BaseFragment {

    public static final int INITIAL_STATE = 0;
    public SimpleLayoutBinding bi;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_sub_benefits;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    public final boolean onBackPressed() {
        return false;
    }

    @Override
    public final int getMenuRes() {
        return 0;
    }

    @Override
    public final void setupViews() {

        this.bi = (SimpleLayoutBinding) requireBinding();

        // The binding must be a SubscriptionDragSheetBinding at runtime, or this cast throws
        // ClassCastException.
        SubscriptionDragSheetBinding dragCard = (SubscriptionDragSheetBinding) this.getBi();
        dragCard.viewModel = this;
        // The first dirty bit is set under the binding's monitor before notifyChange and
        // requestRebind.
        synchronized (dragCard) {
            dragCard.mDirtyFlags |= 1L;
        }
        dragCard.notifyChange();
        dragCard.requestRebind();

        FontHelper.applyToViewGroup((ViewGroup) this.getBi().container);

        this.getBi().divider.setAlpha(0.0f);
        // The card starts transparent and, unlike the divider, is not faded in here.
        this.getBi().creationFragmentDragCard.setAlpha(0.0f);

        this.getBi().divider.animate().alpha(1.0f).start();
        this.getBi().creationFragmentDragCard.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 16));

        DragState dragState = new DragState();
        // The drag limit is the decor view height in pixels.
        dragState.maxY = AppHelpers.getDecorViewHeight(this.getActivity());
        dragState.canDragUp = true;

        ConstraintLayout card = this.getBi().creationFragmentDragCard;
        Intrinsics.h(card, "bi.creationFragmentDragCard");

        dragState.attach(card, new SortOptionSelectionListener(this, 5));
    }

    public final SimpleLayoutBinding getBi() {
        SimpleLayoutBinding layoutBinding = this.bi;
        if (layoutBinding != null) {
            return layoutBinding;
        } else {
            // Reached only before setupViews has assigned bi; the method never returns null.
            Intrinsics.C("bi");
            throw null;
        }
    }
}
