package app.databinding2;

import android.view.View;
import androidx.fragment.app.Fragment;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in. fragment is the bound screen.
 */
public abstract class FragmentReaminingDaysCancelBinding extends ViewDataBinding {

	public final TextView titleText;
	public final TextView confrimAndNotCancel;
	public final TextView subtitleText;
	public final TextView valueText;
	public Fragment fragment;

	public FragmentReaminingDaysCancelBinding(Object _bindingComponent, View _root, TextView titleText, TextView subtitleText) {
		super(_bindingComponent, _root, 0);
		this.titleText = titleText;
		this.confrimAndNotCancel = this.titleText;
		this.subtitleText = subtitleText;
		this.valueText = this.subtitleText;
	}
}
