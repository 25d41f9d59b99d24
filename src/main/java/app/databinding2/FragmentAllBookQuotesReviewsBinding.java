/*
 * Holds final references to the views of a screen listing a book's quotes and reviews. These are a
 * toolbar, title and subtitle texts, a custom tab layout, a sort spinner, a RecyclerView and a
 * Lottie loading animation. The abstract class only stores the views; a subclass supplies them
 * through the constructor, which registers no observable fields with ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorNewToolbar;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.CustomTabLayoutView;
import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentAllBookQuotesReviewsBinding extends ViewDataBinding {
    public final LottieAnimationView loadingAnimation;
    public final HelveticaTextView titleText;
    public final RecyclerView tabContentList;
    public final HelveticaTextView subtitleText;
    public final CustomTabLayoutView tabLayout;
    public final AppCompatSpinner sortSpinner;
    public final BelladorNewToolbar toolbar;

    /**
     * The two HelveticaTextView parameters, title then subtitle, share a type, so swapping them
     * still compiles and stores each view in the other's field.
     */
    public FragmentAllBookQuotesReviewsBinding(Object _bindingComponent, View _root,
                               LottieAnimationView loadingAnimation,
                               HelveticaTextView titleText,
                               RecyclerView tabContentList,
                               HelveticaTextView subtitleText,
                               CustomTabLayoutView tabLayout,
                               AppCompatSpinner sortSpinner,
                               BelladorNewToolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.loadingAnimation = loadingAnimation;
        this.titleText = titleText;
        this.tabContentList = tabContentList;
        this.subtitleText = subtitleText;
        this.tabLayout = tabLayout;
        this.sortSpinner = sortSpinner;
        this.toolbar = toolbar;
    }

}
