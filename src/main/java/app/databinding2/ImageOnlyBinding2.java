package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import n2.e_2;

public abstract class ImageOnlyBinding2 extends e_2 {
    public final ImageView imageView;

    /**
     * Stores the single image view and hands the component to the superclass.
     */
    public ImageOnlyBinding2(Object component, View view, ImageView imageView) {
        super(view, 0, component);
        this.imageView = imageView;

    }



}
