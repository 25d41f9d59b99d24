/*
 * Holds one main-category row's binding, whose root becomes the item view, and the
 * SubCategoryAdapter whose chosen ids and callback wiring each bind uses.
 */
package questionnaire;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.TextListBaseBinding;

public final class SubCategoryViewHolder extends RecyclerView.ViewHolder {
    public final SubCategoryAdapter adapter;
    public final TextListBaseBinding binding;

    public SubCategoryViewHolder(SubCategoryAdapter adapter, TextListBaseBinding textListBaseBinding) {
        super(textListBaseBinding.mRoot);
        this.adapter = adapter;
        this.binding = textListBaseBinding;
    }
}
