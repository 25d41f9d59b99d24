package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import n2.e_2;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in.
 */
public abstract class SearchHistoryItemBinding extends e_2 {

	public final ImageView deleteImage;
	public final ImageView iconImage;
	public final TextView queryText;

	public SearchHistoryItemBinding(Object _bindingComponent, View _root, ImageView deleteImage, ImageView iconImage, TextView queryText) {
		super(_root, 0, _bindingComponent);
		this.deleteImage = deleteImage;
		this.iconImage = iconImage;
		this.queryText = queryText;
	}
}
