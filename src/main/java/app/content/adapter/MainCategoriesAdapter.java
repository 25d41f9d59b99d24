/*
 * Feeds a RecyclerView with top-level categories, drawing each one either as a text chip or, when
 * useImageLayout is set, as a round thumbnail with a title. The constructor fixes the layout
 * choice, badge flag and action source. onCreateViewHolder picks the holder from those flags and
 * the view type, and onBindViewHolder fills it from the category at the same position. Two fields
 * stay writable: selectedCategoryId decides which chip is highlighted, and shrinkFirstItems
 * decides whether the first six thumbnails get a fixed width; both are read only while binding.
 */
package app.content.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ActionClickListener;
import app.banner.CategoryViewHolder;
import app.book.navigation.FontHelper;
import app.databinding2.CircularAvatarBinding;
import app.databinding2.ViewHolderMainCategoriesSeeMoreBinding;
import app.parcel.ActionSource;
import app.ui.viewholder.MainCategoryItemViewHolder;
import app.ui.viewholder.MainCategoriesViewHolder;
import app.ui.viewholder.OnCategoryClickListener;
import app.ui.viewholder.OnSeeMoreClickListener;

import com.bellador.app.R;
import com.bellador.app.model.api.response.content.TopLevelCategory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.g_2;
import com.instabug.library.ui.custom.CircularImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class MainCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the extra trailing row that exists only when showSeeMore is true; every other
     * row uses the superclass's default type.
     */
    public static final int TYPE_SEE_MORE = 6000;

    /**
     * The caller's list is kept by reference, so the row count and each bound row follow whatever
     * the list holds at bind time.
     */
    @NotNull
    public final List<TopLevelCategory> categories;

    @NotNull
    public final OnCategoryClickListener onCategoryClickListener;
    /**
     * May be null; it is handed to the see-more holder unchanged.
     */
    public final OnSeeMoreClickListener onSeeMoreClickListener;
    /**
     * Both constructors set showSeeMore and fullWidth to false.
     */
    public final boolean showSeeMore;
    public final boolean showBadge;
    public final boolean fullWidth;
    /**
     * When true, thumbnail rows at adapter positions 0 to 5 get a computed fixed width on their
     * next bind.
     */
    public boolean shrinkFirstItems;

    @NotNull
    public final ActionSource actionSource;
    public final boolean useImageLayout;

    /**
     * The constructor sets -1, so no chip is highlighted unless a category has id -1; nothing here
     * calls a notify method, so a new value shows only on rows bound afterwards.
     */
    public long selectedCategoryId;

    /** With every argument as given (no defaults applied). */
    public MainCategoriesAdapter(ArrayList<TopLevelCategory> items, OnCategoryClickListener onTopLevelCategoryClick,
            OnSeeMoreClickListener onSeeMoreClickListener, boolean showBadge, ActionSource actionSource,
            boolean useImageLayout) {
        this(items, onTopLevelCategoryClick, onSeeMoreClickListener, showBadge, actionSource, useImageLayout, 0);
    }

    public MainCategoriesAdapter(
            @NotNull ArrayList<TopLevelCategory> items,
            @NotNull OnCategoryClickListener onTopLevelCategoryClick,
            @Nullable OnSeeMoreClickListener onSeeMoreClickListener,
            boolean showBadge,
            @NotNull ActionSource actionSource,
            boolean useImageLayout,
            int defaultsMask) {
        super();
        // Set bits in defaultsMask reset the matching argument to its default value (false)
        boolean badge = (defaultsMask & 0x10) != 0 ? false : showBadge;
        // Bit 0x80 does the same for useImageLayout and no other bit is read; a mask of 0x90
        // clears both flags, while 0x20 changes nothing.
        boolean imageLayout = (defaultsMask & 0x80) != 0 ? false : useImageLayout;
        this.categories = items;
        this.onCategoryClickListener = onTopLevelCategoryClick;
        this.onSeeMoreClickListener = onSeeMoreClickListener;
        this.showSeeMore = false;
        this.showBadge = badge;
        this.fullWidth = false;
        this.actionSource = actionSource;
        this.useImageLayout = imageLayout;
        this.selectedCategoryId = -1L;
    }

    @Override
    public int getItemViewType(int position) {
        // The see-more row sits one past the last category: with 5 categories it is position 5.
        if (showSeeMore) {
            if (categories.size() == position) {
                return TYPE_SEE_MORE;
            } else {
                return super.getItemViewType(position);
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // useImageLayout is checked before viewType, so with it set every row gets a
        // circular-avatar holder.
        if (useImageLayout) {
            CircularAvatarBinding binding = CircularAvatarBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);

            // Avatar holders pass code 0 to their CategoryClickListener, while chip holders pass
            // code 1.
            viewHolder = new MainCategoryItemViewHolder(binding, new CategoryClickListener(this, 0), actionSource);
        } else {
            if (viewType == TYPE_SEE_MORE) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_holder_main_categories_see_more, parent, false);

                CategoryViewHolder categoryViewHolder = new CategoryViewHolder(view);
                viewHolder = categoryViewHolder;
                categoryViewHolder.item = onSeeMoreClickListener;

                // The binding is attached to the view inflated above, so holder and binding share
                // one root view.
                ViewHolderMainCategoriesSeeMoreBinding binding = androidx.databinding.DataBindingUtil.bind(view);
                binding.setHolder(categoryViewHolder);
                g_2.o0(binding.getRoot());
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_main_categories, parent, false);
                // Inflating with the parent gives the view layout params, which are widened to
                // MATCH_PARENT only when fullWidth is set.
                if (fullWidth) {
                    view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                viewHolder = new MainCategoriesViewHolder(view, new CategoryClickListener(this, 1), actionSource);
            }

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Rows are told apart by holder class, not view type; a see-more holder matches neither
        // branch and is left as created.
        if (holder instanceof MainCategoriesViewHolder) {
            MainCategoriesViewHolder mainCategoriesViewHolder = ((MainCategoriesViewHolder) holder);
            TopLevelCategory topLevelCategory = categories.get(position);
            long selectedId = this.selectedCategoryId;
            mainCategoriesViewHolder.topLevelCategory = topLevelCategory;
            TextView title = mainCategoriesViewHolder.binding.title;
            title.setText(topLevelCategory.getTitle());
            Context context = mainCategoriesViewHolder.itemView.getContext();
            // A category with id -20 is shown as a plain bold label instead of a chip
            if (topLevelCategory.getId() == -20L) {
                // This label ignores selectedCategoryId; the background is cleared so a drawable
                // left on a recycled chip does not show.
                title.setBackground(null);
                title.setTypeface(FontHelper.loadTypeface(context.getString(R.string.font_bold), false, context));
                title.setTextSize(16.0F);
                title.setTextColor(ContextCompat.getColor(context, R.color.black));
            } else {
                // Every branch sets background, typeface, size and color, because holders are
                // reused and any unset property would keep the previous category's styling.
                title.setTypeface(FontHelper.loadTypeface(context.getString(R.string.font_roman), false, context));
                title.setTextSize(14.0F);
                if (selectedId == topLevelCategory.getId()) {
                    title.setBackgroundResource(R.drawable.accet_corner_4);
                    title.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    title.setBackgroundResource(R.drawable.white_corner_4);
                    title.setTextColor(ContextCompat.getColor(context, R.color.black));
                }
            }
        } else if (holder instanceof MainCategoryItemViewHolder) {
            MainCategoryItemViewHolder itemViewHolder = (MainCategoryItemViewHolder) holder;
            TopLevelCategory topLevelCategory = categories.get(position);
            boolean shrink = this.shrinkFirstItems;
            CircularAvatarBinding binding = itemViewHolder.binding;
            binding.title.setText(topLevelCategory.getTitle());
            CircularImageView image = binding.image;
            Glide.with(binding.getRoot().getContext())
                    .load(topLevelCategory.getCategoryThumbnailImageUrl())
                    .placeholder(R.drawable.bellador_placeholder_book)
                    .into(image);
            // The listener is set on every bind so a recycled holder does not keep the one for its
            // previous category; 8 is passed unchanged to ActionClickListener.
            image.setOnClickListener(new ActionClickListener(8, itemViewHolder, topLevelCategory));
            View container = binding.container;
            // The first six items get a fixed width (item width plus 10dp) when shrinking is on
            if (shrink && itemViewHolder.getBindingAdapterPosition() < 6) {
                ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                float density = Resources.getSystem().getDisplayMetrics().density;
                layoutParams.width = (int) (itemViewHolder.cornerRadius * density)
                        + (int) (10.0F * Resources.getSystem().getDisplayMetrics().density);
            } else {
                // Resetting to wrap_content undoes a fixed width left from when this holder showed
                // one of the first six items.
                container.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
    }

    @Override
    public int getItemCount() {
        if (showSeeMore) {
            return categories.size() + 1;
        } else {
            return categories.size();
        }
    }
}
