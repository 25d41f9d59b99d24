/*
 * Abstract binding that holds a single ImageView, observes no fields and has DEFAULT_STATE fixed
 * at 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding
extends ViewDataBinding {
    public static final int DEFAULT_STATE;
    public final ImageView imageView;

    static {
        DEFAULT_STATE = 0;
    }

    public ImageOnlyBinding(Object object, View view, ImageView imageView) {
        super(object, view, 0);
        this.imageView = imageView;
    }
}
