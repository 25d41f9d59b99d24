/*
 * Wraps a SimilarBooksBinding as a RecyclerView view holder, using its root constraint layout as
 * the item view and keeping the binding for later use.
 */
package ui.reviews;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SimilarBooksBinding;

public final class BindingHolder extends RecyclerView.ViewHolder {
    public final SimilarBooksBinding binding;

    public BindingHolder(SimilarBooksBinding binding) {
        super(binding.getRootConstraintLayout());
        this.binding = binding;
    }
}
