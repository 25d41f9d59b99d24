/*
 * Holds the views of a currently-reading row (cover image, item name and count texts, a progress
 * text and a seek bar), with a CurrentReadingViewHolder as viewModel. Subclasses pass the views
 * in, and DEFAULT_VALUE is the constant 0 set in a static block.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import app.ui.viewholder.CurrentReadingViewHolder;
import com.bellador.app.ui.custom_view.CurrentlyReadingImageView;

public abstract class CurrentlyReadingBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final CurrentlyReadingImageView coverImage;

  public final TextView itemNameText;

  public final TextView itemCountText;

  public final TextView progressText;

  public final AppCompatSeekBar progressSeekBar;

  /**
   * The constructor does not set it, so it is null until a caller assigns it.
   */
  public CurrentReadingViewHolder viewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public CurrentlyReadingBinding(
      Object _bindingComponent,
      View _root,
      CurrentlyReadingImageView coverImage,
      TextView itemNameText,
      TextView itemCountText,
      TextView progressText,
      AppCompatSeekBar progressSeekBar) {
    super(_bindingComponent, _root, 0);
    this.coverImage = coverImage;
    this.itemNameText = itemNameText;
    this.itemCountText = itemCountText;
    this.progressText = progressText;
    this.progressSeekBar = progressSeekBar;
  }
}
