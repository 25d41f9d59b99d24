package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.instabug.library.ui.custom.CircularImageView;

/**
 * Binding of reading_achievements_item_rv: the card is the root and its three children are found
 * by their binding tags, so no view is looked up by id.
 */
public final class ReadingItemBinding extends ReviewCardBinding {
    public static final SparseIntArray sViewsWithIds = null;

    public final View rootView;
    public long mDirtyFlags;

    public ReadingItemBinding(Object component, View view, CardView cardView, TextView nameText,
            CircularImageView avatarView, TextView dateText) {
        super(component, view, cardView, nameText, avatarView, dateText);
        this.rootView = cardView;
    }

    /** The row has no bound expressions; a pass only clears the flags. */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
