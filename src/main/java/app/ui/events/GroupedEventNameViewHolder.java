/*
 * Wraps a group header row: it only binds the view as a ViewHolderGroupedEventNameBinding, whose
 * tvMessage GroupedEventsAdapter fills with the group name and greys out for passed groups.
 */
package app.ui.events;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ViewHolderGroupedEventNameBinding;

public final class GroupedEventNameViewHolder extends RecyclerView.ViewHolder {
    public final ViewHolderGroupedEventNameBinding binding;

    public GroupedEventNameViewHolder(View view) {
        super(view);
        ViewDataBinding dataBinder = DataBindingUtil.bind(view);
        this.binding = (ViewHolderGroupedEventNameBinding) dataBinder;
    }
}
