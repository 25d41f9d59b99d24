/*
 * Abstract binding base holding a RecyclerView, an icon, a ConstraintLayout and a ViewPager2. It
 * has no bound variables or logic, only final references set once in the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;

public abstract class PagerBinding extends ViewDataBinding {

	public PagerBinding(Object component, View root, RecyclerView list, AppCompatImageView icon, ConstraintLayout parent, ViewPager2 pager) {
		super(component, root, 0);
		this.listRecyclerView = list;
		this.iconImage = icon;
		// contentLayout receives the argument named parent, not the root view.
		this.contentLayout = parent;
		this.pager = pager;
	}

	public final RecyclerView listRecyclerView;
	public final AppCompatImageView iconImage;
	public final ConstraintLayout contentLayout;
	public final ViewPager2 pager;
}
