/*
 * Data binding base for a book rating row with a cover image, title, author and a BaseRatingBar,
 * plus a ratingModel reference of type SearchBookResultViewHolder that callers set directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.BaseRatingBar;
import app.ui.viewholder.SearchBookResultViewHolder;

public abstract class BookRatingBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final BaseRatingBar ratingBar;

  public SearchBookResultViewHolder ratingModel;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Views are positional: title and author are both TextViews, so swapping them compiles and puts
   * each text in the other's view.
   */
  public BookRatingBinding(Object _bindingComponent, View _root, ImageView coverImage,
      TextView titleText, TextView authorText, BaseRatingBar ratingBar) {
    super(_bindingComponent, _root, 0);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.authorText = authorText;
    this.ratingBar = ratingBar;
  }
}
