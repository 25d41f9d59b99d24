/*
 * Abstract holder for a list screen's views and a HowToCreditCardGoogleFragment presenter slot
 * that the constructor leaves null. gv, tvTitle, tvSubtitle and retryButton each have one alias
 * (itemsList, titleText, subtitleText, takeMeButton) that refers to the same view.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.help.HowToCreditCardGoogleFragment;

public abstract class RecyclerScreenBinding extends ViewDataBinding {
  public final ImageButton btnBack;

  public final ImageView emptyImage;

  public final RecyclerView gv;
  public final RecyclerView itemsList;

  public final Button retryButton;
  public final Button takeMeButton;

  public final TextView tvSubtitle;
  public final TextView subtitleText;

  public final TextView tvTitle;
  public final TextView titleText;

  public HowToCreditCardGoogleFragment presenter;

  public RecyclerScreenBinding(final Object _bindingComponent, final View _root,
      final RecyclerView gv, final TextView tvTitle, final TextView tvSubtitle,
      final ImageButton btnBack, final ImageView emptyImage, final Button retryButton) {
    super(_bindingComponent, _root, 0);
    this.gv = gv;
    this.itemsList = this.gv;
    this.tvTitle = tvTitle;
    this.titleText = this.tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.subtitleText = this.tvSubtitle;
    this.btnBack = btnBack;
    this.emptyImage = emptyImage;
    this.retryButton = retryButton;
    // A click listener set on takeMeButton replaces one set on retryButton, since both name one
    // Button.
    this.takeMeButton = this.retryButton;
  }
}
