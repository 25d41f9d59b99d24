package app.databinding2;

import android.view.View;
import app.banner.TopLevelCategoryViewHolder;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in. holder is the bound row.
 */
public abstract class ListFragmentBinding extends ViewDataBinding {

	public final TextView emptyText;
	public final ConstraintLayout rootLayout;
	public final RecyclerView topCategoriesRv;
	public final RecyclerView recyclerView;
	public TopLevelCategoryViewHolder holder;

	public ListFragmentBinding(View _root, TextView emptyText, ConstraintLayout rootLayout, RecyclerView topCategoriesRv, Object _bindingComponent) {
		super(_bindingComponent, _root, 0);
		this.emptyText = emptyText;
		this.rootLayout = rootLayout;
		this.topCategoriesRv = topCategoriesRv;
		this.recyclerView = this.topCategoriesRv;
	}
}
