/*
 * Holds one questionnaire category chip: its PointItemBinding, whose root frame becomes the item
 * view, and the owning adapter, which onBindViewHolder reads.
 */
package questionnaire;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.PointItemBinding;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final PointItemBinding binding;
    public final CategoryAdapter adapter;

    public CategoryViewHolder(CategoryAdapter adapter, PointItemBinding binding) {
        super((FrameLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
