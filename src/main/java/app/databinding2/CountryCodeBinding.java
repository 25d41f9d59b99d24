/*
 * Builds a binding for a country-code list layout from an inflated root view. mapBindings fills a
 * three-slot array: slot 0 is the root, and slots 1 and 2 are the views whose ids sViewsWithIds
 * names. Those views are handed to CardListBinding. The dirty flag only records whether a rebind
 * is pending, because executeBindings just clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

public final class CountryCodeBinding extends CardListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 1);
        sViewsWithIds.put(R.id.countryCodeRV, 2);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll() call then replaces this with 0x1.
     */
    public long mDirtyFlags = -1L;

    public CountryCodeBinding(View root) {
        // The 3 is the slot count, the root plus the two mapped ids; adding a mapped id needs both
        // a new sViewsWithIds entry and a larger count here.
        this(root, mapBindings(root, 3, null, sViewsWithIds));
    }

    private CountryCodeBinding(View root, final Object[] bindings) {
        // Slot 1, the closeButton view, is passed as the CardView argument, and slot 2 as the
        // RecyclerView.
        super(null, root
                , (CardView) bindings[1]
                , (RecyclerView) bindings[2]
        );
        ((RelativeLayout) bindings[0]).setTag(null);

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
