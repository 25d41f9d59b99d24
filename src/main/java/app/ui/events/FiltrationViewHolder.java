/*
 * Wraps a single filter-choice row: the constructor binds the view as a SingleTextBinding, keeps
 * the filter callbacks, and sets itself as the binding's viewModel so the layout can reach item
 * and listener. FiltrationAdapter assigns item and sets the text and background on each bind.
 */
package app.ui.events;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SingleTextBinding;
import app.databinding2.FiltrationItemBinding;

import com.bumptech.glide.g_2;

public final class FiltrationViewHolder extends RecyclerView.ViewHolder {
    public final SingleTextBinding binding;
    public final EventsFilterCallbacks listener;
    /**
     * Null until FiltrationAdapter first binds this holder, then replaced on every rebind.
     */
    public FiltrationItem item;

    public FiltrationViewHolder(View view, EventsFilterCallbacks onFiltrationItemClicked) {
        super(view);
        this.listener = onFiltrationItemClicked;
        ViewDataBinding dataBinder = DataBindingUtil.bind(view);
        this.binding = (SingleTextBinding) dataBinder;
        // Set this holder as the layout's variable and schedule a rebind.
        FiltrationItemBinding bindingImpl = (FiltrationItemBinding) this.binding;
        bindingImpl.viewModel = this;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
        TextView textView = this.binding.textView;
        g_2.o0(textView);
    }
}
