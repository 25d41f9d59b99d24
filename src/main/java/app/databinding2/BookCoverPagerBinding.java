/*
 * Concrete binding for a pager layout whose views arrive already found and are handed straight to
 * PagerBinding. The class itself keeps only a pending-rebind flag: invalidateAll raises it and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.R;

/**
 * The constructor never calls invalidateAll(), so mDirtyFlags keeps its default of 0 and G reports false until
 * invalidateAll() runs.
 */
public final class BookCoverPagerBinding extends PagerBinding {

    /**
     * Maps three view ids to slots 1 to 3 of a mapped view array.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewIdMap.put(R.id.close, 1);
        sViewIdMap.put(R.id.viewPager, 2);
        sViewIdMap.put(R.id.bookCoverIndicatorRV, 3);
    }

    public BookCoverPagerBinding(Object library, View reusePool, RecyclerView recyclerView, AppCompatImageView imageView, ConstraintLayout constraintLayout, ViewPager2 viewPager) {
        // The views are passed in ready-made, so this constructor does no mapping, tagging or
        // invalidation of its own.
        super(library, reusePool, recyclerView, imageView, constraintLayout, viewPager);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used; any nonzero value counts as a pending rebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
