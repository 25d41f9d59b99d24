package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import n2.e_2;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in.
 */
public abstract class RecommendationItemBinding extends e_2 {

	public final RecyclerView booksHorizontalList;
	public final TextView categoryDescription;
	public final TextView categoryName;
	public final ConstraintLayout container;
	public final ConstraintLayout moreContainer;

	public RecommendationItemBinding(Object _bindingComponent, View _root, RecyclerView booksHorizontalList, TextView categoryDescription, TextView categoryName, ConstraintLayout container, ConstraintLayout moreContainer) {
		super(_root, 0, _bindingComponent);
		this.booksHorizontalList = booksHorizontalList;
		this.categoryDescription = categoryDescription;
		this.categoryName = categoryName;
		this.container = container;
		this.moreContainer = moreContainer;
	}
}
