/*
 * Holds three TextViews of a layout, each set once by a subclass through the constructor.
 * DEFAULT_VALUE is a constant fixed at 0 in the static block.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelsBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE;

	public final TextView firstLabel;
	public final TextView secondLabel;
	public final TextView thirdLabel;

	static {
		DEFAULT_VALUE = 0;
	}

	public LabelsBinding(Object _bindingComponent, View _root, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
		super(_bindingComponent, _root, 0);
		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
		this.thirdLabel = thirdLabel;
	}
}
