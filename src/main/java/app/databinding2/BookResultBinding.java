package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.ui.viewholder.PublisherViewHolder;
import com.willy.ratingbar.BaseRatingBar;

/**
 * Binding of view_holder_search_publisher_result. Its views carry binding tags (the root "layout/view_holder_search_publisher_result_0", the others
 * "binding_N"), so none is looked up by id. The layout has no bound expressions: a pass only
 * clears the pending flags.
 */
public final class BookResultBinding extends ViewHolderSearchPublisherResultBinding {
    public static final SparseIntArray sViewsWithIds = null;

    public PublisherViewHolder viewHolder;
    public long dirtyFlags = -1L;

    public BookResultBinding(View root) {
        this(root, mapBindings(root, 6, null, sViewsWithIds));
    }

    private BookResultBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (BaseRatingBar) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
