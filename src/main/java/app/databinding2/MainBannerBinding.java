/*
 * Concrete binding for a banner with a slider and an indicator RecyclerView; it maps three slots,
 * hands both recyclers to DualRecyclerBinding and binds no expressions, so executeBindings only
 * clears the pending flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;


public final class MainBannerBinding
extends DualRecyclerBinding {
    /**
     * Slot 0 is not listed, so the root ConstraintLayout comes from its binding tag, which the
     * constructor then clears.
     */
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        ID_TO_INDEX.put(R.id.mainBannerSlider, 1);
        ID_TO_INDEX.put(R.id.mainBannerIndicatorRV, 2);
    }

    public MainBannerBinding(View view) {
        this(view, mapBindings(view, 3, null, ID_TO_INDEX));
    }

    private MainBannerBinding(View root, Object[] bindings) {
        // Slot 2 (the indicator id) is passed before slot 1 (the slider id).
        super((Object)null, root, (RecyclerView)bindings[2], (RecyclerView)bindings[1]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the scheduled pass
            // resets it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
