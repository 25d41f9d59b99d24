/*
 * Abstract data binding base for the subscription screen that keeps sixteen views, passed in by a
 * subclass, as final public fields. It also has a SubscribeFragment slot for the bound variable.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.SubscribeFragment;
import com.bellador.app.ui.custom_view.design_new.SubscriptionBenefitsSheet;
import com.bellador.app.ui.custom_view.design_new.SubscriptionStagesFragment;
import com.bellador.app.ui.fragments.subscribe.promo_code.PromoCodeView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class SubscribeBinding extends ViewDataBinding {
    /**
     * Public and mutable; stays null until a SubscribeFragment is assigned, so readers must check
     * it.
     */
    public SubscribeFragment viewModel;

    public final SubscriptionBenefitsSheet benefitsSheet;
    public final TextView monthlyPrice;
    public final TextView yearlyPrice;
    public final TextView discountLabel;
    public final Button subscribeButton;
    public final LottieAnimationView animationView;
    public final LinearLayout benefitsLayout;
    public final RecyclerView benefitsList;
    public final TextView planSummary;
    public final PromoCodeView promoCodeView;
    public final ConstraintLayout contentLayout;
    public final SubscriptionStagesFragment stagesFragment;
    public final TextView footerText;
    public final Button cancelButton;
    public final TextView errorText;
    public final TextView noticeText;

    /**
     * Arguments are stored by position, so callers must keep this exact order. monthlyPrice,
     * yearlyPrice and discountLabel are adjacent TextViews, as are errorText and noticeText, so
     * swapping any of them would compile silently.
     */
    public SubscribeBinding(Object bindingComponent, View root, SubscriptionBenefitsSheet benefitsSheet,
                            TextView monthlyPrice, TextView yearlyPrice, TextView discountLabel,
                            Button subscribeButton, LottieAnimationView animationView, LinearLayout benefitsLayout,
                            RecyclerView benefitsList, TextView planSummary, PromoCodeView promoCodeView,
                            ConstraintLayout contentLayout, SubscriptionStagesFragment stagesFragment,
                            TextView footerText, Button cancelButton, TextView errorText, TextView noticeText) {
        // Zero observable local fields are registered with ViewDataBinding.
        super(bindingComponent, root, 0);
        // Each view is stored as given with no null check, so a missing view shows up only when
        // its field is used.
        this.benefitsSheet = benefitsSheet;
        this.monthlyPrice = monthlyPrice;
        this.yearlyPrice = yearlyPrice;
        this.discountLabel = discountLabel;
        this.subscribeButton = subscribeButton;
        this.animationView = animationView;
        this.benefitsLayout = benefitsLayout;
        this.benefitsList = benefitsList;
        this.planSummary = planSummary;
        this.promoCodeView = promoCodeView;
        this.contentLayout = contentLayout;
        this.stagesFragment = stagesFragment;
        this.footerText = footerText;
        this.cancelButton = cancelButton;
        this.errorText = errorText;
        this.noticeText = noticeText;
    }
}
