/*
 * View holder for one rating row that keeps the row's SimilarBooksBinding and the owning
 * RatingsAdapter, whose totalRatings is read when the row is bound.
 */
package ui.reviews;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SimilarBooksBinding;

public final class RatingViewHolder extends RecyclerView.ViewHolder {
    public final RatingsAdapter adapter;
    public final SimilarBooksBinding binding;

    public RatingViewHolder(RatingsAdapter adapter, SimilarBooksBinding binding) {
        super(binding.getRootConstraintLayout());
        this.adapter = adapter;
        this.binding = binding;
    }
}
