package app.ui.events;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SingleTextBinding2;

public final class GroupedEventNameViewHolder extends RecyclerView.ViewHolder {
    public final SingleTextBinding2 binding;

    public GroupedEventNameViewHolder(View view) {
        super(view);
        n2.e_2 dataBinder = DataBindingUtil.bind(view);
        this.binding = (SingleTextBinding2) dataBinder;
    }
}
