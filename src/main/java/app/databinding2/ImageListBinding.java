/*
 * Holds an ImageView, a RecyclerView and title and subtitle TextViews, plus an adapter field of
 * type WriterBooksFragment that stays null until a caller sets it. booksList and sortTitle are
 * second names for recyclerView and titleText.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.books.WriterBooksFragment;
import androidx.databinding.ViewDataBinding;

public abstract class ImageListBinding extends ViewDataBinding {

	public final ImageView imageView;
	public final RecyclerView recyclerView;
	public final RecyclerView booksList;
	public final TextView titleText;
	public final TextView sortTitle;
	public final TextView subtitleText;

	public WriterBooksFragment adapter;

	public ImageListBinding(View _root, ImageView imageView, TextView titleText, TextView subtitleText, RecyclerView recyclerView, Object _bindingComponent) {
		// The binding component comes last in this constructor's parameters but first in the call
		// to super.
		super(_bindingComponent, _root, 0);
		this.imageView = imageView;
		this.recyclerView = recyclerView;
		this.booksList = this.recyclerView;
		this.titleText = titleText;
		this.sortTitle = this.titleText;
		this.subtitleText = subtitleText;
	}
}
