/*
 * Holds the views of a book info layout for data binding: a container and five text views for
 * title, author, rating, pages and price, plus a settable SubscriptionPackageViewHolder reference.
 * A subclass passes the views in through the constructor, and they never change afterward.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.payment.ui.SubscriptionPackageViewHolder;

public abstract class BookInfoBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView pagesText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView titleText;

  /**
   * Plain field: assigning it calls neither invalidateAll nor requestRebind.
   */
  public SubscriptionPackageViewHolder holder;

  static {
    DEFAULT_VALUE = 0;
  }

  public BookInfoBinding(Object _bindingComponent, View _root, TextView titleText,
      TextView authorText, TextView ratingText, TextView pagesText, TextView priceText,
      ConstraintLayout infoContainer) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.authorText = authorText;
    this.ratingText = ratingText;
    this.pagesText = pagesText;
    this.priceText = priceText;
    this.infoContainer = infoContainer;
  }
}
