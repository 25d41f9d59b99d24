/*
 * Abstract binding for a missing-books layout that keeps five views, two of them under a second
 * name, and one MissingBooksFragment variable that setBackActionListener() stores.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.ui.custom_view.headers.HeaderView;
import app.cancel.feedback.MissingBooksFragment;

public abstract class FragmentMissingBooksBinding extends ViewDataBinding {
    public final TextView countView;
    /**
     * Null until setBackActionListener() stores a fragment.
     */
    public MissingBooksFragment mViewModel;
    /** Sets the bound variable and rebinds every expression. */
    public void setBackActionListener(MissingBooksFragment value) {
        this.mViewModel = value;
        invalidateAll();
    }
    public final TextView messageView;
    public final TextView confrimAndNotCancel;
    public final RecyclerView listView;
    public final HeaderView headerView;
    public final TextView titleView;
    public final TextView confrimAndCancel;

    public FragmentMissingBooksBinding(final Object mine, final View view, final TextView titleView, final RecyclerView listView, final TextView countView, final TextView messageView, final HeaderView headerView) {
        // 0 is the local-field count handed to ViewDataBinding.
        super(mine, view, 0);
        this.titleView = titleView;
        // confrimAndCancel is the same view as titleView, not a separate one.
        this.confrimAndCancel = this.titleView;
        this.listView = listView;
        this.countView = countView;
        this.messageView = messageView;
        // Likewise, confrimAndNotCancel refers to the messageView object.
        this.confrimAndNotCancel = this.messageView;
        this.headerView = headerView;
    }
}
