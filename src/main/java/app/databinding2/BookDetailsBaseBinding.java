package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;

import androidx.databinding.ViewDataBinding;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in.
 */
public abstract class BookDetailsBaseBinding extends ViewDataBinding {

	public final LinearLayout allDetailsContainer;
	public final RecyclerView bookCategories;
	public final HelveticaTextView bookDescription;

	public BookDetailsBaseBinding(View _root, LinearLayout allDetailsContainer, RecyclerView bookCategories, HelveticaTextView bookDescription, Object _bindingComponent) {
		super(_bindingComponent, _root, 0);
		this.allDetailsContainer = allDetailsContainer;
		this.bookCategories = bookCategories;
		this.bookDescription = bookDescription;
	}
}
