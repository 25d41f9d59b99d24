/*
 * Handles a list's request for more items by dispatching on mode. Modes 0 and 1 cast the owner to
 * MyLibraryFragment and ask it for the next page. Any other mode casts the owner to
 * SeeAllMainContentFragment and reads data as a TopLevelCategoriesResponse. It then either hides
 * the footer or loads more books. Owner, data and mode are fixed at construction, so a mode paired
 * with the wrong owner type fails with a ClassCastException only when onLoadMore runs.
 */
package app.library;

import app.adapter3.LoadMoreListener;
import app.basefragment.BaseFragment;
import app.category.SeeAllMainContentFragment;
import app.pagination2.LoadMoreAdapter;

import com.bellador.app.model.api.response.content.TopLevelCategoriesResponse;

import java.util.ArrayList;

/**
 * Load-more handler; modes 0 and 1 serve a {@link MyLibraryFragment}, any other mode a {@link SeeAllMainContentFragment}.
 */
public final class LoadMoreAction implements LoadMoreListener {

    /**
     * For modes 0 and 1 this is the page's ArrayList; otherwise it is a TopLevelCategoriesResponse
     * that gives the total item count.
     */
    public final Object data;

    public final int mode;

    public final BaseFragment owner;

    public LoadMoreAction(BaseFragment owner, Object data, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
    }

    public final void onLoadMore() {
        int i = this.mode;
        Object obj = this.data;
        BaseFragment baseFragment = this.owner;
        switch (i) {
            
            case 0:
                MyLibraryFragment myLibraryFragment = (MyLibraryFragment) baseFragment;
                ((ArrayList) obj).size();
                int i2 = MyLibraryFragment.DEFAULT_VALUE;
                // Passing true makes loadMore request the next view-model page when no load is
                // pending; if pendingLoad is set it only hides the footer.
                myLibraryFragment.loadMore(true);
                return;
                
            case 1:
                MyLibraryFragment myLibraryFragment2 = (MyLibraryFragment) baseFragment;
                ((ArrayList) obj).size();
                int i3 = MyLibraryFragment.DEFAULT_VALUE;
                myLibraryFragment2.loadMore(true);
                return;
                
            default:
                SeeAllMainContentFragment seeAllMainContentFragment = (SeeAllMainContentFragment) baseFragment;
                TopLevelCategoriesResponse topLevelCategoriesResponse = (TopLevelCategoriesResponse) obj;
                LoadMoreAdapter contentAdapter = seeAllMainContentFragment.adapter;
                // A missing adapter or item list counts as zero items shown.
                ArrayList arrayList = contentAdapter != null ? contentAdapter.items : null;
                // With 20 items shown and getTotalItems() of 20, the footer is hidden and nothing
                // is requested; with a total of 25, loadBooks is called.
                if ((arrayList != null ? arrayList.size() : 0) >= topLevelCategoriesResponse.getTotalItems()) {
                    // Any exception from hiding the footer is swallowed, so the method returns
                    // either way without loading.
                    try {
                        LoadMoreAdapter currentAdapter = seeAllMainContentFragment.adapter;
                        if (currentAdapter != null) {
                            currentAdapter.hideFooter();
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                seeAllMainContentFragment.loadBooks();
                return;
                
        }
    }
}
