/*
 * Binds a row in the grouped-events list and forwards a tap on its root layout to the fragment
 * behind the bound holder. The constructor passes the root as contentLayout, builds one listener
 * and sets bit 0x2. executeBindings attaches the listener when that bit is set, and onClick
 * resolves the tapped activity's id and reports it.
 */
package app.databinding2;

import android.view.View;

import com.bellador.app.R;
import com.bellador.app.model.api.response.grouped_events.ActivityDetails;

import app.ui.events.ActivityDetailsViewHolder;
import app.ui.groupedevents.GroupedEventsFragment;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;

public final class EventDetailsBinding extends ViewHolderSpotLightBinding
    implements ClickHandler {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.event_details, 1);
        sViewsWithIds.put(com.onesignal.R.id.icon, 2);
        sViewsWithIds.put(R.id.sep, 3);
    }
    public final SwitchingClickListener mCallback1;

    public EventDetailsBinding(View root) {
        // Four slots: the root in slot 0 plus the three ids.
        this(root, mapBindings(root, 4, null, sViewsWithIds));
    }
    private EventDetailsBinding(View root, Object[] bindings) {
        // Slot 0, the root itself, becomes contentLayout, so the whole row is the tap target.
        super(null, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll(), so executeBindings() never attaches a null listener to mboundView0.
        mCallback1 = new SwitchingClickListener(this, 1, 0);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock keeps a concurrent invalidation for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.contentLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int callbackArg_0) {
        ActivityDetailsViewHolder vm = mViewModel;
        if (vm != null) {
            ActivityDetails eventDetails = vm.activityDetails;
            String id = eventDetails.getId();
            // A null id is sent as an empty string. The holder's eventClickListener must be a
            // GroupedEventsFragment, or the cast below throws ClassCastException.
            String eventId = id == null ? "" : id;
            ((GroupedEventsFragment) vm.eventClickListener).onEventClicked(eventId, "happening_now");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
