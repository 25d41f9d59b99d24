/*
 * Wraps the root and child views of several layouts in one class. layoutType records which layout
 * built the instance, and the same objects are exposed under more than one field name. bind(View)
 * builds the type-4 form from a LinearLayout holding three similar-book includes. The
 * five-argument constructor builds the type-0 form over a ConstraintLayout. The typed root getters
 * only cast rootView, so a caller must pick the getter that matches the layout.
 */
package app.databinding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.MultiLayoutViewBinding;
import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;

/**
 * View binding shared by several layouts; {@code layoutType} tells which layout the views belong to.
 */
public final class SimilarBooksBinding implements MultiLayoutViewBinding {

  public final int layoutType;

  public final ViewGroup rootView;

  /**
   * countText and includeOne refer to descriptionLayout, includeTwo to description, includeThree
   * to descriptionOne, and rootLayout to image; both constructors set up the same pairs.
   */
  public final Object descriptionLayout;
  public final Object countText;
  public final Object includeOne;

  public final Object description;
  public final Object includeTwo;

  public final Object descriptionOne;
  public final Object includeThree;

  public final View image;
  public final View rootLayout;

  /** ViewBinding's getRoot; the caller names the root's type for the layout it inflated. */
  @SuppressWarnings("unchecked")
  public <T extends ViewGroup> T getRoot() {
    // This is an unchecked cast: if T does not match the actual root, ClassCastException is thrown
    // where the result is assigned.
    return (T) rootView;
  }

  /** The root under the name the review rows use. */
  public ViewGroup getRootConstraintLayout() {
    return rootView;
  }

  public SimilarBooksBinding(ViewGroup rootView, Object descriptionLayout, Object description,
      Object descriptionOne, View image, int layoutType) {
    this.layoutType = layoutType;
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.countText = this.descriptionLayout;
    this.includeOne = this.descriptionLayout;
    this.description = description;
    this.includeTwo = this.description;
    this.descriptionOne = descriptionOne;
    this.includeThree = this.descriptionOne;
    this.image = image;
    this.rootLayout = this.image;
  }

  // Binds the layout holding three similar-book includes.
  public static SimilarBooksBinding bind(View view) {
    // id always names the include being looked up, so the exception reports the first one missing.
    // For example, with include1 present and include2 absent, id holds
    // layout_book_similars_include2.
    int id = R.id.layout_book_similars_include1;
    View includeOne = com.bumptech.glide.e_2.A(R.id.layout_book_similars_include1, view);
    if (includeOne != null) {
      SimilarBookIncludeBinding first = SimilarBookIncludeBinding.bind(includeOne);
      id = R.id.layout_book_similars_include2;
      View includeTwo = com.bumptech.glide.e_2.A(R.id.layout_book_similars_include2, view);
      if (includeTwo != null) {
        SimilarBookIncludeBinding second = SimilarBookIncludeBinding.bind(includeTwo);
        id = R.id.layout_book_similars_include3;
        View includeThree = com.bumptech.glide.e_2.A(R.id.layout_book_similars_include3, view);
        if (includeThree != null) {
          SimilarBookIncludeBinding third = SimilarBookIncludeBinding.bind(includeThree);
          LinearLayout root = (LinearLayout) view;
          // The LinearLayout root fills both rootView and image, so rootLayout also refers to the
          // root.
          return new SimilarBooksBinding(root, first, second, third, root, 4);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public final LinearLayout getLinearLayoutRoot() {
    int layoutType = this.layoutType;
    ViewGroup rootView = this.rootView;
    // Every branch performs the same cast, so a ConstraintLayout root, such as the one the
    // five-argument constructor takes, throws ClassCastException here.
    switch (layoutType) {
      case 2:
        return (LinearLayout) rootView;
      case 4:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public final ConstraintLayout getConstraintLayoutRoot() {
    int layoutType = this.layoutType;
    ViewGroup rootView = this.rootView;
    // Every branch performs the same cast here as well, so the LinearLayout root built by bind
    // throws ClassCastException.
    switch (layoutType) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  public SimilarBooksBinding(ConstraintLayout rootView, HelveticaTextView description,
      ConstraintLayout descriptionLayout, HelveticaTextView descriptionOne,
      AppCompatImageView image) {
    layoutType = 0;
    this.rootView = rootView;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.countText = this.descriptionLayout;
    this.descriptionOne = descriptionOne;
    this.image = image;
    this.includeOne = this.descriptionLayout;
    this.includeTwo = this.description;
    this.includeThree = this.descriptionOne;
    this.rootLayout = this.image;
  }
}
