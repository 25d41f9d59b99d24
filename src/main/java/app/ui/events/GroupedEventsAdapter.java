/*
 * Lays out grouped events from a flat list of StructuredEvent rows, each shown as a group header,
 * an event card or a coming-soon message. getItemViewType maps each row to one of three view-type
 * ids, onCreateViewHolder builds the matching holder, and onBindViewHolder fills it according to
 * the holder's class. Passed events and passed groups are drawn greyscale, and the card and header
 * branches undo that when not passed, so recycled views do not keep it.
 */
package app.ui.events;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.FragmentTransactions;
import app.databinding2.ItemCardBinding;
import app.databinding2.ViewHolderGroupedEventNameBinding;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.ui.groupedevents.OnEventClickListener;
import app.util5.AppUtils;
import glide.GlideRequests;

import com.bellador.app.R;
import com.bellador.app.model.api.response.grouped_events.ActivityDetails;
import com.bumptech.glide.Glide;

import util.BindingUtils;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final class GroupedEventsAdapter extends RecyclerView.Adapter {
    /**
     * View-type ids set by the caller. If two are equal, onCreateViewHolder's fixed check order
     * (group name, then event details, then coming soon) decides which holder is built.
     */
    public int comingSoonViewType;
    public int groupNameViewType;
    public int eventDetailsViewType;
    public OnEventClickListener eventClickListener;
    /**
     * Rows in display order. getItemCount reads this list directly, so it must be set before the
     * adapter is attached.
     */
    public ArrayList<StructuredEvent> structuredEvents;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.structuredEvents.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // The row's type is mapped through ordinal. Index 0 is a header, 1 is a card and 2 is a
        // coming-soon row; any other index throws NoWhenBranchMatchedException.
        int iTypeIndex = FragmentTransactions.ordinal(this.structuredEvents.get(i).type);
        if (iTypeIndex == 0) {
            return this.groupNameViewType;
        }
        if (iTypeIndex == 1) {
            return this.eventDetailsViewType;
        }
        if (iTypeIndex == 2) {
            return this.comingSoonViewType;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecyclerView.ViewHolder holder = viewHolder;
        Object obj = this.structuredEvents.get(i);
        StructuredEvent event = (StructuredEvent) obj;
        // Dispatch goes by holder class, not by the row's type, so each row is filled by whichever
        // holder was created for its view type.
        if (holder instanceof EventDetailsViewHolder) {
            ActivityDetails activityDetails = event.event;
            // A card row with a null event is left as the holder last showed it, including any
            // earlier greyed-out state.
            if (activityDetails != null) {
                EventDetailsViewHolder eventDetailsViewHolder = (EventDetailsViewHolder) holder;
                eventDetailsViewHolder.activityDetails = activityDetails;
                ItemCardBinding itemCardBinding = eventDetailsViewHolder.binding;
                TextView eventDetails = itemCardBinding.title;
                AppUtils.bindTextMap(eventDetails, activityDetails.getDescriptionTextMap(), false, new ActionSource(ActionSourceScreen.activity_page, null, 6), null);
                ImageView imageView = itemCardBinding.image;
                ((GlideRequests) Glide.with(imageView)).loadString(activityDetails.getImageUrl()).into(imageView);
                ImageView iconView = itemCardBinding.icon;
                ((GlideRequests) Glide.with(iconView)).loadString(activityDetails.getIcon()).into(iconView);
                // Boolean.TRUE.equals treats a null isPassed as not passed.
                if (Boolean.TRUE.equals(activityDetails.isPassed())) {
                    Paint paint = new Paint();
                    ColorMatrix colorMatrix = new ColorMatrix();
                    // Saturation 0 makes the colour matrix greyscale. Used as the paint of a
                    // hardware layer, it greys the whole card with its children, and alpha 0.8
                    // dims it further.
                    colorMatrix.setSaturation(0.0f);
                    paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                    itemCardBinding.container.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                    itemCardBinding.container.setAlpha(0.8f);
                } else {
                    // Clearing the layer and restoring full alpha removes the grey state that a
                    // recycled holder may carry over from a passed event.
                    itemCardBinding.container.setLayerType(View.LAYER_TYPE_NONE, null);
                    itemCardBinding.container.setAlpha(1.0f);
                }
            }
        } else if (holder instanceof ComingSoonViewHolder) {
            ComingSoonViewHolder comingSoonViewHolder = (ComingSoonViewHolder) holder;
            String emptyMessage = event.emptyMessage;
            // A null message is shown as empty text, so a recycled row does not keep its old
            // message.
            if (emptyMessage == null) {
                emptyMessage = "";
            }
            comingSoonViewHolder.binding.textView.setText(emptyMessage);
        } else if (holder instanceof GroupedEventNameViewHolder) {
            GroupedEventNameViewHolder groupedEventNameViewHolder = (GroupedEventNameViewHolder) holder;
            String groupName = event.groupName;
            String title = groupName != null ? groupName : "";
            ViewHolderGroupedEventNameBinding singleTextBinding2 = groupedEventNameViewHolder.binding;
            singleTextBinding2.tvMessage.setText(title);
            boolean passed = event.isPassed;
            TextView textView = singleTextBinding2.tvMessage;
            // Headers use the same greyscale layer but no alpha change, and the early return skips
            // the reset below.
            if (passed) {
                Paint paint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0.0f);
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                textView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                return;
            }
            textView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        int groupNameType = this.groupNameViewType;
        if (i == groupNameType) {
            View itemView = BindingUtils.inflate(parent, R.layout.view_holder_grouped_event_name, parent, false, "from(parent.context)\n   …vent_name, parent, false)");
            return new GroupedEventNameViewHolder(itemView);
        }
        if (i == this.eventDetailsViewType) {
            View itemView = BindingUtils.inflate(parent, R.layout.view_holder_event_details, parent, false, "from(parent.context)\n   …t_details, parent, false)");
            // The click listener is read once, at creation. Assigning eventClickListener later
            // does not reach holders that already exist.
            return new EventDetailsViewHolder(itemView, this.eventClickListener);
        }
        if (i == this.comingSoonViewType) {
            View itemView = BindingUtils.inflate(parent, R.layout.view_holder_coming_soon, parent, false, "from(parent.context)\n   …ming_soon, parent, false)");
            return new ComingSoonViewHolder(itemView);
        }
        // An unrecognised view type falls back to a coming-soon row instead of throwing.
        View itemView = BindingUtils.inflate(parent, R.layout.view_holder_coming_soon, parent, false, "from(parent.context)\n   …ming_soon, parent, false)");
        return new ComingSoonViewHolder(itemView);
    }
}
