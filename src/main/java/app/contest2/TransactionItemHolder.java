package app.contest2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RecyclerSectionBinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlinsupport.Intrinsics;

/**
 * Row holder for a transaction section.
 */
public final class TransactionItemHolder extends RecyclerView.ViewHolder {

    public final RecyclerSectionBinding binding;

    public TransactionItemHolder(View view) {
        super(view);
        // The view must already carry a binding. checkNotNull throws otherwise, and the cast fails
        // if the layout has another binding type.
        ViewDataBinding dataBinding = DataBindingUtil.getBinding(view);
        Intrinsics.checkNotNull(dataBinding);
        this.binding = (RecyclerSectionBinding) dataBinding;
    }
}
