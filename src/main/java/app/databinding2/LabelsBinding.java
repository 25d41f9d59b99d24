package app.databinding2;

import android.view.View;
import android.widget.TextView;

import n2.e_2;

public abstract class LabelsBinding extends e_2 {

	public static final int DEFAULT_VALUE;

	public final TextView firstLabel;
	public final TextView secondLabel;
	public final TextView thirdLabel;

	static {
		// Assigned in a static block, so it is not a compile-time constant. Other classes read its
		// value at run time instead of inlining it.
		DEFAULT_VALUE = 0;
	}

	public LabelsBinding(Object _bindingComponent, View _root, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
		super(_root, 0, _bindingComponent);
		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
		this.thirdLabel = thirdLabel;
	}
}
