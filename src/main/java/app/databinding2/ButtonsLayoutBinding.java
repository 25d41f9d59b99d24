/*
 * Binds a layout whose views are passed in directly rather than looked up. It keeps one dirty
 * flag, whose only effect is to report a pending rebind until executeBindings clears it.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;

public final class ButtonsLayoutBinding extends LinearContainerBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttons_layout, 1);
    }

    /**
     * Neither invalidateAll() is called nor mDirtyFlags initialized, so flags start at 0 and hasPendingBindings() returns false
     * until invalidateAll() runs.
     */
    public ButtonsLayoutBinding(Object bindingComponent, View root, LinearLayout buttonsLayout, ConstraintLayout rootLayout) {
        super(bindingComponent, root, buttonsLayout, rootLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x1 is the only bit this class sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no variables, clearing the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
