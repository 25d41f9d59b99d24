/*
 * Binds an indicator layout that has an inactive view and an active view but no variables or
 * listeners. The constructor locates both views, clears the root's tag and calls invalidateAll();
 * executeBindings() then only resets mDirtyFlags, and hasPendingBindings() reports pending work
 * while that value is non-zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;

public final class IndicatorBinding extends TwoViewBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.inActiveIndicator, 1);
        IndicatorBinding.sViewsWithIds.put(R.id.activeIndicator, 2);
    }
    
    public IndicatorBinding(final View view) {
        // Three slots: the root at 0, inActiveIndicator at 1 and activeIndicator at 2; the super
        // constructor receives slot 2 before slot 1.
        this(view, mapBindings(view, 3, null, IndicatorBinding.sViewsWithIds));
    }
    
    private IndicatorBinding(final View view, final Object[] array) {
        super(null, view, (View)array[2], (View)array[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value would work here, because executeBindings() clears it without
            // reading it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
