package unnamed;

import android.view.View;

import com.bellador.app.ui.activities.search.SearchActivity;

/** Retry of the search screen's error view: runs the failed search again from its first page. */
public final class RetryClickListener implements View.OnClickListener {
    public final Object owner;

    public RetryClickListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (v.getContext() instanceof SearchActivity) {
            SearchActivity activity = (SearchActivity) v.getContext();
            activity.mLoadingView.showLoading();
            activity.search(1);
        }
    }
}
