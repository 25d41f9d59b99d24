/*
 * Base binding for a layout exposing a single ImageView that a generated subclass passes in, with
 * no observed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBindingBase extends ViewDataBinding {
	public static final int baseFlags = 0;
	public final ImageView imageView;
	public ImageBindingBase(Object component, View root, ImageView imageView) {
		super(component, root, 0);
		this.imageView = imageView;
	}
}
