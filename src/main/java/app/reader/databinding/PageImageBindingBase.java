package app.reader.databinding;

import android.view.View;
import android.widget.ImageView;

import app.ui.reader.SelectionActionViewHolder;

public abstract class PageImageBindingBase extends n2.e_2 {
    public static final int DEFAULT_STATE = 0;

    public final ImageView pageImage;

    /**
     * PageImageBinding copies this holder into the page image's click delegate. A null value
     * clears the listener.
     */
    public SelectionActionViewHolder pageItem;

    public PageImageBindingBase(Object obj, View view, ImageView imageView) {
        super(view, 0, obj);
        this.pageImage = imageView;
    }
}
