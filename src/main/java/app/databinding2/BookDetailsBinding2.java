package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorNewToolbar;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.BookDetailsInfoView;
import com.bellador.app.ui.fragments.book_details.presentation.custom_views.LockableNestedScrollView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract base for the book details layout. It only holds view references for subclasses and sets
 * no tags or listeners.
 */
public abstract class BookDetailsBinding2 extends n2.e_2 {

    public final RecyclerView detailTabs;
    public final ViewPager2 headerViewpager;
    public final ConstraintLayout homeAppbarContainer;
    public final BookDetailsInfoView infoBookDetails;
    public final LockableNestedScrollView mainContainer;
    public final LoadingHelperView mainLoadingHelper;
    public final View divider2;
    public final LottieAnimationView otherContainerLoader;
    public final RecyclerView otherBooksRv;
    public final HelveticaTextView otherTitle;
    public final LinearLayout bookActionsContainer;
    public final TabLayout tabLayout;
    public final ViewPager2 mainViewpager;
    public final BelladorNewToolbar toolbar;

    /**
     * The fourteen views after root must come in exactly this order. detailTabs and otherBooksRv
     * share a type, as do headerViewpager and mainViewpager, so swapping either pair would still
     * compile but bind the wrong view.
     */
    public BookDetailsBinding2(Object bindingComponent, View root, RecyclerView detailTabs, ViewPager2 headerViewpager, ConstraintLayout homeAppbarContainer, BookDetailsInfoView infoBookDetails, LockableNestedScrollView mainContainer, LoadingHelperView mainLoadingHelper, View divider2, LottieAnimationView otherContainerLoader, RecyclerView otherBooksRv, HelveticaTextView otherTitle, LinearLayout bookActionsContainer, TabLayout tabLayout, ViewPager2 mainViewpager, BelladorNewToolbar toolbar) {
        super(root, 0, bindingComponent);
        this.detailTabs = detailTabs;
        this.headerViewpager = headerViewpager;
        this.homeAppbarContainer = homeAppbarContainer;
        this.infoBookDetails = infoBookDetails;
        this.mainContainer = mainContainer;
        this.mainLoadingHelper = mainLoadingHelper;
        this.divider2 = divider2;
        this.otherContainerLoader = otherContainerLoader;
        this.otherBooksRv = otherBooksRv;
        this.otherTitle = otherTitle;
        this.bookActionsContainer = bookActionsContainer;
        this.tabLayout = tabLayout;
        this.mainViewpager = mainViewpager;
        this.toolbar = toolbar;
    }
}
