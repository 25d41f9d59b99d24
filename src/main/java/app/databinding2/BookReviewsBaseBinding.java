package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.CustomTabLayoutView;

import n2.e_2;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in. includedBinding is the binding of the included reviews layout.
 */
public abstract class BookReviewsBaseBinding extends e_2 {

	public final CardView bookRatingsContainer;
	public final RecyclerView bookRatingsRV;
	public final LinearLayout mainContainer;
	public final CustomTabLayoutView customTabs;
	public final LinearLayout linearLayout9;
	public final LottieAnimationView loader;
	public final HelveticaTextView rateBookText;
	public final HelveticaTextView reviewBookText;
	public final HelveticaTextView reviewsCount;
	public final AppCompatSpinner sortSpinner;
	public final ReviewsBaseBinding includedBinding;
	public final HelveticaTextView totalRatingsText;

	public BookReviewsBaseBinding(Object _bindingComponent, View _root, CardView bookRatingsContainer, RecyclerView bookRatingsRV, LinearLayout mainContainer, CustomTabLayoutView customTabs, LinearLayout linearLayout9, LottieAnimationView loader, HelveticaTextView rateBookText, HelveticaTextView reviewBookText, HelveticaTextView reviewsCount, AppCompatSpinner sortSpinner, ReviewsBaseBinding includedBinding, HelveticaTextView totalRatingsText) {
		super(_root, 0, _bindingComponent);
		this.bookRatingsContainer = bookRatingsContainer;
		this.bookRatingsRV = bookRatingsRV;
		this.mainContainer = mainContainer;
		this.customTabs = customTabs;
		this.linearLayout9 = linearLayout9;
		this.loader = loader;
		this.rateBookText = rateBookText;
		this.reviewBookText = reviewBookText;
		this.reviewsCount = reviewsCount;
		this.sortSpinner = sortSpinner;
		this.includedBinding = includedBinding;
		this.totalRatingsText = totalRatingsText;
	}
}
