/*
 * Binds the device-limit screen to its RegisteredDevicesFragment. The constructor passes every
 * view to ProgressListBinding. invalidateAll schedules a rebind, and the later executeBindings
 * pass attaches one click delegate to divider. Pending work lives in dirtyFlags, guarded by the
 * instance lock: executeBindings takes and clears it, and hasPendingBindings reports true while
 * any bit is set. The delegate object is reused across passes, and only its target is swapped.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import app.account.devices.RegisteredDevicesFragment;
import click.ClickDelegate;

public final class DeviceLimitBinding extends ProgressListBinding {

    /**
     * Pairs layout view ids with binding slots 2 to 15, one id per slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.creation_fragment_drag_card, 2);
        sViewsWithIds.put(R.id.mainContainer, 3);
        sViewsWithIds.put(R.id.device_limit_title, 4);
        sViewsWithIds.put(R.id.deviceLimitDescription, 5);
        sViewsWithIds.put(R.id.device_limit_rv, 6);
        sViewsWithIds.put(R.id.no_linked_devices, 7);
        sViewsWithIds.put(R.id.remainingDeviceLimitContainer, 8);
        sViewsWithIds.put(R.id.devices_limit_remaining_counter, 9);
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.remainingDevicesLimitContainer, 11);
        sViewsWithIds.put(R.id.device_limit_counter, 12);
        sViewsWithIds.put(R.id.deviceLimitCountExceed, 13);
        sViewsWithIds.put(R.id.contactSupport, 14);
        sViewsWithIds.put(R.id.device_limit_loader, 15);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so an invalidation that arrives mid-pass is
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RegisteredDevicesFragment viewModel = this.viewModel;
        // Stays null when viewModel is null, so a dirty pass then clears the divider's click
        // listener rather than leaving the previous one in place.
        ClickDelegate viewModelOnClickAndroidViewViewAndroidViewViewNull = null;
        // Mask 0x3 covers bits 1 and 2. After invalidateAll sets 2, 2 & 3 = 2 is non-zero and this
        // branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // the click delegate is created once and then only re-pointed at the current fragment
                viewModelOnClickAndroidViewViewAndroidViewViewNull = mViewModelOnClickAndroidViewViewAndroidViewViewNull;
                if (viewModelOnClickAndroidViewViewAndroidViewViewNull == null) {
                    viewModelOnClickAndroidViewViewAndroidViewViewNull = new ClickDelegate(5);
                    mViewModelOnClickAndroidViewViewAndroidViewViewNull = viewModelOnClickAndroidViewViewAndroidViewViewNull;
                }
                viewModelOnClickAndroidViewViewAndroidViewViewNull.target = viewModel;
            
            }
        }
        // Checked apart from the delegate setup, so the listener is written, possibly as null,
        // whenever the flags are dirty, whether or not a fragment is bound.
        if ((dirtyFlags & 0x3L) != 0) {
            this.divider.setOnClickListener(viewModelOnClickAndroidViewViewAndroidViewViewNull);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
            synchronized(this) {
            // Bit 0x2 marks the listener as needing rebinding, and requestRebind then schedules
            // executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public DeviceLimitBinding(Object bindingComponent, View root, TextView contactSupport, ConstraintLayout dragCard,
            ConstraintLayout contentContainer, TextView deviceLimitCountExceed, TextView deviceLimitCounter,
            TextView deviceLimitDescription, ProgressBar progressBar, RecyclerView deviceLimitRv,
            TextView deviceLimitTitle, TextView remainingCounter, ConstraintLayout mainContainer,
            TextView noLinkedDevices, View deviceLimitLoader) {
        super(bindingComponent, root, contactSupport, dragCard, contentContainer, deviceLimitCountExceed,
                deviceLimitCounter, deviceLimitDescription, progressBar, deviceLimitRv, deviceLimitTitle,
                remainingCounter, mainContainer, noLinkedDevices, deviceLimitLoader);
    }

    /**
     * Kept between passes so repeated rebinds reuse one ClickDelegate instead of allocating
     * another.
     */
    public ClickDelegate mViewModelOnClickAndroidViewViewAndroidViewViewNull;
    // dirty flag
    public long dirtyFlags;
}
