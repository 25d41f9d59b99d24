/*
 * Binds one subscription package row and reports a tap to the holder's listener. The constructor
 * maps eight slots, passes five TextViews and the root ConstraintLayout to BookInfoBinding,
 * creates mCallback3 and calls invalidateAll. The next executeBindings pass sees bit 0x2 and
 * attaches mCallback3 to infoContainer. onClick then reads the SubscriptionPackageViewHolder from
 * holder and passes its selectedPackage to packageChosenListener.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.bellador.app.model.common.subs.SubscriptionPackage;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import app.payment.ui.SubscriptionPackageViewHolder;

public final class SubscriptionPackageBinding extends BookInfoBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    public final SwitchingClickListener mCallback3;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price_and_period, 1);
        sViewsWithIds.put(R.id.package_period_label, 2);
        sViewsWithIds.put(R.id.package_price_label, 3);
        sViewsWithIds.put(R.id.package_note, 4);
        sViewsWithIds.put(R.id.banners, 5);
        sViewsWithIds.put(R.id.advantage_banner_change_package, 6);
        sViewsWithIds.put(R.id.advantage_banner, 7);
    }

    public long mDirtyFlags = -1L;

    public SubscriptionPackageBinding(View root) {
        // Eight slots: the root at 0 and the seven ids above at 1 to 7.
        this(root, mapBindings(root, 8, null, sViewsWithIds));
    }

    private SubscriptionPackageBinding(View root, final Object[] bindings) {
        // Argument order is the superclass's: slots 7, 6, 4, 2, 3, then the root at 0. All five of
        // the first arguments are TextViews, so a reordering compiles but gives each field the
        // wrong view.
        super(null, root
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
        );
        this.infoContainer.setTag(null);

        setRootTag(root);
        // Created before invalidateAll(), because the 0x2 bit it sets is what makes executeBindings() attach this listener.
        mCallback3 = new SwitchingClickListener(this, 1, 0);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear happen together under the lock, so a concurrent invalidateAll lands
            // its bit for the following pass instead of being wiped after the check.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Click listener is attached only on the first binding pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.infoContainer.setOnClickListener(mCallback3);
        }
    }

    /**
     * callbackArg_0 is ignored; there is only one listener, so every click is handled the same
     * way.
     */
    @Override
    public final void onClick(int callbackArg_0) {
        SubscriptionPackageViewHolder viewModel = this.holder;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // selectedPackage is passed on as it is, null included when the holder has none.
            SubscriptionPackage subscriptionPackage = viewModel.selectedPackage;
            viewModel.packageChosenListener.onPackageSelected(subscriptionPackage);
        }
    }
}
