/*
 * Shows filter choices as single-text rows. Each FiltrationItem's title fills a row, and its
 * selected flag picks between a stroked and an unstroked rounded background. Every
 * FiltrationViewHolder it creates gets the adapter's listener. Both items and listener are public
 * fields that must be set before the RecyclerView asks for rows, because getItemCount reads items
 * directly and a null list throws.
 */
package app.ui.events;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SingleTextBinding;

import com.bellador.app.R;

import util.BindingUtils;

import java.util.ArrayList;

public final class FiltrationAdapter extends RecyclerView.Adapter {
    public ArrayList<FiltrationItem> items;
    public EventsFilterCallbacks listener;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FiltrationViewHolder holder = (FiltrationViewHolder) viewHolder;
        Object obj = this.items.get(i);
        FiltrationItem item = (FiltrationItem) obj;
        holder.item = item;
        SingleTextBinding singleTextBinding = holder.binding;
        singleTextBinding.textView.setText(item.title);
        // Both branches set a background, so a recycled row that showed a selected item loses its
        // stroke when rebound to an unselected one.
        if (item.selected) {
            singleTextBinding.textView.setBackgroundResource(R.drawable.white_corner_8_with_stroke);
        } else {
            singleTextBinding.textView.setBackgroundResource(R.drawable.white_corner_8_without_stroke);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View inflate = BindingUtils.inflate(parent, R.layout.view_holder_filtration, parent, false, "from(parent.context).inf…_filtration,parent,false)");
        return new FiltrationViewHolder(inflate, this.listener);
    }
}
