package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.contest.ContestAboutFragment;

public abstract class InfoRowBinding extends n2.e_2 {

  public final TextView detailText;

  public final TextView footerText;

  public final TextView labelText;

  public final ImageView iconView;

  public final TextView valueText;

  public ContestAboutFragment viewModel;

  /**
   * iconView comes fourth, not in field order. Callers pass views by position. viewModel starts
   * null.
   */
  public InfoRowBinding(
      Object _bindingComponent,
      View _root,
      TextView detailText,
      TextView footerText,
      TextView labelText,
      ImageView iconView,
      TextView valueText) {
    super(_root, 0, _bindingComponent);
    this.detailText = detailText;
    this.footerText = footerText;
    this.labelText = labelText;
    this.iconView = iconView;
    this.valueText = valueText;
  }
}
