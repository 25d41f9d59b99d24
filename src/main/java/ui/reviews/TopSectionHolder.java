package ui.reviews;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SimpleLayoutBinding2;
import app.ui.adapter.ReadingItemsAdapter;

/**
 * Holds a bound layout plus the adapter that created it. Its ITEM_TYPE of 0 is the same value
 * ContentSectionHolder uses.
 */
public final class TopSectionHolder extends RecyclerView.ViewHolder {
    public static final int ITEM_TYPE = 0;
    public final SimpleLayoutBinding2 binding;
    public final ReadingItemsAdapter parentBinding;

    public TopSectionHolder(ReadingItemsAdapter parentBinding, SimpleLayoutBinding2 binding) {
        super(binding.root);
        this.parentBinding = parentBinding;
        this.binding = binding;
    }
}
