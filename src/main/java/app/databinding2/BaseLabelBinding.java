package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in.
 */
public abstract class BaseLabelBinding extends ViewDataBinding {

	public final ConstraintLayout rootLayout;
	public final TextView titleText;
	public final TextView title;

	public BaseLabelBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, TextView titleText) {
		super(_bindingComponent, _root, 0);
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.title = this.titleText;
	}
}
