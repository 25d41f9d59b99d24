/*
 * Tracks a list's item count across onScroll calls so that one load fires per page. Each call
 * first resets to startingPageIndex if the count shrank. It then ends the wait and advances
 * currentPage if the count grew. Finally, if not waiting and the last visible item is within
 * visibleThreshold of the end, it starts the next load and sets loading, so no second request
 * fires before the count changes. Subclasses share these fields, and ScrollLoadMoreListener fills
 * them in its constructors.
 */
package app.pagination;

import android.widget.AbsListView;

import app.adapter2.ListBaseAdapter;

import com.bellador.app.model.api.response.abjjadyah.SinglePostResponse;
import com.bellador.app.ui.activities.profile.ProfileAbjjadyatListActivity;
import com.bellador.app.ui.fragments.profile.unused.ProfileFollowersFragment;
import com.bellador.app.ui.fragments.profile.unused.ProfileFollowingAuthorsFragment;
import com.bellador.app.ui.fragments.profile.unused.ProfileFollowingBooksFragment;
import com.bellador.app.ui.fragments.profile.unused.ProfileFollowingReadersFragment;
import com.bellador.app.ui.fragments.profile.unused.ProfileMyRatesFragment;
import com.bellador.app.ui.fragments.profile.unused.ProfileMyReviewsFragment;
import com.bumptech.glide.ViewVisibilityUtils;

import wall.BelladorListFragment;

import app.profile.pagination.ScrollLoadMoreListener;

import logging.AppLogger;

/**
 * Requests the next page as the user nears the end of the list. A ScrollLoadMoreListener picks
 * its screen's loader by loadType; any other subclass gets onLoadMore.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {

  /**
   * The current offset index of data you have loaded
   */
  public int currentPage;

  /**
   * The total number of items in the data set after the last load
   */
  public int previousTotalItemCount;

  /**
   * True if we are still waiting for the last set of data to load.
   */
  public boolean loading;

  /**
   * The minimum amount of items to have below your current scroll position before loading more.
   */
  public int visibleThreshold;

  /**
   * The starting page index
   */
  public int startingPageIndex;

  /**
   * Leaves every counter at 0 and loading false, so the subclass must set the threshold and state
   * itself.
   */
  public EndlessScrollListener() {
  }

  /** A listener that hands each next page to onLoadMore, starting at startPage and waiting for the first items. */
  public EndlessScrollListener(int visibleThreshold, int startPage) {
    this.visibleThreshold = visibleThreshold;
    this.startingPageIndex = startPage;
    // Example: with startPage 0, currentPage becomes 1 when the first items arrive, so the first
    // onLoadMore receives page 1.
    this.currentPage = startPage;
    this.loading = true;
  }

  /** Called with the page to load and the items shown, by listeners that are no ScrollLoadMoreListener. */
  public void onLoadMore(int page, int totalItemsCount) {
  }

  /**
   * Scroll state is ignored; only onScroll drives paging.
   */
  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    // The list shrank, as after a refresh, so paging restarts. If the list is empty, the listener
    // waits for its first items before loading again.
    if (totalItemCount < previousTotalItemCount) {
      currentPage = startingPageIndex;
      previousTotalItemCount = totalItemCount;
      if (totalItemCount == 0) {
        loading = true;
      }
    }
    // Example: with previous 20 and now 40, loading clears, previousTotalItemCount becomes 40 and
    // currentPage goes up by one.
    if (loading && (totalItemCount > previousTotalItemCount)) {
      loading = false;
      previousTotalItemCount = totalItemCount;
      currentPage++;
    }
    // Example: total 40, visible 10 and threshold 5 give 30 <= firstVisibleItem + 5, so loading
    // starts once firstVisibleItem reaches 25.
    if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
      String createdAfter = null;
      if (!(this instanceof ScrollLoadMoreListener)) {
        onLoadMore(currentPage, totalItemCount);
        loading = true;
        return;
      }
      ScrollLoadMoreListener listener = (ScrollLoadMoreListener) this;
      // Each case casts target to the screen type its loadType stands for, so a target of another
      // type throws ClassCastException.
      switch (listener.loadType) {
        case 0:
          // The date cursor is the default date when the adapter is empty, otherwise the entry
          // date of its last post.
          createdAfter = ViewVisibilityUtils.defaultEntryDate();
          ProfileAbjjadyatListActivity activity = (ProfileAbjjadyatListActivity) listener.target;
          if (!activity.adapter.isEmpty()) {
            ListBaseAdapter adapter = activity.adapter;
            createdAfter = ((SinglePostResponse) adapter.data.get(adapter.data.size() - 1))
                .getEntryDate();
          }
          activity.loadPosts(createdAfter);
          break;
        case 1:
          BelladorListFragment fragment = (BelladorListFragment) listener.target;
          // An empty adapter requests nothing, yet loading is still set below, so paging waits
          // until the item count changes.
          if (!fragment.postsAdapter.isEmpty()) {
            ListBaseAdapter adapter = fragment.postsAdapter;
            SinglePostResponse lastItem = (SinglePostResponse) adapter.data
                .get(adapter.data.size() - 1);
            fragment.loadFeed(lastItem.getEntryDate());
          }
          break;
        case 2:
          ProfileFollowersFragment fragment2 = (ProfileFollowersFragment) listener.target;
          // page is raised on every trigger, but followers load only while the list holds fewer
          // than offset items; cases 3 to 6 follow the same pattern.
          fragment2.page = fragment2.page + 1;
          if (totalItemCount >= fragment2.offset) {
            break;
          }
          fragment2.loadFollowers();
          break;
        case 3:
          ProfileFollowingAuthorsFragment fragment3 = (ProfileFollowingAuthorsFragment) listener
              .target;
          fragment3.page = fragment3.page + 1;
          AppLogger.Companion.logFormat("onLoadMore page " + (currentPage + 1) + " totalItemsCount " +
              totalItemCount, new Object[0]);
          if (totalItemCount >= fragment3.offset) {
            break;
          }
          fragment3.loadFollowingAuthors();
          break;
        case 4:
          ProfileFollowingBooksFragment fragment4 = (ProfileFollowingBooksFragment) listener
              .target;
          fragment4.page++;
          AppLogger.Companion.logFormat("onLoadMore page " + (currentPage + 1) + " totalItemsCount " +
              totalItemCount, new Object[0]);
          if (totalItemCount >= fragment4.offset) {
            break;
          }
          fragment4.loadFollowingBooks();
          break;
        case 5:
          ProfileFollowingReadersFragment fragment5 = (ProfileFollowingReadersFragment) listener
              .target;
          fragment5.page++;
          AppLogger.Companion.logFormat("onLoadMore page " + (currentPage + 1) + " totalItemsCount " +
              totalItemCount, new Object[0]);
          if (totalItemCount >= fragment5.offset) {
            break;
          }
          fragment5.loadFollowingReaders();
          break;
        case 6:
          ProfileMyRatesFragment fragment6 = (ProfileMyRatesFragment) listener
              .target;
          fragment6.page = fragment6.page + 1;
          AppLogger.Companion.logFormat("onLoadMore page " + (currentPage + 1) + " totalItemsCount " +
              totalItemCount, new Object[0]);
          if (totalItemCount >= fragment6.offset) {
            break;
          }
          fragment6.loadMyRates();
          break;
        // Any loadType outside 0 to 6 lands here, and this case stops against totalCount instead
        // of offset.
        default:
          ProfileMyReviewsFragment fragment7 = (ProfileMyReviewsFragment) listener
              .target;
          fragment7.page++;
          AppLogger.Companion.logFormat("onLoadMore page " + (currentPage + 1) + " totalItemsCount " +
              totalItemCount, new Object[0]);
          if (totalItemCount >= fragment7.totalCount) {
            break;
          }
          fragment7.loadReviews();
          break;
      }
      // Set after every branch, including those that requested nothing, so the next trigger needs
      // the item count to grow or shrink first.
      loading = true;
    }
  }
}
