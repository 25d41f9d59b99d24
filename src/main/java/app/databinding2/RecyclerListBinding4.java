package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.member.MemberDetailFragment;

/**
 * mViewModel starts null and is set later. The four view fields are final and set once by the
 * constructor.
 */
public abstract class RecyclerListBinding4 extends n2.e_2 {

    public MemberDetailFragment mViewModel;
    public final ConstraintLayout rootLayout;
    public final RecyclerView listView;
    public final View divider;
    public final TextView emptyText;

    /**
     * divider takes any View, so its type is not checked against the layout.
     */
    public RecyclerListBinding4(final Object bindingComponent, final View root, final ConstraintLayout constraintLayout, final RecyclerView recyclerView, final View view, final TextView textView) {
        super(root, 0, bindingComponent);
        this.rootLayout = constraintLayout;
        this.listView = recyclerView;
        this.divider = view;
        this.emptyText = textView;
    }
}
