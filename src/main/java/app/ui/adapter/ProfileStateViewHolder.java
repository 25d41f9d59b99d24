/*
 * Holds one row for ReadingItemsAdapter, keeping the section binding to fill and the owning
 * adapter. The constructor takes the row's root view from the binding.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SectionTitleBinding;

public final class ProfileStateViewHolder extends RecyclerView.ViewHolder {
    public static final int ACHIEVEMENT_TYPE = 0;
    public final ReadingItemsAdapter adapter;
    public final SectionTitleBinding binding;

    public ProfileStateViewHolder(ReadingItemsAdapter adapter, SectionTitleBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
