/*
 * Wraps an event card row: the constructor binds the view as an ItemCardBinding, keeps the click
 * listener, and sets itself as the binding's viewModel so the layout can read its fields.
 * GroupedEventsAdapter assigns activityDetails and fills the title, image, icon and greyed-out
 * state on each bind.
 */
package app.ui.events;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemCardBinding;
import app.databinding2.EventCardBinding;
import app.ui.groupedevents.OnEventClickListener;

import com.bellador.app.model.api.response.grouped_events.ActivityDetails;
import com.bumptech.glide.g_2;

public final class EventDetailsViewHolder extends RecyclerView.ViewHolder {
    public final ItemCardBinding binding;
    public final OnEventClickListener eventClickListener;
    /**
     * Null until GroupedEventsAdapter first binds this holder, then replaced on every rebind.
     */
    public ActivityDetails activityDetails;

    public EventDetailsViewHolder(View view, OnEventClickListener onEventClicked) {
        super(view);
        this.eventClickListener = onEventClicked;
        ViewDataBinding dataBinder = DataBindingUtil.bind(view);
        this.binding = (ItemCardBinding) dataBinder;
        g_2.o0(this.binding.container);
        // Set this holder as the layout's variable and schedule a rebind.
        EventCardBinding bindingImpl = (EventCardBinding) this.binding;
        bindingImpl.viewModel = this;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
    }
}
