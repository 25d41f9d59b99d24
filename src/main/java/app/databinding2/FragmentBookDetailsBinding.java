/*
 * Stores the fourteen views a subclass passes in, each under a primary field and, for most, also
 * under one or two alias fields that point at the same object. Callers can read either name and
 * get the same view. No work happens beyond the field assignments in the constructor. Every field
 * is final, so none of them changes after construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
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
public abstract class FragmentBookDetailsBinding extends ViewDataBinding {

    public final RecyclerView detailTabs;
    public final RecyclerView bookCoverIndicatorRV;
    public final ViewPager2 headerViewpager;
    public final ViewPager2 mainPager;
    public final ViewPager2 bookCoverSlider;
    public final ConstraintLayout homeAppbarContainer;
    public final BookDetailsInfoView infoBookDetails;
    public final BookDetailsInfoView infoView;
    public final LockableNestedScrollView mainContainer;
    public final LockableNestedScrollView bookLockableScrollView;
    public final LoadingHelperView mainLoadingHelper;
    public final LoadingHelperView loadingView;
    public final View divider2;
    /** The view the mapper hands in as divider2 (id noInternetView), under the name the state collector reads. */
    public final View noInternetView;
    public final LottieAnimationView otherContainerLoader;
    public final LottieAnimationView recommendationListLoader;
    public final RecyclerView otherBooksRv;
    public final RecyclerView relatedList;
    public final HelveticaTextView otherTitle;
    public final HelveticaTextView titleText;
    public final LinearLayout bookActionsContainer;
    public final LinearLayout subscriptionContainer;
    public final TabLayout tabLayout;
    public final TabLayout tabs;
    public final ViewPager2 mainViewpager;
    public final ViewPager2 tabsViewPager;
    public final ViewPager2 tabPager;
    public final BelladorNewToolbar toolbar;

    /**
     * The fourteen views after root must come in exactly this order. detailTabs and otherBooksRv
     * share a type, as do headerViewpager and mainViewpager, so swapping either pair would still
     * compile but bind the wrong view.
     */
    public FragmentBookDetailsBinding(Object bindingComponent, View root, RecyclerView detailTabs, ViewPager2 headerViewpager, ConstraintLayout homeAppbarContainer, BookDetailsInfoView infoBookDetails, LockableNestedScrollView mainContainer, LoadingHelperView mainLoadingHelper, View divider2, LottieAnimationView otherContainerLoader, RecyclerView otherBooksRv, HelveticaTextView otherTitle, LinearLayout bookActionsContainer, TabLayout tabLayout, ViewPager2 mainViewpager, BelladorNewToolbar toolbar) {
        // The binding component is forwarded unchanged, and 0 is the int argument the
        // ViewDataBinding constructor takes.
        super(bindingComponent, root, 0);
        this.detailTabs = detailTabs;
        // Each alias is copied from the field just set, not from the parameter, so it must follow
        // that assignment; reading a blank final field through this before it is assigned does not
        // compile.
        this.bookCoverIndicatorRV = this.detailTabs;
        this.headerViewpager = headerViewpager;
        // headerViewpager is exposed under three names, so mainPager, bookCoverSlider and
        // headerViewpager all hold one ViewPager2.
        this.mainPager = this.headerViewpager;
        this.bookCoverSlider = this.headerViewpager;
        this.homeAppbarContainer = homeAppbarContainer;
        this.infoBookDetails = infoBookDetails;
        this.infoView = this.infoBookDetails;
        this.mainContainer = mainContainer;
        this.bookLockableScrollView = this.mainContainer;
        this.mainLoadingHelper = mainLoadingHelper;
        this.loadingView = this.mainLoadingHelper;
        // The parameter is a plain View, so the compiler cannot catch a wrong view passed in this
        // position.
        this.divider2 = divider2;
        this.noInternetView = this.divider2;
        this.otherContainerLoader = otherContainerLoader;
        this.recommendationListLoader = this.otherContainerLoader;
        this.otherBooksRv = otherBooksRv;
        // relatedList is the same RecyclerView as otherBooksRv, while detailTabs is a different
        // one even though it shares the type.
        this.relatedList = this.otherBooksRv;
        this.otherTitle = otherTitle;
        this.titleText = this.otherTitle;
        this.bookActionsContainer = bookActionsContainer;
        this.subscriptionContainer = this.bookActionsContainer;
        this.tabLayout = tabLayout;
        this.tabs = this.tabLayout;
        this.mainViewpager = mainViewpager;
        this.tabsViewPager = this.mainViewpager;
        // mainViewpager also gets two aliases, so tabsViewPager and tabPager refer to the very
        // pager passed in last but one.
        this.tabPager = this.mainViewpager;
        // toolbar and homeAppbarContainer are the only two parameters stored without any alias.
        this.toolbar = toolbar;
    }
}
