/*
 * RecyclerView holder for one search result. It keeps the click listener, binds the item view to
 * the reader_search_result_cell layout and sets itself as the binding's presenter. The
 * SelectionState it shows is stored in item, which starts null and is assigned after construction.
 */
package app.ui.reader;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

import app.reader.adapter.SearchClickListener;

import app.reader.databinding.SearchResultItemBaseBinding;
import app.reader.databinding.SearchResultItemBinding;

import app.reader.model.SelectionState;

import androidx.databinding.ViewDataBinding;

import runtime.Intrinsics;

public final class SearchResultViewHolder extends RecyclerView.ViewHolder {

    public final SearchResultItemBaseBinding binding;
    public SelectionState item;
    public final SearchClickListener onSearchItemClicked;

    public SearchResultViewHolder(View itemView, SearchClickListener onSearchItemClicked) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(onSearchItemClicked, "onSearchItemClicked");
        this.onSearchItemClicked = onSearchItemClicked;
        this.binding = (SearchResultItemBaseBinding) ViewDataBinding.bind(itemView, R.layout.reader_search_result_cell, null);
        // Attach this holder to the binding and schedule a rebind.
        SearchResultItemBinding bindingImpl = (SearchResultItemBinding) this.binding;
        // The presenter is attached before the dirty bit is set and the rebind requested, so the
        // pending rebind reads this holder rather than an empty presenter.
        bindingImpl.presenter = this;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
    }
}
