/*
 * Binds one main-page book response into the new_main_page_book_item layout. The constructor binds
 * the item view and makes this holder the binding's view model. bind then stores the response and
 * optionally stretches the card to the parent's width. It loads the cover with Glide using 2 dp
 * rounded corners and fills in title and author. It passes a ReviewActionListener for this holder
 * and book to f_2.h with MainApplication.mainScope. Finally it sets the e-book icon and the
 * platform-order subtitle.
 */
package app.ui.viewholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.BookListItemBinding;
import app.databinding2.NewMainPageBookItemBinding;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.book_repo.DefaultEditionResponse;
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.g_2;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import glide.GlideRequests;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;

import app.tasks.CharClass;

import xw.f_2;

public final class MainPageBookViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultPosition = 0;
    public final NewMainPageBookItemBinding binding;
    public MainPageBookResponse bookResponse;
    /**
     * This field shadows RecyclerView.ViewHolder's own itemView; both hold the same view because
     * the constructor gives both the same argument.
     */
    public final View itemView;

    public MainPageBookViewHolder(Activity activity, View view) {
        super(view);
        // The activity is only null-checked and is never stored or used afterwards.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.itemView = view;
        // Reads force initialisation of the binding class and the binder mapper.
        int defaultState = NewMainPageBookItemBinding.DEFAULT_STATE;
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.mapper;
        this.binding = (NewMainPageBookItemBinding) ViewDataBinding.bind(view, R.layout.new_main_page_book_item, null);
        BookListItemBinding bookListItemBinding = (BookListItemBinding) this.binding;
        bookListItemBinding.bookItemViewModel = this;

        // Sets the dirty bit under the binding's lock, then notifies and requests a rebind so the
        // binding re-runs against this holder.
        synchronized (bookListItemBinding) {
            bookListItemBinding.dirtyFlags |= 1;
        }
        bookListItemBinding.notifyChange();
        bookListItemBinding.requestRebind();
        View view2 = this.binding.mRoot;
        Intrinsics.checkNotNullExpressionValue(view2, "bi.root");
        g_2.o0(view2);
    }

    public final void bind(MainPageBookResponse bookResponse, boolean fillWidth) {
        Intrinsics.checkNotNullParameter(bookResponse, "bookResponse");
        this.bookResponse = bookResponse;
        NewMainPageBookItemBinding binding = this.binding;
        // Only true changes anything. false leaves whatever layout params and padding the view
        // already has, including those from an earlier bind of a recycled holder.
        if (fillWidth) {
            View view = binding.rootLayout;
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setPadding(CharClass.dpToPx(8), CharClass.dpToPx(8), CharClass.dpToPx(8), CharClass.dpToPx(8));
        }
        ((GlideRequests) Glide.with(this.itemView)).load(bookResponse.getCoverImageUrl()).U().apply(RequestOptions.bitmapTransform(new RoundedCorners(CharClass.dpToPx(2)))).into(binding.iconImage);
        binding.titleText.setText(bookResponse.getTitle());
        binding.authorText.setText(bookResponse.getDefaultAuthorName());
        f_2.h(MainApplication.mainScope, null, 0, new ReviewActionListener(this, bookResponse, null), 3);
        AppCompatImageView appCompatImageView = binding.ratingIcon;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "bi.electronicBookIcon");
        DefaultEditionResponse defaultEditionInfo = bookResponse.getDefaultEditionInfo();
        // The nullable flag is compared with Boolean.TRUE, so a missing edition and a null flag
        // both count as false.
        g_2.O0(appCompatImageView, Intrinsics.areEqual(defaultEditionInfo != null ? defaultEditionInfo.isElectronicZip() : null, Boolean.TRUE));
        Integer platformOrder = bookResponse.getPlatformOrder();
        TextView textView = binding.subtitleText;
        // A null order hides the subtitle with GONE so it takes no space. Otherwise its decimal
        // text is shown, e.g. 3 shows "3".
        if (platformOrder == null) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(bookResponse.getPlatformOrder()));
        }
    }
}
