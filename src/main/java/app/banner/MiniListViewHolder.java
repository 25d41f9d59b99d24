/*
 * Minimal holder that binds the mini-list row layout and keeps the hosting activity; the
 * constructor does nothing else.
 */
package app.banner;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.databinding2.ListContainerBaseBinding;
import com.bellador.app.R;

public final class MiniListViewHolder extends RecyclerView.ViewHolder {
    public final FragmentActivity activity;
    public final ListContainerBaseBinding binding;

    public MiniListViewHolder(View view, FragmentActivity activity) {
        super(view);
        this.activity = activity;
        // ViewDataBinding.bind attaches a binding to the view passed in rather than inflating a
        // new one.
        ListContainerBaseBinding binding = (ListContainerBaseBinding) ViewDataBinding.bind(view, R.layout.view_holder_mini_list, null);
        this.binding = binding;
    }
}
