package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import debug.DebugListsFragment;

import androidx.databinding.ViewDataBinding;

/**
 * A base binding of the generated kind: it holds the views of its layout, which the subclass maps and hands in. presenter is the bound debug screen.
 */
public abstract class BaseListBinding extends ViewDataBinding {

	public final RecyclerView debugRv;
	public final TextView subtitleView;
	public final TextView titleView;
	public DebugListsFragment presenter;

	public BaseListBinding(Object _bindingComponent, View _root, RecyclerView debugRv, TextView subtitleView, TextView titleView) {
		super(_bindingComponent, _root, 0);
		this.debugRv = debugRv;
		this.subtitleView = subtitleView;
		this.titleView = titleView;
	}
}
