/*
 * Hides footerView and priceView while the soft keyboard is visible and shows them otherwise. The
 * check runs on every global layout of footerView, where LayoutSetupListener registers this
 * listener. Both ids run identical code; the id only mirrors the LayoutSetupListener variant that
 * created it. The listener never removes itself, so it keeps reacting for as long as footerView's
 * observer holds it.
 */
package app.payment.otherpayment;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import app.util.InstrumentUtils;

import tw.Intrinsics;

public final class ToggleVisibilityOnLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ OtherPaymentMethodsFragment this$0;

    public /* synthetic */ ToggleVisibilityOnLayout(OtherPaymentMethodsFragment otherPaymentMethodsFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = otherPaymentMethodsFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.$r8$classId) {
            case 0:
                OtherPaymentMethodsFragment otherPaymentMethodsFragment = this.this$0;
                Intrinsics.checkNotNullParameter(otherPaymentMethodsFragment, "this$0");
                // Any exception is swallowed and the visibilities stay as they were. This includes
                // requireContext throwing once the fragment is detached, so a late layout pass
                // cannot crash the screen.
                try {
                    Context requireContext = otherPaymentMethodsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    if (InstrumentUtils.INSTANCE.isKeyboardVisible(requireContext)) {
                        // GONE rather than INVISIBLE frees the space that the footer and price
                        // took while the keyboard is up.
                        otherPaymentMethodsFragment.getBinding().footerView.setVisibility(View.GONE);
                        otherPaymentMethodsFragment.getBinding().priceView.setVisibility(View.GONE);
                        return;
                    }
                    otherPaymentMethodsFragment.getBinding().footerView.setVisibility(View.VISIBLE);
                    otherPaymentMethodsFragment.getBinding().priceView.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception unused) {
                    return;
                }
            // Any id other than 0 lands here and behaves exactly like case 0.
            default:
                OtherPaymentMethodsFragment otherPaymentMethodsFragment2 = this.this$0;
                Intrinsics.checkNotNullParameter(otherPaymentMethodsFragment2, "this$0");
                try {
                    Context requireContext2 = otherPaymentMethodsFragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    if (InstrumentUtils.INSTANCE.isKeyboardVisible(requireContext2)) {
                        otherPaymentMethodsFragment2.getBinding().footerView.setVisibility(View.GONE);
                        otherPaymentMethodsFragment2.getBinding().priceView.setVisibility(View.GONE);
                        return;
                    }
                    otherPaymentMethodsFragment2.getBinding().footerView.setVisibility(View.VISIBLE);
                    otherPaymentMethodsFragment2.getBinding().priceView.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}
