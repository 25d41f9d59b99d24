/*
 * Keeps the subscription screen's views as public final fields, each set once by the constructor
 * from the argument in the same position, plus one mutable field for the bound fragment.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bellador.app.ui.custom_view.design_new.SubscriptionBenefitsSheet;
import com.bellador.app.ui.custom_view.design_new.SubscriptionStagesFragment;
import com.bellador.app.ui.fragments.subscribe.promo_code.PromoCodeView;

import app.checkout.SubscribeFragment;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of new_subscribe_fragment: the views its implementation (NewSubscribeFragmentBindingImpl) maps and
 * hands in, and the bound fragment (viewModel).
 */
public abstract class NewSubscribeFragmentBinding extends ViewDataBinding {
    /**
     * Field order follows the constructor's parameter order; many parameters are TextViews or
     * Buttons, so passing two in swapped positions compiles but binds the wrong views.
     */
    public final SubscriptionBenefitsSheet banner;
    public final TextView monthlyPrice;
    public final TextView yearlyPrice;
    public final TextView discountLabel;
    public final Button subscribeWithGoogleButton;
    public final LottieAnimationView packageLoader;
    public final LinearLayout contentLayout;
    public final RecyclerView packagesList;
    public final TextView planDetails;
    public final PromoCodeView promoCodeView;
    public final ConstraintLayout rootContainer;
    public final SubscriptionStagesFragment stages;
    public final TextView trialSubtitle;
    public final Button otherSubscribe;
    public final TextView checkoutText;
    public final TextView packagesTitle;
    /**
     * The only non-final field: the constructor leaves it null, and it holds a SubscribeFragment
     * once something assigns it.
     */
    public SubscribeFragment viewModel;

    /**
     * Every argument is stored unchanged and unchecked, so a null argument gives a null field.
     */
    public NewSubscribeFragmentBinding(Object bindingComponent, View root, SubscriptionBenefitsSheet banner,
            TextView monthlyPrice, TextView yearlyPrice, TextView discountLabel, Button subscribeWithGoogleButton,
            LottieAnimationView packageLoader, LinearLayout contentLayout, RecyclerView packagesList,
            TextView planDetails, PromoCodeView promoCodeView, ConstraintLayout rootContainer,
            SubscriptionStagesFragment stages, TextView trialSubtitle, Button otherSubscribe, TextView checkoutText,
            TextView packagesTitle) {
        // The 0 is the base's count of local observable fields; none are tracked.
        super(bindingComponent, root, 0);
        this.banner = banner;
        this.monthlyPrice = monthlyPrice;
        this.yearlyPrice = yearlyPrice;
        this.discountLabel = discountLabel;
        this.subscribeWithGoogleButton = subscribeWithGoogleButton;
        this.packageLoader = packageLoader;
        this.contentLayout = contentLayout;
        this.packagesList = packagesList;
        this.planDetails = planDetails;
        this.promoCodeView = promoCodeView;
        this.rootContainer = rootContainer;
        this.stages = stages;
        this.trialSubtitle = trialSubtitle;
        this.otherSubscribe = otherSubscribe;
        this.checkoutText = checkoutText;
        this.packagesTitle = packagesTitle;
    }
}
