/*
 * Data binding base for a row in the old library list: cover and badge images, author, price and
 * last-read texts, rating views, two progress views and a download button. The bound
 * OldLibraryBookViewHolder sits in the field view and is reached through getHolder and setHolder.
 * Only the setter calls invalidateAll, so writing the field directly marks nothing dirty.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton;
import com.bellador.app.ui.custom_view.library.ProgressBarInMyLibraryView;
import com.willy.ratingbar.BaseRatingBar;
import app.library.adapter.OldLibraryBookViewHolder;

public abstract class MyOldLibraryItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBarInMyLibraryView libraryProgress;

  @NonNull
  public final BaseRatingBar ratingBar;

  @NonNull
  public final ReadOrDownloadBookButton downloadButton;

  @NonNull
  public final TextView lastReadText;

  /** The old library row has no book-details button, so this stays null (hiding it does nothing). */
  public View bookDetailsButton;

  public OldLibraryBookViewHolder view;
  /** The bound variable under the name its screen sets it by. */
  public OldLibraryBookViewHolder getHolder() {
    return view;
  }

  public void setHolder(OldLibraryBookViewHolder value) {
    this.view = value;
    // Runs after the assignment, so any binding pass it triggers sees the new value rather than
    // the old one.
    invalidateAll();
  }

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * authorText, priceText and lastReadText are all TextViews, and coverImage and badgeImage are
   * both ImageViews, so the positional order must match the subclass's call exactly.
   */
  public MyOldLibraryItemBinding(Object _bindingComponent, View _root, TextView authorText,
      TextView priceText, ImageView coverImage, ImageView badgeImage, LinearLayout ratingContainer,
      ProgressBar progressBar, ProgressBarInMyLibraryView libraryProgress,
      BaseRatingBar ratingBar, ReadOrDownloadBookButton downloadButton, TextView lastReadText) {
    super(_bindingComponent, _root, 0);
    this.authorText = authorText;
    this.priceText = priceText;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.ratingContainer = ratingContainer;
    this.progressBar = progressBar;
    this.libraryProgress = libraryProgress;
    this.ratingBar = ratingBar;
    this.downloadButton = downloadButton;
    this.lastReadText = lastReadText;
  }
}
