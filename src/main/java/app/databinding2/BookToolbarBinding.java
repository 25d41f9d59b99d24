/*
 * Abstract holder for the book toolbar's views, with no binding logic of its own; a subclass
 * supplies the views to the constructor. Four of the views are exposed under two field names that
 * refer to the same object. A change made through heading also shows through
 * subscriptionBannerButton.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorNewToolbar;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.AddBookToListView;

public abstract class BookToolbarBinding extends ViewDataBinding {
  public final AddBookToListView addToFavoritesBtn;
  public final AddBookToListView addToFavoritesView;

  public final AddBookToListView addToReadListBtn;
  public final AddBookToListView addToReadListView;

  public final ConstraintLayout constraintLayout1;
  public final ConstraintLayout subscriptionBannerContainer;

  public final HelveticaTextView heading;
  public final HelveticaTextView subscriptionBannerButton;

  public final HelveticaTextView subheading;
  public final HelveticaTextView subscriptionBannerText;

  public final BelladorNewToolbar toolbar;

  public BookToolbarBinding(final Object _bindingComponent, final View _root,
      final AddBookToListView addToFavoritesBtn, final AddBookToListView addToReadListBtn,
      final HelveticaTextView heading, final ConstraintLayout constraintLayout1,
      final HelveticaTextView subheading, final BelladorNewToolbar toolbar) {
    // The 0 tells ViewDataBinding there are no observable fields, so no change listeners are
    // registered.
    super(_bindingComponent, _root, 0);
    this.addToFavoritesBtn = addToFavoritesBtn;
    // Copies the reference, not the view: addToFavoritesView and addToFavoritesBtn are one object,
    // as are the other pairs below.
    this.addToFavoritesView = this.addToFavoritesBtn;
    this.addToReadListBtn = addToReadListBtn;
    this.addToReadListView = this.addToReadListBtn;
    this.heading = heading;
    this.subscriptionBannerButton = this.heading;
    this.constraintLayout1 = constraintLayout1;
    this.subscriptionBannerContainer = this.constraintLayout1;
    this.subheading = subheading;
    this.subscriptionBannerText = this.subheading;
    // toolbar is the only view here with a single name.
    this.toolbar = toolbar;
  }
}
