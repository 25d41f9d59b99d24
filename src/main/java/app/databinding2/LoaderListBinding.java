/*
 * Abstract holder for a device-limit screen's views and an AccountLimitPerDeviceFragment slot that
 * the constructor leaves null. Several fields are second or third names for the same view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.account.devices.AccountLimitPerDeviceFragment;

public abstract class LoaderListBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final RecyclerView imagesList;
  public final RecyclerView itemsList;

  public final ProgressBar loader;

  public final View overlay;

  public final TextView retryText;
  public final TextView titleText;

  public final TextView subtitle;
  public final TextView messageText;
  public final TextView deviceLimitExtraLearnMore;

  public final TextView title;
  public final TextView deviceLimitExtraManualDeactivation;

  public AccountLimitPerDeviceFragment viewModel;

  public LoaderListBinding(final Object _bindingComponent, final View _root,
      final ConstraintLayout container, final ProgressBar loader, final TextView title,
      final TextView subtitle, final RecyclerView imagesList, final TextView retryText,
      final View overlay) {
    // 0 observable fields, so no change listeners are registered.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.loader = loader;
    this.title = title;
    // deviceLimitExtraLearnMore is the title view and deviceLimitExtraManualDeactivation is the
    // subtitle view, so text set through either replaces that heading's text.
    this.deviceLimitExtraLearnMore = this.title;
    this.subtitle = subtitle;
    this.deviceLimitExtraManualDeactivation = this.subtitle;
    this.imagesList = imagesList;
    this.itemsList = this.imagesList;
    this.retryText = retryText;
    // retryText, titleText and messageText are one TextView.
    this.titleText = this.retryText;
    this.messageText = this.retryText;
    this.overlay = overlay;
  }
}
