/*
 * Wraps one RecyclerView row through data binding: the constructor binds the given view, keeps the
 * click listener, and sets the holder itself as the binding's view-model variable, so the layout
 * can read its fields, including activityDetails once a caller assigns it.
 */
package app.ui.events;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ViewHolderSpotLightBinding;
import app.databinding2.EventDetailsBinding;
import app.ui.groupedevents.OnEventClickListener;

import com.bellador.app.model.api.response.grouped_events.ActivityDetails;
import com.bumptech.glide.g_2;

public final class ActivityDetailsViewHolder extends RecyclerView.ViewHolder {
    public final ViewHolderSpotLightBinding binding;
    public final OnEventClickListener eventClickListener;
    public ActivityDetails activityDetails;

    public ActivityDetailsViewHolder(View view, OnEventClickListener onEventClicked) {
        super(view);
        this.eventClickListener = onEventClicked;
        // The view's generated binding must be a ViewHolderSpotLightBinding, and further an
        // EventDetailsBinding; otherwise a cast below throws ClassCastException.
        ViewDataBinding dataBinder = DataBindingUtil.bind(view);
        this.binding = (ViewHolderSpotLightBinding) dataBinder;
        g_2.o0(this.binding.contentLayout);
        // Set this holder as the layout's variable and schedule a rebind.
        EventDetailsBinding bindingImpl = (EventDetailsBinding) this.binding;
        bindingImpl.mViewModel = this;
        // Bit 1 is ORed into the dirty flags under the binding's monitor, so it cannot interleave
        // with other synchronized updates of mDirtyFlags, and other pending bits stay set.
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
    }
}
