/*
 * Holds the title TextView of a see-more row and a CategoryViewHolder. setHolder() only stores the
 * holder, replacing any earlier one, and requests no rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.banner.CategoryViewHolder;

public abstract class ViewHolderMainCategoriesSeeMoreBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final TextView titleText;

  public CategoryViewHolder viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public ViewHolderMainCategoriesSeeMoreBinding(
      Object _bindingComponent,
      View _root,
      TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
  }

  /** Binds the row's holder; the title's click goes to it. */
  public void setHolder(CategoryViewHolder holder) {
    this.viewModel = holder;
  }
}
