/*
 * Records the screen's measured heights after layout and then hands footer visibility to a
 * ToggleVisibilityOnLayout. The fragment chooses the branch through $r8$classId: it passes 0 when
 * a custom message is shown and registers the listener on rootLayout, and it passes 1 otherwise
 * and registers it on itemsList. Both branches remove this listener from rootLayout's observer and
 * fill the fragment's contentHeight and savedContentHeight. They then register a
 * ToggleVisibilityOnLayout with the matching id on footerView.
 */
package app.payment.otherpayment;

import android.view.ViewTreeObserver;

import app.databinding2.CheckoutBinding;
import app.util2.AppHelpers;

public final class LayoutSetupListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ OtherPaymentMethodsFragment this$0;

    public /* synthetic */ LayoutSetupListener(OtherPaymentMethodsFragment otherPaymentMethodsFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = otherPaymentMethodsFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Any id other than 0 takes the default branch, which also runs the slide-in animation.
        switch (this.$r8$classId) {
            case 0:
                OtherPaymentMethodsFragment otherPaymentMethodsFragment = this.this$0;
                // Removing the listener first stops the height capture and the footer listener
                // registration from repeating on every later layout pass.
                otherPaymentMethodsFragment.getBinding().rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                otherPaymentMethodsFragment.contentHeight = otherPaymentMethodsFragment.getBinding().rootLayout.getHeight();
                otherPaymentMethodsFragment.savedContentHeight = otherPaymentMethodsFragment.getBinding().itemsList.getLayoutParams().height;
                otherPaymentMethodsFragment.getBinding().footerView.getViewTreeObserver().addOnGlobalLayoutListener(new ToggleVisibilityOnLayout(otherPaymentMethodsFragment, 0));
                return;
            default:
                OtherPaymentMethodsFragment otherPaymentMethodsFragment2 = this.this$0;
                otherPaymentMethodsFragment2.getBinding().rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // y is the laid-out position. The view is moved down to the decor view's height
                // and animated back to y, so it slides up while fading in from the alpha 0 that
                // setupViews gave it.
                float y = otherPaymentMethodsFragment2.getBinding().rootLayout.getY();
                CheckoutBinding binding = otherPaymentMethodsFragment2.getBinding();
                float decorViewHeight = AppHelpers.getDecorViewHeight(otherPaymentMethodsFragment2.getActivity());
                binding.rootLayout.setY(decorViewHeight);
                otherPaymentMethodsFragment2.getBinding().rootLayout.animate().alpha(1.0f).y(y).start();
                // Writing the measured heights into the layout params fixes rootLayout and
                // itemsList at their first-layout sizes, so later content changes do not resize
                // them.
                otherPaymentMethodsFragment2.getBinding().rootLayout.getLayoutParams().height = otherPaymentMethodsFragment2.getBinding().rootLayout.getHeight();
                otherPaymentMethodsFragment2.getBinding().itemsList.getLayoutParams().height = otherPaymentMethodsFragment2.getBinding().itemsList.getHeight();
                // Read after the params were pinned, so savedContentHeight equals itemsList's
                // measured height rather than a wrap or match constant.
                otherPaymentMethodsFragment2.contentHeight = otherPaymentMethodsFragment2.getBinding().rootLayout.getHeight();
                otherPaymentMethodsFragment2.savedContentHeight = otherPaymentMethodsFragment2.getBinding().itemsList.getLayoutParams().height;
                otherPaymentMethodsFragment2.getBinding().footerView.getViewTreeObserver().addOnGlobalLayoutListener(new ToggleVisibilityOnLayout(otherPaymentMethodsFragment2, 1));
                return;
        }
    }
}
