package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import n2.e_2;

/**
 * Base holding a single image view.
 */
public abstract class ImageOnlyBinding
extends e_2 {
    /**
     * Always 0, set once in the static block.
     */
    public static final int DEFAULT_STATE;
    public final ImageView imageView;

    static {
        DEFAULT_STATE = 0;
    }

    public ImageOnlyBinding(Object object, View view, ImageView imageView) {
        super(view, 0, object);
        this.imageView = imageView;
    }
}
