/*
 * Binds an event card so that tapping its container opens the event. The constructor maps five
 * views, clears their binding tags, creates one click callback with source id 1 and marks the
 * listener dirty. executeBindings then attaches that callback, and a tap routes back through
 * _internalCallbackOnClick to the fragment held by the view holder.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellador.app.R;
import com.bellador.app.model.api.response.grouped_events.ActivityDetails;
import com.google.android.material.card.MaterialCardView;
import app.ui.events.EventDetailsViewHolder;
import app.ui.groupedevents.GroupedEventsFragment;
import app.databinding.listeners.ClickCallback;
import app.databinding.listeners.ClickListener;

public final class EventCardBinding extends ItemCardBinding implements ClickListener {

    /**
     * Slots 2 to 4 are filled by id lookup, while slots 0 and 1 come from the layout's binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_details, 2);
        sViewsWithIds.put(R.id.event_image, 3);
        sViewsWithIds.put(com.onesignal.R.id.icon, 4);
    }
    public final ClickCallback mCallback31;

    public EventCardBinding(View root) {
        this(root, mapBindings(root, 5, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed to the base binding.
    private EventCardBinding(View root, Object[] bindings) {
        super(null, root, (MaterialCardView) bindings[0], (TextView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (ConstraintLayout) bindings[1]);
        // The tags on card and container are cleared once read, and setRootTag then ties this
        // binding to root.
        this.card.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new ClickCallback(this, 1, 0);
        invalidateAll();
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
    public final void invalidateAll() {
            synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 matters here, so a pass started by invalidateAll binds mCallback31, and a
        // later pass with flags 0 skips it.
        if ((dirtyFlags & 2) != 0) {
            this.container.setOnClickListener(mCallback31);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        EventDetailsViewHolder viewModel = this.viewModel;


        // A tap while no view holder is bound does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // activityDetails must be set and eventClickListener must be a GroupedEventsFragment,
            // or this path throws. An event whose id is null is ignored, and any other id is sent
            // with the fixed label "monthly_event".
            ActivityDetails eventDetails = viewModel.activityDetails;
            String id = eventDetails.getId();
            if (id != null) {
                ((GroupedEventsFragment) viewModel.eventClickListener).onEventClicked(id, "monthly_event");
            }
        }
    }
    // dirty flag; 0x2 means the click listener still has to be bound
    public long mDirtyFlags = 0xffffffffffffffffL;
}
