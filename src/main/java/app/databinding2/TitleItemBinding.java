/*
 * Binds a title row made of a ConstraintLayout and a TextView, with no bound expressions. Its
 * constructor neither sets dirtyFlags nor calls requestRebind, so the flags start at 0 and
 * hasPendingBindings stays false until requestRebind sets value 1. executeBindings only clears
 * that value.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.onesignal.R;

public final class TitleItemBinding extends BaseLabelBinding {

    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.title, 1);
    }

    public long dirtyFlags;

    public TitleItemBinding(Object bindingComponent, View view, ConstraintLayout view2, TextView textView) {
        super(bindingComponent, view, view2, textView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        invalidateAll();
    }
}
