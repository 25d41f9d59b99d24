/*
 * Data binding base for a notification row with a cover image and three texts for title, author
 * and details, each fixed at construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNotificationBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * title, author and details are all TextViews given by position, so the caller's order alone
   * decides which view lands in which field.
   */
  public ItemNotificationBinding(Object _bindingComponent, View _root, ImageView coverImage,
      TextView titleText, TextView authorText, TextView detailsText) {
    super(_bindingComponent, _root, 0);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.authorText = authorText;
    this.detailsText = detailsText;
  }
}
