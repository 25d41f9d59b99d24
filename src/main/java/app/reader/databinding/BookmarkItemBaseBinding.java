package app.reader.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.reader.fragment.BookmarksFragment;
import n2.e_2;

/**
 * Base for the bookmarks panel, with an action image and a list. item is a BookmarksFragment that
 * the subclass reads when it wires the image click.
 */
public abstract class BookmarkItemBaseBinding extends e_2 {

    public final ImageView actionImage;

    public final RecyclerView bookmarksList;
    public BookmarksFragment item;

    public BookmarkItemBaseBinding(Object obj, View view, ImageView imageView, RecyclerView recyclerView) {
        super(view, 0, obj);
        this.actionImage = imageView;
        this.bookmarksList = recyclerView;
    }
}
