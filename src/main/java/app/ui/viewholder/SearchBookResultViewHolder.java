/*
 * Binds a search result row to the view_holder_search_book_result layout and makes this holder the
 * binding's rating model. It keeps the search term in a final field. listOfWords is null-checked
 * but never stored. singleCategoryBook starts null.
 */
package app.ui.viewholder;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.content.SingleCategoryBook;
import com.bumptech.glide.g_2;

import app.databinding2.BookRatingBinding;
import app.databinding2.SearchBookItemBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;

public final class SearchBookResultViewHolder extends RecyclerView.ViewHolder {
    public final BookRatingBinding binding;
    public final String searchTerm;
    public SingleCategoryBook singleCategoryBook;

    public SearchBookResultViewHolder(View view, ArrayList listOfWords, String searchTerm) {
        super(view);
        // Both arguments are checked, so null for either makes construction throw.
        Intrinsics.checkNotNullParameter(listOfWords, "listOfWords");
        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
        this.searchTerm = searchTerm;
        // Reads force initialisation of the binding class and the binder mapper.
        int defaultFlags = BookRatingBinding.DEFAULT_VALUE;
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.mapper;
        // The bound object must be a SearchBookItemBinding as well, or the next cast throws
        // ClassCastException.
        this.binding = (BookRatingBinding) ViewDataBinding.bind(view, R.layout.view_holder_search_book_result, null);
        SearchBookItemBinding searchBookItemBinding = (SearchBookItemBinding) this.binding;
        searchBookItemBinding.ratingModel = this;

        // Marks the binding dirty under its lock, then notifies and requests a rebind so the
        // binding is evaluated with this holder as its model.
        synchronized (searchBookItemBinding) {
            searchBookItemBinding.mDirtyFlags |= 1;
        }
        searchBookItemBinding.notifyChange();
        searchBookItemBinding.requestRebind();
        View view2 = this.binding.mRoot;
        Intrinsics.checkNotNullExpressionValue(view2, "bi.root");
        g_2.o0(view2);
    }
}
