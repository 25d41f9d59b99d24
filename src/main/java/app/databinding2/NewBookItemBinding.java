package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import n2.e_2;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in.
 */
public abstract class NewBookItemBinding extends e_2 {

	public final ImageView iconImage;
	public final TextView titleText;
	public final TextView subtitleText;
	public final RatingBar ratingBar;
	public final ConstraintLayout rootLayout;

	public NewBookItemBinding(Object _bindingComponent, View _root, ImageView iconImage, TextView titleText, TextView subtitleText, RatingBar ratingBar, ConstraintLayout rootLayout) {
		super(_root, 0, _bindingComponent);
		this.iconImage = iconImage;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.ratingBar = ratingBar;
		this.rootLayout = rootLayout;
	}
}
