/*
 * Handles a swipe-to-refresh gesture by dispatching on mode. Mode 0 restarts paging of a
 * MyLibraryFragment, and any other mode reloads a ProfileFragment's data. The owner is cast on
 * every refresh, so a mode that does not match the owner type throws ClassCastException then.
 */
package app.library;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.basefragment.BaseFragment;
import app.profile.ProfileFragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Swipe-to-refresh handler; mode 0 refreshes a {@link MyLibraryFragment}, any other mode a {@link ProfileFragment}.
 */
public final class RefreshListener implements OnRefreshListener {

    public final int mode;

    public final BaseFragment owner;

    public RefreshListener(BaseFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        int i = mode;
        BaseFragment baseFragment = owner;
        switch (i) {
            
            case 0:
                MyLibraryFragment myLibraryFragment = (MyLibraryFragment) baseFragment;
                int i2 = MyLibraryFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(myLibraryFragment, "this$0");
                // List 3 is filled by its own coroutine and does not page, so a refresh there only
                // stops the spinner.
                if (myLibraryFragment.getViewModel().sortType == 3) {
                    SwipeRefreshLayout swipeRefreshLayout = myLibraryFragment.refreshLayout;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        return;
                    }
                    return;
                }
                // Clearing the adapter, resetting the page to 0 and detaching the list before
                // loading makes onItemsLoaded build a new adapter from the first page, rather than
                // appending to the old one.
                myLibraryFragment.adapter = null;
                myLibraryFragment.getViewModel().currentPage = 0;
                RecyclerView recyclerView = myLibraryFragment.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setAdapter(myLibraryFragment.adapter);
                }
                myLibraryFragment.getViewModel().loadNextPage();
                return;
                
            default:
                ProfileFragment profileFragment = (ProfileFragment) baseFragment;
                int i3 = ProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                // Profile data is cleared before the reload, so the fresh load does not start from
                // stale state.
                profileFragment.getViewModel().clearProfileData();
                profileFragment.getViewModel().loadProfileData();
                return;
        }
    }
}
