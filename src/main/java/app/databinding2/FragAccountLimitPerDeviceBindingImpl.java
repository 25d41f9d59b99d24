/*
 * Binds the account device-limit screen: it passes the mapped views to LoaderListBinding and wires
 * three click listeners to the bound AccountLimitPerDeviceFragment. executeBindings() builds the
 * ClickAction objects lazily on the first pass that has a fragment, then reuses them and only
 * repoints their target. When no fragment is bound, the same pass sets null listeners, so the
 * three views stop reacting to clicks.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import app.account.devices.AccountLimitPerDeviceFragment;
import binding.BindingUtils;

public final class FragAccountLimitPerDeviceBindingImpl extends LoaderListBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public ClickAction primaryClickListener;
    public ClickAction secondaryClickListener;
    public ClickAction tertiaryClickListener;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Only slots 4 to 8 have entries here. Slots 0 to 3 are also passed on, with slot 0 as the
        // root ConstraintLayout.
        sparseIntArray.put(R.id.creation_fragment_drag_card, 4);
        sparseIntArray.put(R.id.device_limit_loader, 5);
        sparseIntArray.put(R.id.device_limit_title, 6);
        sparseIntArray.put(R.id.list_container, 7);
        sparseIntArray.put(R.id.device_limit_rv, 8);
    }

    public FragAccountLimitPerDeviceBindingImpl(View view) {
        this(view, mapBindings(view, 9, null, VIEWS_WITH_IDS));
    }

    private FragAccountLimitPerDeviceBindingImpl(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[4], (ProgressBar) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (RecyclerView) bindings[8], (TextView) bindings[6], (View) bindings[1]);
        FrameLayout listContainer = (FrameLayout) bindings[7];
        this.dirtyFlags = -1L;
        // Both extra text views get the roman font once here, not in executeBindings(), so a
        // rebind does not apply it again.
        BindingUtils.setFont(this.deviceLimitExtraLearnMore, R.string.font_roman);
        BindingUtils.setFont(this.deviceLimitExtraManualDeactivation, R.string.font_roman);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.overlay.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AccountLimitPerDeviceFragment accountLimitPerDeviceFragment = this.viewModel;
        // Mask 3 covers bits 1 and 2. After invalidateAll() only bit 2 is set, and 2 & 3 = 2, so the listeners
        // are bound.
        long j2 = j & 3;
        ClickAction loadAction;
        ClickAction loadAction2;
        ClickAction loadAction3;
        // Listeners are built only when there is both a dirty bit and a bound fragment. Each one
        // is created once and cached in its field.
        if (j2 != 0 && accountLimitPerDeviceFragment != null) {
            loadAction = this.primaryClickListener;
            if (loadAction == null) {
                // The ints 2, 0 and 1 tell the three ClickAction instances apart. Primary goes to
                // the overlay, secondary to learn-more and tertiary to manual deactivation.
                loadAction = new ClickAction(2);
                this.primaryClickListener = loadAction;
            }
            loadAction.target = accountLimitPerDeviceFragment;
            loadAction2 = this.secondaryClickListener;
            if (loadAction2 == null) {
                loadAction2 = new ClickAction(0);
                this.secondaryClickListener = loadAction2;
            }
            loadAction2.target = accountLimitPerDeviceFragment;
            loadAction3 = this.tertiaryClickListener;
            if (loadAction3 == null) {
                loadAction3 = new ClickAction(1);
                this.tertiaryClickListener = loadAction3;
            }
            loadAction3.target = accountLimitPerDeviceFragment;
        } else {
            // Example: with no fragment bound, invalidateAll() gives j = 2, so j2 = 2 and the
            // block below sets all three listeners to null.
            loadAction = null;
            loadAction2 = null;
            loadAction3 = null;
        }
        if (j2 != 0) {
            this.deviceLimitExtraLearnMore.setOnClickListener(loadAction2);
            this.deviceLimitExtraManualDeactivation.setOnClickListener(loadAction3);
            this.overlay.setOnClickListener(loadAction);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
