/*
 * Holds a writer row's views, each handed in once by the constructor, and a viewHolder that the
 * constructor leaves null for later assignment.
 */
package app.databinding2;

import android.view.View;
import writer2.WriterViewHolder;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in. viewHolder is the bound row.
 */
public abstract class ItemWriterBinding extends ViewDataBinding {

	public final TextView birthDeathText;
	public final TextView writerBio;
	public final ImageView writerImage;
	public final TextView writerName;
	public final TextView writerRating;
	public final RatingBar writerRatingBar;
	public final TextView writerRatingsCount;
	public final TextView writerReadersCount;
	public final TextView writerReviewsCount;
	public WriterViewHolder viewHolder;

	/**
	 * Seven of the nine views are TextViews, so arguments must come in exactly this parameter
	 * order; two swapped TextViews still compile and bind the wrong text.
	 */
	public ItemWriterBinding(Object _bindingComponent, View _root, TextView birthDeathText, TextView writerBio, ImageView writerImage, TextView writerName, TextView writerRating, RatingBar writerRatingBar, TextView writerRatingsCount, TextView writerReadersCount, TextView writerReviewsCount) {
		// The 0 tells ViewDataBinding that this binding observes no fields.
		super(_bindingComponent, _root, 0);
		this.birthDeathText = birthDeathText;
		this.writerBio = writerBio;
		// writerImage and writerRatingBar are the only parameters of their types, so passing
		// either in the wrong slot fails to compile.
		this.writerImage = writerImage;
		this.writerName = writerName;
		this.writerRating = writerRating;
		this.writerRatingBar = writerRatingBar;
		this.writerRatingsCount = writerRatingsCount;
		this.writerReadersCount = writerReadersCount;
		this.writerReviewsCount = writerReviewsCount;
	}
}
