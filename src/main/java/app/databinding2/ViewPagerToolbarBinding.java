package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorNewToolbar;

/**
 * Has no bound variables: executeBindings() only clears the flags, and hasPendingBindings() is true only between invalidateAll() and the next
 * executeBindings().
 */
public final class ViewPagerToolbarBinding extends ToolbarPagerBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Zero until invalidateAll() sets it to 1.
     */
    public long dirtyFlags;

    static {
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.viewPager, 2);
    }

    @Override
    public final void executeBindings() {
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

    /**
     * This constructor does not call invalidateAll(), so the flags stay at 0 until invalidateAll() is called.
     */
    public ViewPagerToolbarBinding(Object obj, View view, ConstraintLayout constraintLayout, BelladorNewToolbar belladorNewToolbar, ViewPager2 viewPager2) {
        super(obj, view, constraintLayout, belladorNewToolbar, viewPager2);
    }
}
