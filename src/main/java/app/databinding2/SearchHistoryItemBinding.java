package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.viewholder.SearchHistoryViewHolder;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in.
 * The row's views are those of PosterItemBinding (delete image = backgroundImage, icon = posterImage,
 * query text = titleText), which the row holder and adapter use under those names.
 */
public abstract class SearchHistoryItemBinding extends PosterItemBinding {

	public final ImageView deleteImage;
	public final ImageView iconImage;
	public final TextView queryText;
	/** The row holder whose entry a click applies or deletes; set by the adapter after binding. */
	public SearchHistoryViewHolder viewHolder;

	public SearchHistoryItemBinding(Object _bindingComponent, View _root, ImageView deleteImage, ImageView iconImage, TextView queryText) {
		super(_bindingComponent, _root, deleteImage, iconImage, queryText);
		this.deleteImage = deleteImage;
		this.iconImage = iconImage;
		this.queryText = queryText;
	}
}
