package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in.
 */
public abstract class NewBookItemBinding extends ViewDataBinding {

	public final ImageView iconImage;
	public final TextView titleText;
	public final TextView subtitleText;
	public final RatingBar ratingBar;
	public final ConstraintLayout rootLayout;

	public NewBookItemBinding(Object _bindingComponent, View _root, ImageView iconImage, TextView titleText, TextView subtitleText, RatingBar ratingBar, ConstraintLayout rootLayout) {
		super(_bindingComponent, _root, 0);
		this.iconImage = iconImage;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.ratingBar = ratingBar;
		this.rootLayout = rootLayout;
	}
}
