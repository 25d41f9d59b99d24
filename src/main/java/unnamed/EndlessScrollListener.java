package unnamed;

import androidx.fragment.app.Fragment;

/** The end-of-list watch of a fragment's list: asks for more only while the fragment is added. */
public final class EndlessScrollListener extends ScrollListener {
    public final Fragment fragment;

    public EndlessScrollListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        if (fragment.isAdded()) {
            super.onLoadMore(page, totalItemsCount);
        }
    }
}
