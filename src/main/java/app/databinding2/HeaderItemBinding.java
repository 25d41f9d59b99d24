/*
 * Holds four views of a header row and exposes each under two names: divider is bottomLine,
 * titleText is deviceLimitLinkDate, subtitleText is deviceLimitName and valueText is
 * unlinkDeviceButton.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in.
 */
public abstract class HeaderItemBinding extends ViewDataBinding {

	public static final int defaultState = 0;

	public final View bottomLine;
	public final View divider;
	public final TextView deviceLimitLinkDate;
	public final TextView titleText;
	public final TextView deviceLimitName;
	public final TextView subtitleText;
	public final TextView unlinkDeviceButton;
	public final TextView valueText;

	public HeaderItemBinding(Object _bindingComponent, View _root, View bottomLine, TextView deviceLimitLinkDate, TextView deviceLimitName, TextView unlinkDeviceButton) {
		// Zero observed local fields are declared.
		super(_bindingComponent, _root, 0);
		this.bottomLine = bottomLine;
		// Each alias is read from the field just set, so both names always hold the same view
		// instance.
		this.divider = this.bottomLine;
		this.deviceLimitLinkDate = deviceLimitLinkDate;
		this.titleText = this.deviceLimitLinkDate;
		this.deviceLimitName = deviceLimitName;
		this.subtitleText = this.deviceLimitName;
		this.unlinkDeviceButton = unlinkDeviceButton;
		this.valueText = this.unlinkDeviceButton;
	}
}
