/*
 * Holds one reading achievement card, created by MelraLixAdapter outside BOOKS mode. Bind fills
 * its binding and passes the stored adapter to the click listener.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ReviewCardBinding;

public final class ReadingAchievementViewHolder extends RecyclerView.ViewHolder {
    public final MelraLixAdapter adapter;
    public final ReviewCardBinding binding;

    public ReadingAchievementViewHolder(MelraLixAdapter melraLixAdapter, ReviewCardBinding reviewCardBinding) {
        super(reviewCardBinding.getRoot());
        this.adapter = melraLixAdapter;
        this.binding = reviewCardBinding;
    }
}
