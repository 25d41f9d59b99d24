/*
 * Base for a card with a header image, title and subtitle texts and three images, plus a
 * MiniListViewHolder as viewModel. BookGroupCardBinding extends it and sends its clicks to that
 * holder.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.viewholder.MiniListViewHolder;

public abstract class ImageCardBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final ImageView headerImage;

  public final TextView subtitleText;

  public final ImageView imageOne;

  public final ImageView imageThree;

  public final ImageView imageTwo;

  public final TextView titleText;

  public MiniListViewHolder viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The parameter order puts imageThree before imageTwo. Callers must keep that order or the two
   * fields swap.
   */
  public ImageCardBinding(
      Object _bindingComponent,
      View _root,
      ImageView headerImage,
      TextView subtitleText,
      ImageView imageOne,
      ImageView imageThree,
      ImageView imageTwo,
      TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.headerImage = headerImage;
    this.subtitleText = subtitleText;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.titleText = titleText;
  }
}
