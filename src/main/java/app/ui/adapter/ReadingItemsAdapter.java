/*
 * A RecyclerView adapter with two row kinds, chosen once by the int passed to the constructor.
 * Mode 0 shows ProgressPeriod items as section titles, colored by whether each is selected. Any
 * other value shows BookCategory items as category rows. onCreateViewHolder and onBindViewHolder
 * switch on the same field, so each holder built in one mode is cast back to the same class when
 * it is bound. The constructor keeps the caller's list reference, so changes made through that
 * reference show up here.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book.extra.BookCategory;
import com.bellador.app.model.api.response.profile.states.ProgressPeriod;
import com.bellador.app.ui.custom_view.bellador.common.HelveticaTextView;

import app.databinding2.SectionTitleBinding;
import app.databinding2.LoaderOrCategoryRowBinding;
import kotlin.jvm.internal.Intrinsics;
import ui.reviews.TopSectionHolder;
import inflation.BindingUtils;
import app.profile.pagination.ClickActionListener;

import java.util.List;

public final class ReadingItemsAdapter extends RecyclerView.Adapter {
    /**
     * Holds one mode for the adapter's whole life, used for every position. The per-position view
     * type that RecyclerView passes to onCreateViewHolder is ignored.
     */
    public final int viewType;
    /**
     * Holds ProgressPeriod elements in mode 0 and BookCategory elements in any other mode. An
     * element of the wrong class throws ClassCastException when its row is bound.
     */
    public final List<?> items;
    public kotlin.jvm.functions.Function1 listener;

    public ReadingItemsAdapter(List<?> items, int i) {
        this.viewType = i;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        int i = this.viewType;
        List<?> list = this.items;
        // Both branches return the list size, so an empty list gives no rows.
        switch (i) {
            case 0:
                return list.size();
            default:
                return list.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        int i2 = this.viewType;
        List<?> list = this.items;
        switch (i2) {
            case 0: {
                // This cast is valid only because onCreateViewHolder builds a
                // ProfileStateViewHolder when the mode is 0.
                ProfileStateViewHolder this_ = (ProfileStateViewHolder) holder;
                Intrinsics.checkNotNullParameter(this_, "holder");
                ProgressPeriod progressPeriod = (ProgressPeriod) list.get(i);
                Intrinsics.checkNotNullParameter(progressPeriod, "progressPeriod");
                SectionTitleBinding sectionTitleBinding = this_.binding;
                View rootView = sectionTitleBinding.root;
                // The click listener is set again on every bind, so a recycled row never keeps the
                // period it showed before.
                rootView.setOnClickListener(new ClickActionListener(3, this_, progressPeriod));
                sectionTitleBinding.sectionTitleText.setText(progressPeriod.getValue());
                // Both branches set a color, so a row that was selected earlier does not stay
                // orange once it is recycled for an unselected period.
                if (progressPeriod.isSelected()) {
                    sectionTitleBinding.sectionTitleText.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.main_app_orange));
                } else {
                    sectionTitleBinding.sectionTitleText.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.grey));
                }
                return;
            }
            default: {
                // This cast matches the TopSectionHolder that onCreateViewHolder returns for any
                // mode other than 0.
                TopSectionHolder this_2 = (TopSectionHolder) holder;
                Intrinsics.checkNotNullParameter(this_2, "holder");
                BookCategory bookCategory = (BookCategory) list.get(i);
                Intrinsics.checkNotNullParameter(bookCategory, "category");
                LoaderOrCategoryRowBinding simpleLayoutBinding = this_2.binding;
                ((HelveticaTextView) simpleLayoutBinding.separator).setText(bookCategory.getTitle());
                // The click is given the holder's parentBinding and the category, not the row's
                // own binding.
                simpleLayoutBinding.root.setOnClickListener(new ClickActionListener(20, this_2.parentBinding, bookCategory));
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Switches on the adapter's mode, not on the view-type argument i.
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.mapper;
                // attachToParent is false because RecyclerView attaches the row to its parent
                // itself.
                SectionTitleBinding inflate = (SectionTitleBinding) DataBindingUtil.inflate(from, R.layout.reading_achievements_category_item_rv, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               …      false\n            )");
                return new ProfileStateViewHolder(this, inflate);
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View inflate2 = BindingUtils.inflate(parent, R.layout.book_categories_rv_layout, parent, false);
                HelveticaTextView helveticaTextView = (HelveticaTextView) com.bumptech.glide.e_2.A(R.id.categoryText, inflate2);
                // A null result from the lookup is turned into a NullPointerException that names
                // the categoryText resource.
                if (helveticaTextView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.categoryText)));
                }
                // The text view is stored as the binding's separator, and onBindViewHolder casts
                // it back to HelveticaTextView to set the title.
                return new TopSectionHolder(this, new LoaderOrCategoryRowBinding((ConstraintLayout) inflate2, helveticaTextView, 0));
        }
    }
}
