package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import n2.e_2;

/**
 * Holds a single ImageView found at inflation. Subclasses supply the binding logic.
 */
public abstract class ImageBindingBase extends e_2 {
	public static final int baseFlags = 0;
	public final ImageView imageView;
	public ImageBindingBase(Object component, View root, ImageView imageView) {
		super(root, 0, component);
		this.imageView = imageView;
	}
}
