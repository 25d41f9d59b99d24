/*
 * Holds one book row of a single-category list. It binds the single_categoty_book layout to the
 * item view as a RatingItemBinding. It keeps the ActionSource that ActionClickListener case 0
 * passes to AppNavigator.launchAction when the book is clicked.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RatingItemBinding;
import app.parcel.ActionSource;

import com.bellador.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class SingleCategoryBookViewHolder extends RecyclerView.ViewHolder {
    public final ActionSource actionSource;

    public final RatingItemBinding binding;
    public SingleCategoryBookViewHolder(View v, Activity activity, ActionSource actionSource) {
        super(v);

        Intrinsics.checkNotNullParameter(actionSource, "actionSource");

        this.actionSource = actionSource;
        DataBinderMapperImpl dataBinderMapper = DataBindingUtil.mapper;
        binding = (RatingItemBinding) ViewDataBinding.bind(v, R.layout.single_categoty_book, null);
    }
}
