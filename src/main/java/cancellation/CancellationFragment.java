/*
 * Sets up and tears down a bottom card screen. setupViews binds the layout, registers the fragment
 * as the binding callback, fades the divider in and makes the container card draggable up to the
 * window height. animateDismiss fades the divider out and slides the card off the bottom, then a
 * follow-up action runs. Every view access goes through getBinding, so setupViews has to run
 * before animateDismiss or any other use of the binding.
 */
package cancellation;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;

import app.basefragment.BaseFragment;
import app.databinding2.ButtonPairBinding;
import app.databinding2.CancellationFragmentBindingImpl;
import app.audiobook.library.SortOptionSelectionListener;
import app.ui.support.LayoutListener;
import app.ui.touch.DragState;
import app.ui.listeners2.ActionRunner;
import app.book.navigation.FontHelper;
import app.util2.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class CancellationFragment extends BaseFragment {
    public static final int STABLE = 0;
    public ButtonPairBinding binding;

    /**
     * Returns the binding set in setupViews. Before that it throws
     * UninitializedPropertyAccessException, and the throw null after it is never reached.
     */
    public final ButtonPairBinding getBinding() {
        ButtonPairBinding buttonPairBinding = this.binding;
        if (buttonPairBinding != null) {
            return buttonPairBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bi");
        throw null;
    }

    @Override // app.basefragment.BaseFragment
    public final int getLayoutId() {
        return R.layout.cancellation_fragment;
    }

    public final int getTopInset() {
        return 0;
    }

    public final boolean getSettingUpViews() {
        return false;
    }

    @Override // app.basefragment.BaseFragment
    public final void setupViews() {
        this.binding = (ButtonPairBinding) requireBinding();
        // The cast only works if requireBinding returned the generated implementation class;
        // otherwise it fails with ClassCastException.
        CancellationFragmentBindingImpl creationDragBinding = (CancellationFragmentBindingImpl) getBinding();
        creationDragBinding.callback = this;
        // Mark the callback variable dirty so the binding is re-evaluated
        synchronized (creationDragBinding) {
            creationDragBinding.dirtyFlags |= 1L;
        }
        creationDragBinding.notifyChange();
        creationDragBinding.requestRebind();
        FontHelper.applyToViewGroup((ViewGroup) getBinding().getRoot());
        // Both views start fully transparent, and only the divider fades back in here.
        getBinding().divider.setAlpha(0.0f);
        getBinding().container.setAlpha(0.0f);
        getBinding().divider.animate().alpha(1.0f).start();
        getBinding().container.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 14));
        DragState dragState = new DragState();
        // The drag limit is the decor view height, which is the same y that animateDismiss slides
        // the card to.
        dragState.maxY = AppHelpers.getDecorViewHeight(getActivity());
        dragState.canDragUp = true;
        ConstraintLayout constraintLayout = getBinding().container;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "bi.creationFragmentDragCard");
        dragState.attach(constraintLayout, new SortOptionSelectionListener(this, 3));
    }

    public final void animateDismiss() {
        getBinding().divider.animate().alpha(0.0f).start();
        // The card is not faded, and the end action runs only after the 300 ms slide finishes.
        getBinding().container.animate().y(AppHelpers.getDecorViewHeight(getActivity())).setDuration(300L).withEndAction(new ActionRunner(this, 12)).start();
    }

    @Override // app.basefragment.BaseFragment
    public final String getScreenName() {
        return null;
    }
}
