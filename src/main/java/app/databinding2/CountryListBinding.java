/*
 * Binds a country list screen: a header and a RecyclerView under a root ConstraintLayout, with
 * only the RecyclerView handed to RecyclerBindingBase. Nothing is bound on a pass. The flags only
 * record whether a pass is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.headers.HeaderView;

public final class CountryListBinding extends RecyclerBindingBase {
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.header, 1);
        sparseIntArray.put(R.id.country_rv, 2);
    }

    public CountryListBinding(View view) {
        // Three slots: 0 is the root, 1 the HeaderView and 2 the country RecyclerView.
        this(view, mapBindings(view, 3, null, VIEWS_WITH_IDS));
    }

    private CountryListBinding(View view, Object[] bindings) {
        super(view, (RecyclerView) bindings[2], null);
        HeaderView header = (HeaderView) bindings[1];
        // Replaced with 2 by invalidateAll() at the end of this constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only clears the flags so that hasPendingBindings() reports clean. There are no listeners or values to apply.
     */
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
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 here, unlike bit 1 in IconItemBinding. executeBindings() reads no bits either
            // way, so only the nonzero value counts.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
