/*
 * Abstract binding for a list screen that stores a root ConstraintLayout, a RecyclerView, a
 * divider view, an empty-state text and the fragment it is bound to. creationFragmentDragCard is
 * the same object as rootLayout, and shadeView is the same object as divider. Setting the fragment
 * stores it and requests a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.help.ChoseFromFragment;

public abstract class ChoseFromFragmentBinding extends ViewDataBinding {

    public ChoseFromFragment mViewModel;

    /** The bound fragment under the name the choose-from screen sets it by. */
    public ChoseFromFragment getFragment() {
        return mViewModel;
    }

    /**
     * invalidateAll runs after the store on every call, so a rebind is requested even when the
     * same fragment is set again.
     */
    public void setFragment(ChoseFromFragment fragment) {
        this.mViewModel = fragment;
        invalidateAll();
    }
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout creationFragmentDragCard;
    public final RecyclerView listView;
    public final View divider;
    public final View shadeView;
    public final TextView emptyText;

    public ChoseFromFragmentBinding(final Object bindingComponent, final View root, final ConstraintLayout constraintLayout, final RecyclerView recyclerView, final View view, final TextView textView) {
        // Passes 0 observed fields. mViewModel is not set here and stays null until setFragment is
        // called.
        super(bindingComponent, root, 0);
        this.rootLayout = constraintLayout;
        this.creationFragmentDragCard = this.rootLayout;
        this.listView = recyclerView;
        this.divider = view;
        this.shadeView = this.divider;
        this.emptyText = textView;
    }
}
