/*
 * Binds a single icon ImageView under a root ConstraintLayout and passes it to ImageBindingBase.
 * Nothing is applied on a pass. The dirty flag only reports whether a pass is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.onesignal.R;

public final class IconItemBinding extends ImageBindingBase {

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // The icon id is read from the com.onesignal R class, not the app's own R class.
        sparseIntArray.put(R.id.icon, 1);
    }

    public IconItemBinding(View view) {
        // Two slots: 0 for the root ConstraintLayout and 1 for the icon.
        this(view, mapBindings(view, 2, null, VIEWS_WITH_IDS));
    }

    private IconItemBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1]);
        // Every bit is set first, then invalidateAll() below narrows the value to 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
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

    /**
     * D applies nothing, so this only makes hasPendingBindings() report pending work until the next D.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
