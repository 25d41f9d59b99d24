/*
 * Holds four texts and an icon of an info row, together with a ContestAboutFragment as viewModel.
 * Subclasses pass the views in, and nothing here binds data.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.contest.ContestAboutFragment;

public abstract class InfoRowBinding extends ViewDataBinding {

  public final TextView detailText;

  public final TextView footerText;

  public final TextView labelText;

  public final ImageView iconView;

  public final TextView valueText;

  public ContestAboutFragment viewModel;

  public InfoRowBinding(
      Object _bindingComponent,
      View _root,
      TextView detailText,
      TextView footerText,
      TextView labelText,
      ImageView iconView,
      TextView valueText) {
    // Registers 0 observable fields with ViewDataBinding.
    super(_bindingComponent, _root, 0);
    this.detailText = detailText;
    this.footerText = footerText;
    this.labelText = labelText;
    this.iconView = iconView;
    this.valueText = valueText;
  }
}
