/*
 * Binds one search result row and handles a tap on it. The constructor takes the container from
 * its binding tag and the two texts from VIEW_ID_MAP, creates one SwitchingClickListener and calls
 * invalidateAll, so executeBindings attaches that listener to the container. On a tap,
 * handleAction moves the ReaderActivity to the page of the result's first selection point and
 * clears the current selection. It then queues an ActionRunnable for the result 300 ms later and
 * closes the search fragment.
 */
package app.reader.databinding;

import android.graphics.Point;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import callback.ActionHandler;
import com.bellador.app.R;
import com.bellador.reader.ui.activity.ReaderActivity;
import java.util.ArrayList;
import app.databinding.listeners.SwitchingClickListener;
import app.reader.ui.BaseReaderFragment;
import app.ui.reader.SearchResultViewHolder;
import app.search.SearchFragment;
import app.reader.model.SelectionState;
import app.dispatch4.ActionRunnable;

public final class SearchResultItemBinding extends SearchResultItemBaseBinding implements ActionHandler {

    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.reader_search_fragment_result_cell_chapter_tv, 1);
        VIEW_ID_MAP.put(R.id.reader_search_fragment_result_cell_sentence_tv, 2);
    }
    public long dirtyFlags = -1;
    /**
     * The only listener, with id 1; handleAction never reads the id.
     */
    public final SwitchingClickListener itemClickListener;

    public SearchResultItemBinding(View root) {
        // Three slots: 0 for the tagged container, and 1 and 2 from the id map.
        this(root, mapBindings(root, 3, null, VIEW_ID_MAP));
    }

    private SearchResultItemBinding(View root, Object[] bindings) {
        super(root,
                (LinearLayout) bindings[0],
                (TextView) bindings[1],
                (TextView) bindings[2],
                null
        );
        this.container.setTag(null);
        this.setRootTag(root);
        // listeners
        itemClickListener = new SwitchingClickListener(this, 1, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2, and 2 & 2 is nonzero, so the container
        // gets the listener once.
        if ((dirtyFlags & 2) != 0) {
            this.container.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public final void handleAction(int sourceId) {
        final SearchResultViewHolder presenter1 = this.presenter;
        if (presenter1 != null) {
            final SelectionState presenterItem = presenter1.item;
            // onSearchItemClicked must be a SearchFragment, or the cast throws.
            final BaseReaderFragment fragment = (SearchFragment) presenter1.onSearchItemClicked;
            final ArrayList presenterItemSelection = presenterItem.items;
            // A result with no selection points does nothing: there is no navigation and the
            // fragment stays open.
            if (presenterItemSelection.size() > 0) {
                final ReaderActivity activity = fragment.getReaderActivity();
                // The target page holds the first selection point's x, the match's offset in the book.
                final int page = activity.pageIndexAt(((Point) presenterItemSelection.get(0)).x);
                // The navigation is recorded with 4 as its second argument before the page is
                // requested.
                activity.trackNavigation(activity.getPages().get(page), 4);
                ReaderActivity.goToPageWithDefaults(activity, activity.getPages().get(page), false, false, 14);
                // The old selection is cleared before the delayed runnable is queued.
                fragment.getReaderActivity().clearSelection();
                final ReaderActivity selectionActivity = fragment.getReaderActivity();
                // run the follow-up for the selected result after a short delay
                new Handler().postDelayed(new ActionRunnable(selectionActivity, presenterItem, 0, 9), 300L);
                fragment.popBackStackSafely();
            }
        }
    }
}
