/*
 * Abstract base for the user reviews layout, holding its container, its list and two text views.
 * usersReviewsRV is a second name for reviewsList, assigned from it, so both always refer to the
 * same RecyclerView. Zero local observable fields are passed to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;

public abstract class ReviewsBaseBinding extends ViewDataBinding {
  /** Inflates fragment_users_reviews, the layout this binding's implementation binds. */
  public static ReviewsBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only supplies layout parameters and the caller must add
    // the returned root itself. The binding component passed is null.
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.bellador.app.R.layout.fragment_users_reviews, parent, attachToParent, null);
  }


  public static final int DEFAULT_VALUE;

  public final LinearLayout container;

  public final HelveticaTextView browseText;

  public final HelveticaTextView noDataText;

  public final RecyclerView reviewsList;
  public final RecyclerView usersReviewsRV;

  static {
    DEFAULT_VALUE = 0;
  }

  public ReviewsBaseBinding(View _root, LinearLayout container, RecyclerView reviewsList,
      HelveticaTextView browseText, HelveticaTextView noDataText, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.browseText = browseText;
    this.noDataText = noDataText;
    this.reviewsList = reviewsList;
    this.usersReviewsRV = this.reviewsList;
  }
}
