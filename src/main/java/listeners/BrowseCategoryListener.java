package listeners;

import android.widget.RadioGroup;

import com.bellador.app.R;
import com.bellador.app.ui.activities.book.BookBrowseAllActivity;

/**
 * The category radio group of a browse-all screen (kind 0 quotes, 1 reviews). The "new" button is
 * category 0 (all items), any other button category 1. A change empties the list and loads page 1 of
 * the chosen category; its number becomes the requestCounter, so pages of the old category are
 * dropped when they arrive.
 */
public final class BrowseCategoryListener implements RadioGroup.OnCheckedChangeListener {
    public final BookBrowseAllActivity activity;
    public final int kind;

    public BrowseCategoryListener(BookBrowseAllActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int type = checkedId == R.id.browse_reviews_new ? 0 : 1;
        activity.requestCounter = type;
        activity.hasMore = true;
        activity.pageSize = 1;
        activity.adapter.clear();
        activity.loadData(type, 1);
    }
}
