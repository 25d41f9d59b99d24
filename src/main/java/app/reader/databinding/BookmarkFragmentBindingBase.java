/*
 * Holds the bookmark layout's image and recycler, both fixed at construction. It also holds a
 * settable adapterListener, which the concrete binding reads when the image is clicked.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.reader.fragment.HighlightsFragment;

public abstract class BookmarkFragmentBindingBase extends ViewDataBinding {

    public final ImageView bookmarkImage;
    public final RecyclerView bookmarkRecycler;

    public HighlightsFragment adapterListener;

    public BookmarkFragmentBindingBase(Object obj, View view, ImageView imageView, RecyclerView recyclerView) {
        // The final 0 is the local field count, so no observable fields are tracked.
        super(obj, view, 0);
        this.bookmarkImage = imageView;
        this.bookmarkRecycler = recyclerView;
    }
}
