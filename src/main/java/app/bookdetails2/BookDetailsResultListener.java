/*
 * Serves the book-details screen as three callbacks in one object, each acting on the
 * BookDetailsFragment passed in: a fragment-result listener, a scroll listener and a tab-title
 * strategy for a TabLayoutMediator. A result whose bundle holds true under "added" makes the
 * fragment's view model reload the book info, and a missing key counts as false. The tab strategy
 * reads the fragments list behind the fragment's lazy value, so that list must already hold one
 * page per tab position when the mediator configures tabs.
 */
package app.bookdetails2;

import android.os.Bundle;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentResultListener;

import com.bellador.app.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.bookdetails4.AboutTheBookFragment;
import app.bookdetails4.BookReviewsFragment;

import kotlin.jvm.internal.Intrinsics;
import scroll.ScrollChangedListener;

public final class BookDetailsResultListener implements ScrollChangedListener, FragmentResultListener, TabLayoutMediator.TabConfigurationStrategy {
    public final BookDetailsFragment fragment;

    public BookDetailsResultListener(BookDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        boolean isDownloadable = bundle.getBoolean("added", false);
        if (isDownloadable) {
            int defaultIndex = BookDetailsFragment.DEFAULT_INDEX;
            app.bookdetails.BookDetailsViewModel bookViewModel = fragment.getBookViewModel();
            bookViewModel.loadBookInfo();
        }
    }

    @Override
    public final void onScrollChanged(NestedScrollView scrollview, int scrollY) {
        int defaultIndex = BookDetailsFragment.DEFAULT_INDEX;
        BookDetailsFragment detailsFragment = fragment;
        Intrinsics.checkNotNullParameter(detailsFragment, "this$0");
        Intrinsics.checkNotNullParameter(scrollview, "v");
        // Distance in pixels from the bottom of the visible area to the bottom of the last child,
        // e.g. child bottom 2400, view height 1800 and scrollY 500 give 100.
        int diff = (0 + scrollview.getChildAt(scrollview.getChildCount() - 1).getBottom()) -
                (scrollview.getHeight() + scrollY);
        // Any distance of 200 or less counts as near the end, including negative values when the
        // content is shorter than the view.
        if (diff <= 200) {
            detailsFragment.getBookViewModel().getClass();
        }
    }

    /**
     * Titles the tab at position by the page it shows, since the reviews and quotes pages may
     * have been dropped for the book.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Object page = fragment.lazyCallback.getValue().fragments.get(position);
        // Any page that is neither the about page nor the reviews page gets the quotes title.
        tab.setText(page instanceof AboutTheBookFragment ? R.string.book_details_tab_about
                : page instanceof BookReviewsFragment ? R.string.profile_follow_reviews
                : R.string.book_details_tab_quotes);
    }
}
