package app.databinding2;

import android.view.View;
import app.banner.TopLevelCategoryViewHolder;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import n2.e_2;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in. holder is the bound row.
 */
public abstract class ListFragmentBinding extends e_2 {

	public final TextView emptyText;
	public final ConstraintLayout rootLayout;
	public final RecyclerView topCategoriesRv;
	public final RecyclerView recyclerView;
	public TopLevelCategoryViewHolder holder;

	public ListFragmentBinding(View _root, TextView emptyText, ConstraintLayout rootLayout, RecyclerView topCategoriesRv, Object _bindingComponent) {
		super(_root, 0, _bindingComponent);
		this.emptyText = emptyText;
		this.rootLayout = rootLayout;
		this.topCategoriesRv = topCategoriesRv;
		this.recyclerView = this.topCategoriesRv;
	}
}
