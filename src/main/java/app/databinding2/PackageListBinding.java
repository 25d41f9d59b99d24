/*
 * Holds a RecyclerView, title and subtitle TextViews and two ConstraintLayout containers passed in
 * by a subclass. The list is exposed under three names, list, recyclerView and listRecyclerView,
 * all assigned from the same argument, so any of them reaches one view. DEFAULT_VALUE is a
 * constant fixed at 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class PackageListBinding extends ViewDataBinding {

	public static final int DEFAULT_VALUE;

	public final RecyclerView list;
	public final RecyclerView recyclerView;
	public final RecyclerView listRecyclerView;
	public final TextView titleText;
	public final TextView subtitleText;
	public final ConstraintLayout firstContainer;
	public final ConstraintLayout secondContainer;

	static {
		DEFAULT_VALUE = 0;
	}

	public PackageListBinding(Object _bindingComponent, View _root, RecyclerView list, TextView titleText, TextView subtitleText, ConstraintLayout firstContainer, ConstraintLayout secondContainer) {
		super(_bindingComponent, _root, 0);
		this.list = list;
		this.recyclerView = this.list;
		this.listRecyclerView = this.list;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.firstContainer = firstContainer;
		this.secondContainer = secondContainer;
	}
}
