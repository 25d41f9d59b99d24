/*
 * Pairs one inflated library book row with the MyLibraryAdapter that made it; the binding's root
 * becomes itemView, and bindItem reads both fields to wire the row's listeners.
 */
package app.library.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.BookItemBinding;

public final class LibraryItemViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable;
    public final MyLibraryAdapter adapter;
    public final BookItemBinding binding;

    static {
        $stable = 0;
    }

    public LibraryItemViewHolder(MyLibraryAdapter myLibraryAdapter, BookItemBinding bookItemBinding) {
        super(bookItemBinding.getRoot());
        this.adapter = myLibraryAdapter;
        this.binding = bookItemBinding;
    }
}
