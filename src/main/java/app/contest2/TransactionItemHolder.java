package app.contest2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RecyclerSectionBinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row holder for a transaction section.
 */
public final class TransactionItemHolder extends RecyclerView.ViewHolder {

    public final RecyclerSectionBinding binding;

    public TransactionItemHolder(View view) {
        super(view);
        // Binds the inflated row (or takes the binding it already has). checkNotNull throws for a view
        // of no binding layout, and the cast fails if the layout has another binding type.
        ViewDataBinding dataBinding = DataBindingUtil.bind(view);
        Intrinsics.checkNotNull(dataBinding);
        this.binding = (RecyclerSectionBinding) dataBinding;
    }
}
