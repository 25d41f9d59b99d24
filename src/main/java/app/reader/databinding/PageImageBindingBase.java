/*
 * Holds the page ImageView, fixed at construction, and a settable pageItem that PageImageBinding
 * reads when it binds the image's click listener.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.reader.SelectionActionViewHolder;

public abstract class PageImageBindingBase extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;

    public final ImageView pageImage;

    public SelectionActionViewHolder pageItem;

    public PageImageBindingBase(Object obj, View view, ImageView imageView) {
        super(obj, view, 0);
        this.pageImage = imageView;
    }
}
