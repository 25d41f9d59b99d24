/*
 * Shows achievement items followed by loaderCount loader rows, in one of two card styles fixed by
 * the mode given at construction. getItemViewType marks positions past the end of items as
 * loaders. onCreateViewHolder inflates a loader row for those, and for items either a book card in
 * BOOKS mode or a reading card otherwise. onBindViewHolder must make the same mode decision, since
 * it casts the holder to the type created for that mode. Tapping a bound card goes through
 * ItemClickListener to onItemClick.
 */
package app.ui.adapter;

import com.bumptech.glide.Glide;
import glide.GlideRequests;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import achievement.AchievementType;

import app.databinding2.ProgressCardBaseBinding;
import app.databinding2.ReviewCardBinding;
import app.databinding2.LoaderOrCategoryRowBinding;

import com.bellador.app.R;
import com.bellador.app.model.api.response.profile.states.details.MelraLixItem;
import com.airbnb.lottie.LottieAnimationView;

import inflation.BindingUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class MelraLixAdapter extends RecyclerView.Adapter {
    public final AchievementType mode;
    /**
     * Receives the adapter mode and the tapped item. It may stay null, in which case taps do
     * nothing.
     */
    public kotlin.jvm.functions.Function2 onItemClick;
    // Number of trailing loader rows shown after the items
    public int loaderCount;
    /**
     * Can be replaced or changed from outside. Nothing here notifies the RecyclerView, so whoever
     * changes items or loaderCount must do that.
     */
    public ArrayList items;

    public MelraLixAdapter(AchievementType mode) {
        this.mode = mode;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        // For example, 3 items and loaderCount 1 give 4 rows, and position 3 is the loader.
        return this.items.size() + this.loaderCount;
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 means loader and 0 means item. With 3 items, positions 0 to 2 give 0 and any
        // position from 3 up gives 1.
        return position >= this.items.size() ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // getOrNull returns null for positions past the items, which sends loader positions to the
        // loader branch at the end instead of throwing.
        MelraLixItem melraLixItem = (MelraLixItem) CollectionsKt.getOrNull(this.items, position);

        if (melraLixItem != null) {
            // This mode test must match the one in onCreateViewHolder, because the holder is cast
            // to the type created for this mode.
            if (this.mode == AchievementType.BOOKS) {
                BookAchievementViewHolder bookAchievementViewHolder = (BookAchievementViewHolder) viewHolder;
                ProgressCardBaseBinding progressCardBaseBinding = bookAchievementViewHolder.binding;
                progressCardBaseBinding.subtitleView.setText(melraLixItem.getTitle());
                TextView textView = progressCardBaseBinding.titleView;
                Context context = progressCardBaseBinding.getRoot().getContext();
                Object[] objArr = new Object[1];
                // A null percentage counts as 0 for both the label and the progress bar, so such
                // an item shows 0 rather than failing.
                Integer percentage = melraLixItem.getPercentage();
                objArr[0] = String.valueOf(percentage != null ? percentage.intValue() : 0);
                textView.setText(context.getString(R.string.percentage_number, objArr));
                Integer percentage2 = melraLixItem.getPercentage();
                progressCardBaseBinding.progressBar.setProgress(percentage2 != null ? percentage2.intValue() : 0);
                progressCardBaseBinding.cardView.setBackgroundResource(R.drawable.custom_card_background);
                // A fresh listener is set on each bind, so a recycled card reports the item bound
                // now, not an earlier one.
                progressCardBaseBinding.getRoot().setOnClickListener(new ItemClickListener(bookAchievementViewHolder.adapter, melraLixItem, 1));
                return;
            }
            ReadingAchievementViewHolder readingAchievementViewHolder = (ReadingAchievementViewHolder) viewHolder;
            MelraLixAdapter melraLixAdapter = readingAchievementViewHolder.adapter;
            // AUTHORS items use the user placeholder image; every other non-book mode uses the
            // book logo.
            int placeholderRes = melraLixAdapter.mode == AchievementType.AUTHORS ? R.drawable.user_placeholder : R.drawable.book_logo;
            ReviewCardBinding reviewCardBinding = readingAchievementViewHolder.binding;
            ((GlideRequests) Glide.with(reviewCardBinding.getRoot().getContext())).p(melraLixItem.getImageLink()).q(placeholderRes).J(reviewCardBinding.avatarView);
            TextView textView2 = reviewCardBinding.dateText;
            String title = melraLixItem.getTitle();
            // The title is preferred; the name is shown only when the title is null.
            if (title == null) {
                title = melraLixItem.getName();
            }
            textView2.setText(title);
            reviewCardBinding.nameText.setText(melraLixItem.getTotalBooks());
            reviewCardBinding.cardView.setBackgroundResource(R.drawable.custom_card_background);
            reviewCardBinding.getRoot().setOnClickListener(new ItemClickListener(melraLixAdapter, melraLixItem, 0));
            return;
        }
        // Reached for loader positions. The cast to LoaderViewHolder holds because those positions
        // report view type 1.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ((LoaderViewHolder) viewHolder).binding.separator;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "binding.loadingBar");
        com.bumptech.glide.g_2.N0(lottieAnimationView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // If the loader layout has no loadingBar, this fails with an exception naming that ID.
        if (viewType == 1) {
            View loaderView = BindingUtils.inflate(viewGroup, R.layout.loader_rv_item, viewGroup, false);
            LottieAnimationView lottieAnimationView = (LottieAnimationView) com.bumptech.glide.e_2.A(R.id.loadingBar, loaderView);
            if (lottieAnimationView != null) {
                viewHolder = new LoaderViewHolder(new LoaderOrCategoryRowBinding((ConstraintLayout) loaderView, lottieAnimationView, 1));
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(loaderView.getResources().getResourceName(R.id.loadingBar)));
            }
        } else if (this.mode == AchievementType.BOOKS) {
            // Item rows are inflated by data binding in the layout for the mode. Each holder keeps
            // this adapter so its click listener can reach mode and onItemClick.
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            int defaultCount = ProgressCardBaseBinding.NO_FIELDS;
            DataBinderMapperImpl dataBinderMapper = DataBindingUtil.mapper;
            ProgressCardBaseBinding progressCardBaseBinding = (ProgressCardBaseBinding) DataBindingUtil.inflate(inflater, R.layout.books_reading_achievements_item_rv, viewGroup, false, null);
            Intrinsics.checkNotNullExpressionValue(progressCardBaseBinding, "inflate(\n               \u2026  false\n                )");
            viewHolder = new BookAchievementViewHolder(this, progressCardBaseBinding);
        } else {
            LayoutInflater inflater2 = LayoutInflater.from(viewGroup.getContext());
            int defaultViewType = ReviewCardBinding.DEFAULT_VIEW_TYPE;
            DataBinderMapperImpl dataBinderMapper2 = DataBindingUtil.mapper;
            ReviewCardBinding reviewCardBinding = (ReviewCardBinding) DataBindingUtil.inflate(inflater2, R.layout.reading_achievements_item_rv, viewGroup, false, null);
            Intrinsics.checkNotNullExpressionValue(reviewCardBinding, "inflate(\n               \u2026  false\n                )");
            viewHolder = new ReadingAchievementViewHolder(this, reviewCardBinding);
        }
        return viewHolder;
    }
}
