/*
 * Binds one author search result row: the constructor attaches data binding to the item view and
 * registers the holder with it, and bind fills in the name, a rounded cover image, an optional
 * rating and an optional book count from a SingleAuthor.
 */
package app.ui.viewholder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.content.SingleAuthor;
import com.willy.ratingbar.BaseRatingBar;

import app.databinding2.ViewHolderSearchWriterResultBinding;
import app.databinding2.ViewHolderSearchWriterResultBindingImpl;

import glide.GlideRequests;
import glide.CornerRoundingTransformation;
import kotlin.jvm.internal.Intrinsics;


/**
 * Shows one author search result. The binding must be a ViewHolderSearchWriterResultBindingImpl, or the cast in the
 * constructor fails.
 */
public final class AuthorViewHolder extends RecyclerView.ViewHolder {
    public final ViewHolderSearchWriterResultBinding binding;

    public SingleAuthor author;

    public AuthorViewHolder(View itemView) {
        super(itemView);
        int defaultState = ViewHolderSearchWriterResultBinding.defaultState;
        DataBinderMapperImpl mapper = DataBindingUtil.mapper;
        this.binding = (ViewHolderSearchWriterResultBinding) ViewDataBinding.bind(itemView, R.layout.view_holder_search_writer_result, null);
        // The holder is stored on the binding, bit 1 of pendingFlags is set under the binding's
        // lock, and notifyChange and requestRebind follow so that the next rebind sees the holder.
        ViewHolderSearchWriterResultBindingImpl bindingImpl = (ViewHolderSearchWriterResultBindingImpl) this.binding;
        bindingImpl.viewHolder = this;
        synchronized (bindingImpl) {
            bindingImpl.pendingFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
        com.bumptech.glide.g_2.o0(this.binding.getRoot());
    }

    public final void bind(SingleAuthor author) {
        ViewHolderSearchWriterResultBinding binding = this.binding;
        binding.authorText.setText(author.getName());
        // bind is the only place in this class that sets author.
        this.author = author;
        GlideRequests glide = (GlideRequests) Glide.with(this.itemView);
        String coverPhoto = author.getCoverPhoto();
        // Requests the cover photo through Glide, passing profile_placholder to b0 and, to S, a
        // CornerRoundingTransformation whose value is toPixels applied to 4.0 for this view; J
        // then targets resultImage.
        glide.loadString(coverPhoto).b0(R.drawable.profile_placholder)
                .S(RequestOptions.bitmapTransform(new CornerRoundingTransformation(this.itemView.getContext(),
                        pt.EventLogger.toPixels(this.itemView, "itemView.context", 4.0F))))
                .J(binding.resultImage);
        Double averageRating = author.getAverageRating();
        // A null rating hides ratingBar; a non-null one is read again and narrowed to float, so
        // 4.25 becomes 4.25f.
        if (averageRating == null) {
            this.binding.ratingBar.setVisibility(View.GONE);
        } else {
            BaseRatingBar ratingBar = this.binding.ratingBar;
            Double rating = author.getAverageRating();
            Intrinsics.checkNotNull(rating);
            ratingBar.setRating((float) rating.doubleValue());
        }

        Long booksCount = author.getBooksCount();
        // A null book count hides both titleText and logoImage; otherwise titleText shows the
        // count followed by a fixed suffix, so 12 books give "12" plus that suffix.
        if (booksCount == null) {
            this.binding.titleText.setVisibility(View.GONE);
            this.binding.logoImage.setVisibility(View.GONE);
        } else {
            TextView countView = this.binding.titleText;
            String countText = (new StringBuilder()).append(author.getBooksCount()).append(" \u0643\u062a\u0628").toString();
            countView.setText(countText);
        }

    }
}
