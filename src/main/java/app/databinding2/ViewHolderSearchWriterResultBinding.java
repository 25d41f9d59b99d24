package app.databinding2;

import android.view.View;
import app.ui.viewholder.AuthorViewHolder;
import android.widget.ImageView;
import android.widget.TextView;
import com.willy.ratingbar.BaseRatingBar;

import androidx.databinding.ViewDataBinding;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in. viewHolder is the bound row.
 */
public abstract class ViewHolderSearchWriterResultBinding extends ViewDataBinding {

	/** Read by AuthorViewHolder only to force this class's initialisation. */
	public static final int defaultState = 0;
	public final ImageView logoImage;
	public final TextView numberText;
	public final TextView titleText;
	public final ImageView resultImage;
	public final TextView nameText;
	public final TextView authorText;
	public final BaseRatingBar ratingBar;
	public AuthorViewHolder viewHolder;

	public ViewHolderSearchWriterResultBinding(Object _bindingComponent, View _root, ImageView logoImage, TextView numberText, ImageView resultImage, TextView nameText, BaseRatingBar ratingBar) {
		super(_bindingComponent, _root, 0);
		this.logoImage = logoImage;
		this.numberText = numberText;
		this.titleText = this.numberText;
		this.resultImage = resultImage;
		this.nameText = nameText;
		this.authorText = this.nameText;
		this.ratingBar = ratingBar;
	}
}
