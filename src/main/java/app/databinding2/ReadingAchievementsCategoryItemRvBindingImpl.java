/*
 * Binds a card row whose only mapped child is the categoryName TextView, found by id at slot 1,
 * with the CardView root at slot 0. The constructor maps both views, hands the TextView to the
 * base class, then calls invalidateAll, which sets the pending flag and requests a rebind.
 * executeBindings only clears that flag, as the row binds no expressions.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bellador.app.R;

public final class ReadingAchievementsCategoryItemRvBindingImpl extends SectionTitleBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.categoryName, 1);
    }

    /**
     * Every bit is set before the constructor's invalidateAll() call replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public ReadingAchievementsCategoryItemRvBindingImpl(View root) {
        // Slots 0 and 1 are read, so the 2 here is one past the only mapped slot.
        this(root, mapBindings(root, 2, null, sViewsWithIds));
    }

    private ReadingAchievementsCategoryItemRvBindingImpl(View root, final Object[] bindings) {
        super(null, root
                , (TextView) bindings[1]
        );
        ((CardView) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
