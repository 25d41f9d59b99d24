/*
 * View holder around a LoaderOrCategoryRowBinding, rooted at the binding's root, that also keeps a
 * ReadingItemsAdapter in the field named parentBinding; ITEM_TYPE is zero.
 */
package ui.reviews;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.LoaderOrCategoryRowBinding;
import app.ui.adapter.ReadingItemsAdapter;

public final class TopSectionHolder extends RecyclerView.ViewHolder {
    public static final int ITEM_TYPE = 0;
    public final LoaderOrCategoryRowBinding binding;
    public final ReadingItemsAdapter parentBinding;

    public TopSectionHolder(ReadingItemsAdapter parentBinding, LoaderOrCategoryRowBinding binding) {
        super(binding.root);
        this.parentBinding = parentBinding;
        this.binding = binding;
    }
}
