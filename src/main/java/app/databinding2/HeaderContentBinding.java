/*
 * Holds the title, description, header, container and left and right text views of a layout whose
 * variable is a RedeemOneMonthFragment.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import app.offer.RedeemOneMonthFragment;
import com.bellador.app.ui.custom_view.headers.HeaderView;

public abstract class HeaderContentBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final TextView descriptionText;
  public final TextView confrimAndCancel;

  public final HeaderView header;

  public final TextView leftText;

  public final TextView rightText;

  public final TextView titleText;
  public final TextView getOfferButton;

  public RedeemOneMonthFragment viewModel;

  public HeaderContentBinding(Object _bindingComponent, View _root, TextView titleText,
      TextView descriptionText, HeaderView header, ConstraintLayout container, TextView leftText,
      TextView rightText) {
    // Zero observable fields are tracked, and every view field is final, so the view references
    // are fixed once construction ends.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    // confrimAndCancel refers to the same view as titleText, and getOfferButton to the same view
    // as descriptionText; either name reaches the same view.
    this.confrimAndCancel = this.titleText;
    this.descriptionText = descriptionText;
    this.getOfferButton = this.descriptionText;
    this.header = header;
    this.container = container;
    this.leftText = leftText;
    this.rightText = rightText;
  }
}
