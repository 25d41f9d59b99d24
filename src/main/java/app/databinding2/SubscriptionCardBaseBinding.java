/*
 * Abstract base holding the six views of a subscription card and a MySubscriptionCard reference.
 * The constructor copies each view argument into its final field and passes zero local observable
 * fields to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellador.app.ui.custom_view.subscribe.MySubscriptionCard;
import com.airbnb.lottie.LottieAnimationView;

public abstract class SubscriptionCardBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final TextView titleText;

  public final ImageView iconImage;

  public final ConstraintLayout container;

  public final LottieAnimationView animationView;

  public final TextView priceText;

  public final TextView durationText;

  /**
   * Public and mutable. It is not set by the constructor, so it stays null until assigned from
   * outside.
   */
  public MySubscriptionCard subscriptionCard;

  static {
    DEFAULT_VALUE = 0;
  }

  public SubscriptionCardBaseBinding(Object _bindingComponent, View _root, TextView titleText,
      ImageView iconImage, ConstraintLayout container, LottieAnimationView animationView,
      TextView priceText, TextView durationText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.container = container;
    this.animationView = animationView;
    this.priceText = priceText;
    this.durationText = durationText;
  }

}
