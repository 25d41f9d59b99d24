/*
 * Holds an ImageOnlyBinding as a RecyclerView view holder rooted at the binding's root view, and
 * keeps a MultiTypeAdapter reference in sectionModel; ITEM_TYPE is zero.
 */
package ui.reviews;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ImageOnlyBinding;
import app.library.adapter2.MultiTypeAdapter;

public final class ContentSectionHolder extends RecyclerView.ViewHolder {
    public static final int ITEM_TYPE = 0;
    public final ImageOnlyBinding binding;
    public final MultiTypeAdapter sectionModel;

    public ContentSectionHolder(MultiTypeAdapter sectionModel, ImageOnlyBinding binding) {
        super(binding.getRoot());
        this.sectionModel = sectionModel;
        this.binding = binding;
    }
}
