/*
 * Abstract binding that holds a single ImageView and tracks no observable fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding2 extends ViewDataBinding {
    public final ImageView imageView;

    public ImageOnlyBinding2(Object component, View view, ImageView imageView) {
        super(component, view, 0);
        this.imageView = imageView;

    }



}
