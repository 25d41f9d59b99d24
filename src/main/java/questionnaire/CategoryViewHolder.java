package questionnaire;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SelectableItemBinding;

/**
 * Holds one category chip's binding and the adapter whose list and callbacks its click listeners
 * use.
 */
public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final SelectableItemBinding binding;
    public final CategoryAdapter adapter;

    public CategoryViewHolder(CategoryAdapter adapter, SelectableItemBinding binding) {
        super((FrameLayout) binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
