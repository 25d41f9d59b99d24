/*
 * Abstract base that holds fifteen views of a details screen and a MySubscriptionFragment
 * reference for subclasses. The constructor copies each view argument into the final field of the
 * same name. Parameter order does not follow field order, so a subclass must pass the views in the
 * constructor's order. It passes zero local observable fields to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.zaltevex.pending.MySubscriptionFragment;

import com.bellador.app.ui.custom_view.headers.HeaderView;

public abstract class DetailsBaseBinding extends ViewDataBinding {

  public final HeaderView headerView;

  public final ImageView iconImage;

  public final TextView priceText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final ImageView statusIcon;

  public final TextView statusText;

  public final ConstraintLayout contentContainer;

  public final TextView dateText;

  public final TextView detailText;

  public final TextView valueText;

  public final TextView labelText;

  public final ConstraintLayout headerContainer;

  public final TextView footerText;

  public final TextView footerLabel;

  /**
   * Not final and not set here, so it stays null until assigned from outside.
   */
  public MySubscriptionFragment viewModel;

  /**
   * Takes two ImageViews, two ConstraintLayouts, a HeaderView and ten TextViews. Swapping two
   * TextView arguments still compiles but stores the views under the wrong fields.
   */
  public DetailsBaseBinding(Object _bindingComponent, View _root, TextView titleText,
      ImageView iconImage, TextView subtitleText, TextView priceText,
      ConstraintLayout headerContainer, ConstraintLayout contentContainer, HeaderView headerView,
      TextView dateText, TextView statusText, ImageView statusIcon, TextView labelText,
      TextView valueText, TextView detailText, TextView footerText, TextView footerLabel) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.headerContainer = headerContainer;
    this.contentContainer = contentContainer;
    this.headerView = headerView;
    this.dateText = dateText;
    this.statusText = statusText;
    this.statusIcon = statusIcon;
    this.labelText = labelText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.footerLabel = footerLabel;
  }

}
