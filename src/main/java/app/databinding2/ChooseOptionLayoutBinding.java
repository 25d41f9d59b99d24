package app.databinding2;

import android.view.View;
import app.adapter.ChooseOptionViewHolder;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in. holder is the bound row.
 */
public abstract class ChooseOptionLayoutBinding extends ViewDataBinding {

	public final ImageView checkBox;
	public final ImageView iconImage;
	public final View line;
	public final View divider;
	public final TextView titleText;
	public ChooseOptionViewHolder holder;

	public ChooseOptionLayoutBinding(Object _bindingComponent, View _root, ImageView checkBox, View line, TextView titleText) {
		super(_bindingComponent, _root, 0);
		this.checkBox = checkBox;
		this.iconImage = this.checkBox;
		this.line = line;
		this.divider = this.line;
		this.titleText = titleText;
	}
}
