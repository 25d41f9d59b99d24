package listeners;

import android.view.View;

import com.bellador.app.ui.activities.book.BrowseAllCallback;

/**
 * Retry button of a browse-all page that failed to load: asks the screen again for the same page
 * of the same list (requestId is the list's category type; kind 0 is the quotes screen, any other
 * kind the reviews screen).
 */
public final class RetryClickListener implements View.OnClickListener {
    public final BrowseAllCallback callback;
    public final int requestId;
    public final int pageIndex;
    public final int kind;

    public RetryClickListener(BrowseAllCallback callback, int requestId, int pageIndex, int kind) {
        this.callback = callback;
        this.requestId = requestId;
        this.pageIndex = pageIndex;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        callback.activity.loadData(requestId, pageIndex);
    }
}
