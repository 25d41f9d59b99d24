/*
 * Binds the book header's rating and shares block. mapBindings fills eight slots, and the rating
 * bar, ratings count, shares count and share label are handed to the superclass. The root tag is
 * then cleared and invalidateAll() is called. No variables are bound, so hasPendingBindings()
 * reports true from construction until the first executeBindings(), which only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.bellador.app.R;

public final class LayoutBookHeaderRatingBindingImpl extends LayoutBookHeaderRatingBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's call to invalidateAll() replaces it with 1.
     */
    public long dirtyFlags = -1;

    static {
        // Indexes 1 to 3 are layout rows that get no field; only indexes 4 to 7 are passed to the
        // superclass.
        viewIds.put(R.id.ll_be_first_to_rate, 1);
        viewIds.put(R.id.ll_rating_count, 2);
        viewIds.put(R.id.reviews_layout, 3);
        viewIds.put(R.id.book_header_shares_count, 4);
        viewIds.put(R.id.share_number_label, 5);
        viewIds.put(R.id.BookHeaderItemView_ratings_count, 6);
        viewIds.put(R.id.BookHeaderItemView_ratingBarCount, 7);
    }

    /**
     * Eight slots cover index 0, the root RelativeLayout, plus the seven ids mapped above.
     */
    public LayoutBookHeaderRatingBindingImpl(View view) {
        this(view, mapBindings(view, 8, null, viewIds));
    }

    // The views are mapped once and handed on to the superclass.
    private LayoutBookHeaderRatingBindingImpl(View view, Object[] bindings) {
        super(null, view, ((AppCompatRatingBar) bindings[7]), ((TextView) bindings[6]), ((TextView) bindings[4]), ((TextView) bindings[5]));
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // This sets the flags to 1 and requests a rebind, replacing the initial -1.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so clearing the flags under the lock is the whole pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
