/*
 * Holds one badge row: the inflated binding that onBindViewHolder fills, and the owning adapter so
 * binding can read its compact flag.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.BookItemBaseBinding;

public final class BadgeViewHolder extends RecyclerView.ViewHolder {
    public final BadgesAdapter adapter;
    public final BookItemBaseBinding binding;

    public BadgeViewHolder(BadgesAdapter badgesAdapter, BookItemBaseBinding profileBadgesRvItemBinding) {
        super(profileBadgesRvItemBinding.getRoot());
        this.adapter = badgesAdapter;
        this.binding = profileBadgesRvItemBinding;
    }
}
