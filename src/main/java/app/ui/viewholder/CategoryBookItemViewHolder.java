/*
 * Holds a category book row: it keeps the caller's ActionSource and binds the item view to the
 * single_categoty_book layout as a RatingItemBinding.
 */
package app.ui.viewholder;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;

import app.databinding2.RatingItemBinding;
import app.parcel.ActionSource;
import kotlin.jvm.internal.Intrinsics;


public final class CategoryBookItemViewHolder extends RecyclerView.ViewHolder {
    public final ActionSource actionSource;
    public final RatingItemBinding binding;
    public static final int VIEW_TYPE = 0;

    public CategoryBookItemViewHolder(View itemView, ActionSource actionSource) {
        super(itemView);
        // A null actionSource throws here, before anything is bound.
        Intrinsics.checkNotNullParameter(actionSource, "actionSource");
        this.actionSource = actionSource;
        int defaultState = RatingItemBinding.DEFAULT_STATE;
        DataBinderMapperImpl mapper = DataBindingUtil.mapper;
        // The item view must come from single_categoty_book, since the result is cast to
        // RatingItemBinding; its container is then passed to g_2.o0.
        this.binding = (RatingItemBinding) ViewDataBinding.bind(itemView, R.layout.single_categoty_book, null);
        com.bumptech.glide.g_2.o0(this.binding.container);
    }
}
