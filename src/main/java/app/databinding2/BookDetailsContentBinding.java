/*
 * Holds the views of a book details content layout as final fields, which a subclass constructor
 * hands in, and exposes several of them under two or three names. No binding logic lives here. The
 * abstract ViewDataBinding methods are left to the implementing subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.CustomTabLayoutView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class BookDetailsContentBinding extends ViewDataBinding {
   public final CardView cardView;
   public final CardView bookRatingsContainer;
   public final RecyclerView recyclerView;
   public final LinearLayout contentLayout;
   public final LinearLayout bookReviewContainer;
   public final CustomTabLayoutView tabLayout;
   public final LinearLayout emptyLayout;
   public final LottieAnimationView loadingAnimation;
   public final LottieAnimationView loader;
   public final HelveticaTextView titleText;
   public final HelveticaTextView subtitleText;
   public final HelveticaTextView infoText;
   public final AppCompatSpinner sortSpinner;
   public final ReviewsBaseBinding viewModelHolder;
   public final ReviewsBaseBinding tabsViewPager;
   public final ReviewsBaseBinding includedBinding;
   public final HelveticaTextView footerText;

   public BookDetailsContentBinding(Object bindingComponent, View view, CardView cardView, RecyclerView recyclerView, LinearLayout contentLayout, CustomTabLayoutView tabLayout, LinearLayout emptyLayout, LottieAnimationView loadingAnimation, HelveticaTextView titleText, HelveticaTextView subtitleText, HelveticaTextView infoText, AppCompatSpinner sortSpinner, ReviewsBaseBinding viewModelHolder, HelveticaTextView footerText) {
      // The 1 given to the ViewDataBinding constructor reserves one observable field slot, where
      // the sibling bindings here pass 0.
      super(bindingComponent, view, 1);
      this.cardView = cardView;
      // An alias, not a second view: bookRatingsContainer and cardView always refer to the same
      // CardView, so any call on one acts on the other.
      this.bookRatingsContainer = this.cardView;
      this.recyclerView = recyclerView;
      this.contentLayout = contentLayout;
      // Same object as contentLayout.
      this.bookReviewContainer = this.contentLayout;
      this.tabLayout = tabLayout;
      this.emptyLayout = emptyLayout;
      this.loadingAnimation = loadingAnimation;
      // loader and loadingAnimation refer to the same LottieAnimationView.
      this.loader = this.loadingAnimation;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.infoText = infoText;
      this.sortSpinner = sortSpinner;
      this.viewModelHolder = viewModelHolder;
      // viewModelHolder, tabsViewPager and includedBinding are three names for the one nested
      // ReviewsBaseBinding passed in.
      this.tabsViewPager = this.viewModelHolder;
      this.includedBinding = this.viewModelHolder;
      this.footerText = footerText;
   }
}
