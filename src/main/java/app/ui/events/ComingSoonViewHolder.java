/*
 * Wraps a coming-soon row. It only binds the view as a ViewHolderComingSoonBinding, whose textView
 * GroupedEventsAdapter fills from StructuredEvent.emptyMessage.
 */
package app.ui.events;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ViewHolderComingSoonBinding;

public final class ComingSoonViewHolder extends RecyclerView.ViewHolder {
    public final ViewHolderComingSoonBinding binding;

    public ComingSoonViewHolder(View view) {
        super(view);
        ViewDataBinding dataBinder = DataBindingUtil.bind(view);
        this.binding = (ViewHolderComingSoonBinding) dataBinder;
    }
}
