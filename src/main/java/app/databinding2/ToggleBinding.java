package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatToggleButton;

import androidx.databinding.ViewDataBinding;

/**
 * All fields but toggleBar are final and are set once in the constructor; a subclass sets
 * toggleBar once its nested binding is built.
 */
public abstract class ToggleBinding extends ViewDataBinding {

	public final RelativeLayout container;
	/**
	 * This is a nested ReviewItemBinding, not a View. It is stored exactly as passed in.
	 */
	public ReviewItemBinding toggleBar;
	public final AppCompatToggleButton toggleButton;
	public final FrameLayout leftFrame;
	public final FrameLayout rightFrame;
	public final TextView labelText;

	public ToggleBinding(Object _bindingComponent, View _root, RelativeLayout container, ReviewItemBinding toggleBar, AppCompatToggleButton toggleButton, FrameLayout leftFrame, FrameLayout rightFrame, TextView labelText) {
		super(_bindingComponent, _root, 0);
		this.container = container;
		this.toggleBar = toggleBar;
		this.toggleButton = toggleButton;
		this.leftFrame = leftFrame;
		this.rightFrame = rightFrame;
		this.labelText = labelText;
	}
}
