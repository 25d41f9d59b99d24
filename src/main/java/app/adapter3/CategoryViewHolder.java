/*
 * Shows top-level categories as image cards in a paginated RecyclerView, using LoadMoreAdapter's
 * items list. createItem inflates each card, binds its CardImageItemBinding and stores the
 * category click callback on the holder. bindItem sizes the card by whether it sits at
 * selectedPosition, then sets its title, text size and image. onLoadMore forwards one request to
 * loadCallback and ignores later calls while loaded stays true.
 */
package app.adapter3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.content.TopLevelCategory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.library.LoadMoreAction;

import app.databinding2.CardImageItemBinding;
import app.databinding2.CardImageItemBindingImpl;

import app.ui.viewholder.OnCategoryClickCallback;
import app.ui.viewholder.TopLevelCategoryViewHolder;

import app.pagination2.LoadMoreAdapter;

import app.tasks.CharClass;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewHolder extends LoadMoreAdapter {
    /**
     * Set after the first onLoadMore call; nothing in this class clears it.
     */
    public boolean loaded;
    /**
     * Must be a LoadMoreAction when set, since onLoadMore casts it to that type.
     */
    public LoadMoreListener loadCallback;
    public final OnCategoryClickCallback onCategoryClick;
    /**
     * A value of -1 means no card is selected, and the constructor starts from it; nothing in this
     * class changes it.
     */
    public int selectedPosition;

    public CategoryViewHolder(OnCategoryClickCallback categoryClickListener, RecyclerView recyclerView) {
        super(recyclerView);
        Intrinsics.checkNotNullParameter(categoryClickListener, "onCategoryClick");
        this.onCategoryClick = categoryClickListener;
        this.selectedPosition = -1;
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        TopLevelCategoryViewHolder topLevelCategoryViewHolder = (TopLevelCategoryViewHolder) viewHolder;
        if (topLevelCategoryViewHolder != null) {
            Object obj = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "data[position]");
            TopLevelCategory topLevelCategory = (TopLevelCategory) obj;
            int i3 = this.selectedPosition;
            int iBindingAdapterPosition = topLevelCategoryViewHolder.getBindingAdapterPosition();
            CardImageItemBinding cardImageItemBinding = topLevelCategoryViewHolder.binding2;
            // The selected category gets a taller card and shows its title.
            if (i3 == iBindingAdapterPosition) {
                ViewGroup.LayoutParams layoutParams = cardImageItemBinding.cardView.getLayoutParams();
                // Selected cards are 76dp tall and others 56dp; both branches set the height
                // because holders are recycled.
                int dp = CharClass.dp(76);
                layoutParams.height = dp;
                TextView labelText = cardImageItemBinding.labelText;
                Intrinsics.checkNotNullExpressionValue(labelText, "bi.categoryTitle");
                com.bumptech.glide.g_2.Y(labelText);
            } else {
                ViewGroup.LayoutParams layoutParams2 = cardImageItemBinding.cardView.getLayoutParams();
                int dp2 = CharClass.dp(56);
                layoutParams2.height = dp2;
                TextView labelText = cardImageItemBinding.labelText;
                Intrinsics.checkNotNullExpressionValue(labelText, "bi.categoryTitle");
                com.bumptech.glide.g_2.N0(labelText);
            }
            // The category is stored on the holder as well as shown in its views.
            topLevelCategoryViewHolder.topLevelCategory = topLevelCategory;
            TextView labelTextView = cardImageItemBinding.labelText;
            labelTextView.setText(topLevelCategory.getTitle());
            // Category id 33 gets 18sp text, and every other id gets 12sp.
            labelTextView.setTextSize(topLevelCategory.getId() == 33 ? 18.0f : 12.0f);
            // Loads the full category image, with book_logo shown as a placeholder until it
            // arrives.
            View view = cardImageItemBinding.root;
            ((RequestBuilder) Glide.with(view.getContext()).load(topLevelCategory.getCategoryFullImageUrl()).placeholder(R.drawable.book_logo)).into(cardImageItemBinding.imageView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createItem(ViewGroup viewGroup, int i3) {
        View viewInflate = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(R.layout.all_categories_rv_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "itemView");
        OnCategoryClickCallback categoryClickListener = this.onCategoryClick;
        Intrinsics.checkNotNullParameter(categoryClickListener, "onCategoryClick");
        TopLevelCategoryViewHolder topLevelCategoryViewHolder = new TopLevelCategoryViewHolder(viewInflate);
        // The holder's binding field receives the category click callback, not a view binding.
        topLevelCategoryViewHolder.binding = categoryClickListener;
        int i5 = CardImageItemBinding.DEFAULT_VIEW_TYPE;
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.mapper;
        CardImageItemBinding cardImageItemBinding = (CardImageItemBinding) ViewDataBinding.bind(viewInflate, R.layout.all_categories_rv_item, null);
        topLevelCategoryViewHolder.binding2 = cardImageItemBinding;
        // The cast assumes the generated binding is a CardImageItemBindingImpl. The holder is set
        // as its variable, the dirty flag is raised under the binding's lock, and
        // executePendingBindings pushes the change into the views at once.
        CardImageItemBindingImpl bindingImpl = (CardImageItemBindingImpl) cardImageItemBinding;
        bindingImpl.viewHolder = topLevelCategoryViewHolder;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1;
        }
        bindingImpl.executePendingBindings();
        bindingImpl.requestRebind();
        View root = cardImageItemBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "bi.root");
        com.bumptech.glide.g_2.o0(root);
        return topLevelCategoryViewHolder;
    }

    @Override
    public final void onLoadMore() {
        if (this.loaded) {
            return;
        }
        LoadMoreListener loadCallback = this.loadCallback;
        // With no callback the request is dropped, but loaded is still set.
        if (loadCallback != null) {
            ((LoadMoreAction) loadCallback).onLoadMore();
        }
        this.loaded = true;
    }
}
