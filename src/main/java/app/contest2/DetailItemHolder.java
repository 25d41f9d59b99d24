package app.contest2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ContestTransactionDetailViewHolderBinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row holder for a detail text pair.
 */
public final class DetailItemHolder extends RecyclerView.ViewHolder {

    public final ContestTransactionDetailViewHolderBinding binding;

    public DetailItemHolder(View view) {
        super(view);
        // Same rule as the section holder: the row is bound here, and the binding must be a
        // ContestTransactionDetailViewHolderBinding.
        ViewDataBinding dataBinding = DataBindingUtil.bind(view);
        Intrinsics.checkNotNull(dataBinding);
        this.binding = (ContestTransactionDetailViewHolderBinding) dataBinding;
    }
}
