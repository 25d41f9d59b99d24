/*
 * Holds one trailing loader row. MelraLixAdapter builds its binding around the loading animation
 * view and reads that view back during bind.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.LoaderOrCategoryRowBinding;

public final class LoaderViewHolder extends RecyclerView.ViewHolder {
    public final LoaderOrCategoryRowBinding binding;

    public LoaderViewHolder(LoaderOrCategoryRowBinding simpleLayoutBinding2) {
        super(simpleLayoutBinding2.root);
        this.binding = simpleLayoutBinding2;
    }
}
