/*
 * Abstract binding base that holds a layout's list, its empty-state view, a title and a parent
 * ConstraintLayout. It passes 0 as the third argument to ViewDataBinding and has no bound
 * variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.custom_view.library.MyLibraryEmptyReadListView;

import androidx.databinding.ViewDataBinding;

public abstract class LibraryListBinding extends ViewDataBinding {

	public LibraryListBinding(Object component, View root, RecyclerView list, MyLibraryEmptyReadListView emptyView, TextView title, ConstraintLayout parent) {
		super(component, root, 0);
		this.list = list;
		this.emptyView = emptyView;
		this.title = title;
		// This root is the parent ConstraintLayout argument, a field separate from the View root
		// passed to super.
		this.root = parent;
	}

	public final RecyclerView list;
	public final MyLibraryEmptyReadListView emptyView;
	public final TextView title;
	public final ConstraintLayout root;
}
