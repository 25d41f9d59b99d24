/*
 * Abstract binding base for a bookmark layout. It holds an action image and a RecyclerView passed
 * in by a subclass, plus a BookmarksFragment that ReaderBookmarkBinding sets as the image's click
 * target.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.reader.fragment.BookmarksFragment;
import androidx.databinding.ViewDataBinding;

public abstract class BookmarkItemBaseBinding extends ViewDataBinding {

    public final ImageView actionImage;

    public final RecyclerView bookmarksList;
    public BookmarksFragment item;

    public BookmarkItemBaseBinding(Object obj, View view, ImageView imageView, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.actionImage = imageView;
        this.bookmarksList = recyclerView;
    }
}
