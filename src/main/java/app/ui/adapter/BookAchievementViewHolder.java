/*
 * Holds one book achievement card. MelraLixAdapter creates it in BOOKS mode, fills its binding
 * during bind, and passes the stored adapter to the click listener.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ProgressCardBaseBinding;

public final class BookAchievementViewHolder extends RecyclerView.ViewHolder {
    public static final int BOOK_TYPE = 0;
    public final MelraLixAdapter adapter;
    public final ProgressCardBaseBinding binding;

    public BookAchievementViewHolder(MelraLixAdapter melraLixAdapter, ProgressCardBaseBinding progressCardBaseBinding) {
        super(progressCardBaseBinding.getRoot());
        this.adapter = melraLixAdapter;
        this.binding = progressCardBaseBinding;
    }
}
