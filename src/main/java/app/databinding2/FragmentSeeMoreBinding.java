/*
 * Holds the list RecyclerView and a GlobalBarView of a screen. bookRv is a second name for the
 * same RecyclerView, so both fields always refer to one view.
 */
package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.custom_view.headers.GlobalBarView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSeeMoreBinding extends ViewDataBinding {

	public final RecyclerView list;
	public final RecyclerView bookRv;
	public final GlobalBarView globalBar;

	public FragmentSeeMoreBinding(Object _bindingComponent, View _root, RecyclerView list, GlobalBarView globalBar) {
		super(_bindingComponent, _root, 0);
		this.list = list;
		this.bookRv = this.list;
		this.globalBar = globalBar;
	}
}
