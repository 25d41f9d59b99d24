package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.custom_view.headers.GlobalBarView;

import n2.e_2;

/**
 * Holds a list and a GlobalBarView. Both are final and are set once in the constructor.
 */
public abstract class FragmentSeeMoreBinding extends e_2 {

	public final RecyclerView list;
	public final RecyclerView bookRv;
	public final GlobalBarView globalBar;

	public FragmentSeeMoreBinding(Object _bindingComponent, View _root, RecyclerView list, GlobalBarView globalBar) {
		super(_root, 0, _bindingComponent);
		this.list = list;
		this.bookRv = this.list;
		this.globalBar = globalBar;
	}
}
