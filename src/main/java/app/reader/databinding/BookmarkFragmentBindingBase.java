package app.reader.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.reader.fragment.HighlightsFragment;

public abstract class BookmarkFragmentBindingBase extends n2.e_2 {

    public final ImageView bookmarkImage;
    public final RecyclerView bookmarkRecycler;

    /**
     * Click target for BookmarkFragmentBinding. While it is null, clicks on the bookmark image do
     * nothing.
     */
    public HighlightsFragment adapterListener;

    public BookmarkFragmentBindingBase(Object obj, View view, ImageView imageView, RecyclerView recyclerView) {
        super(view, 0, obj);
        this.bookmarkImage = imageView;
        this.bookmarkRecycler = recyclerView;
    }
}
