/*
 * Directs EndlessScrollListener's paging at one screen: target is the object whose loader runs,
 * and loadType picks which loader. Both constructors start at page 0 with a threshold of 5,
 * waiting for the first items.
 */
package app.profile.pagination;

import androidx.fragment.app.Fragment;

import app.pagination.EndlessScrollListener;

public final class ScrollLoadMoreListener extends EndlessScrollListener {

  /**
   * Selects which screen's loader runs when more items are needed.
   */
  public final int loadType;
  /**
   * Must be of the type that EndlessScrollListener casts it to for this loadType.
   */
  public final Object target;

  public ScrollLoadMoreListener(Object target, int loadType) {
    super();
    this.loadType = loadType;
    this.target = target;
    visibleThreshold = 5;
    currentPage = 0;
    previousTotalItemCount = 0;
    loading = true;
    startingPageIndex = 0;
  }

  public ScrollLoadMoreListener(Fragment target, int loadType) {
    super();
    this.loadType = loadType;
    this.target = target;
    this.previousTotalItemCount = 0;
    this.loading = true;
    this.visibleThreshold = 5;
    this.startingPageIndex = 0;
    this.currentPage = 0;
  }
}
