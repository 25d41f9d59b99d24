/*
 * Abstract base for a subscription issue row, holding its container, its title text and an
 * IssueTitleViewHolder. viewModel is mutable and starts null; SubscriptionIssueBinding reads it
 * when the row is clicked.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.payment.ui.IssueTitleViewHolder;

public abstract class SubscriptionIssueBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final ConstraintLayout container;

  public final TextView titleText;

  public IssueTitleViewHolder viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public SubscriptionIssueBaseBinding(Object _bindingComponent, View _root,
      ConstraintLayout container, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.titleText = titleText;
  }

}
