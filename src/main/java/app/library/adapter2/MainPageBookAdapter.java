/*
 * Shows a list of main page books in a RecyclerView in one of two row styles chosen by a flag.
 * getItemViewType turns the flag into a type, and onCreateViewHolder builds either a
 * MainPageBookViewHolder over the new layout or a data-bound BookViewHolder over the older one.
 * onBindViewHolder then fills the holder from the MainPageBookResponse at that position. The bind
 * branch depends on the holder's class rather than on the flag, so holders created before the flag
 * changed still bind with their own layout.
 */
package app.library.adapter2;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;
import com.willy.ratingbar.BaseRatingBar;

import java.util.ArrayList;

import app.databinding2.MainPageBookItemBinding;
import app.databinding2.RatingBinding;
import app.ui.viewholder.BookViewHolder;
import app.ui.viewholder.MainPageBookViewHolder;

import glide.GlideRequests;

import kotlin.jvm.internal.Intrinsics;

public final class MainPageBookAdapter extends RecyclerView.Adapter {
    /**
     * Read for every position, so all rows share one type: true gives 1 (new layout) and false
     * gives 2.
     */
    public boolean useNewLayout;

    public final Activity activity;

    /**
     * Each entry is cast to MainPageBookResponse when bound, and the list size is the item count.
     */
    public final ArrayList mDataList;

    public MainPageBookAdapter(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.mDataList = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return this.mDataList.size();
    }

    @Override
    public int getItemViewType(int i) {
        return this.useNewLayout ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object obj = this.mDataList.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "mDataList[position]");
        MainPageBookResponse mainPageBookResponse = (MainPageBookResponse) obj;
        // The older row: cover, title, author, rating and platform order are set directly on the
        // binding.
        if (viewHolder instanceof BookViewHolder) {
            BookViewHolder bookViewHolder = (BookViewHolder) viewHolder;
            bookViewHolder.bookResponse = mainPageBookResponse;
            com.bumptech.glide.m_2 requestBuilder = ((GlideRequests) Glide.with(bookViewHolder.view)).v(mainPageBookResponse.getCoverImageUrl()).U();
            MainPageBookItemBinding binding = (MainPageBookItemBinding) bookViewHolder.binding;
            requestBuilder.J(binding.coverImage);
            binding.titleText.setText(mainPageBookResponse.getTitle());
            binding.authorText.setText(mainPageBookResponse.getDefaultAuthorName());
            Double averageRating = mainPageBookResponse.getAverageRating();
            BaseRatingBar ratingBar = binding.ratingBar;
            // The bar is shown only for a non-null, non-zero average. Null and 0.0 both make it
            // INVISIBLE, which keeps its space in the row. For example, an average of 4.5 shows as
            // a rating of 4.5f.
            if (averageRating != null) {
                Double averageRating1 = mainPageBookResponse.getAverageRating();
                if (averageRating1 == null || averageRating1.doubleValue() != 0.0) {
                    ratingBar.setVisibility(View.VISIBLE);
                    Double averageRating2 = mainPageBookResponse.getAverageRating();
                    Intrinsics.checkNotNull(averageRating2);
                    ratingBar.setRating((float) averageRating2.doubleValue());
                } else {
                    ratingBar.setVisibility(View.INVISIBLE);
                }
            } else {
                ratingBar.setVisibility(View.INVISIBLE);
            }
            Integer platformOrder = mainPageBookResponse.getPlatformOrder();
            TextView orderText = binding.orderText;
            // GONE rather than INVISIBLE, so a book without a platform order takes no room for the
            // order text.
            if (platformOrder == null) {
                orderText.setVisibility(View.GONE);
            } else {
                orderText.setVisibility(View.VISIBLE);
                orderText.setText(String.valueOf(mainPageBookResponse.getPlatformOrder()));
            }
        } else if (viewHolder instanceof MainPageBookViewHolder) {
            MainPageBookViewHolder mainPageBookViewHolder = (MainPageBookViewHolder) viewHolder;
            int i2 = MainPageBookViewHolder.defaultPosition;
            mainPageBookViewHolder.bind(mainPageBookResponse, false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Type 1 comes from useNewLayout being true. Any other type falls through to the older
        // data-bound layout.
        if (i == 1) {
            View inflate = from.inflate(R.layout.new_main_page_book_item, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            return new MainPageBookViewHolder(this.activity, inflate);
        }
        View view = from.inflate(R.layout.main_page_book_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        Intrinsics.checkNotNullParameter(this.activity, "activity");
        BookViewHolder bookViewHolder = new BookViewHolder(view);
        bookViewHolder.view = view;
        int i2 = MainPageBookItemBinding.DEFAULT_RATING;
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.mapper;
        // The binding is attached to the already inflated view and stored on the holder, and
        // onBindViewHolder later casts it back to MainPageBookItemBinding.
        MainPageBookItemBinding binding = (MainPageBookItemBinding) ViewDataBinding.bind(view, R.layout.main_page_book_item, null);
        bookViewHolder.binding = binding;
        // Hand the holder to the binding and mark it dirty so it rebinds
        MainPageBookItemBinding bindingImpl = binding;
        bindingImpl.viewModel = bookViewHolder;
        synchronized (bindingImpl) {
            // The flag update is synchronized on the binding and happens before requestRebind, so
            // the scheduled rebind sees the new viewModel.
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "bi.root");
        com.bumptech.glide.g_2.o0(root);
        return bookViewHolder;
    }
}
