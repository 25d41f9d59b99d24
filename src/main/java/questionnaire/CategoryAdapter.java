/*
 * Shows questionnaire categories as selectable chips in a RecyclerView. setCategories copies the
 * given list, marks as selected each model whose id is among the chosen ids, and redraws.
 * getSelectedIds reads the selected flags back in list order. Selection state lives on the models
 * themselves, and CategoryClickListener flips it or removes entries through this adapter's list
 * and callbacks. With removable set, every chip is drawn in the selected style and its remove
 * image gets a removing click listener.
 */
package questionnaire;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.PointItemBinding;
import app.questionnaire.QuestionnaireCategoryModel;

import com.bellador.app.R;
import com.bumptech.glide.e_2;
import com.bumptech.glide.g_2;

import inflation.BindingUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class CategoryAdapter extends RecyclerView.Adapter {

    public Function1 onSelectionChanged;
    public Function1 onRemoveClick;
    public ArrayList categories;
    /**
     * Fixed per adapter, so each holder is always wired for the same mode.
     */
    public final boolean removable;

    public CategoryAdapter(boolean removable) {
        this.removable = removable;
        this.categories = new ArrayList();
    }

    public final void setCategories(List list, List chosenCategoriesIds) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(chosenCategoriesIds, "chosenCategoriesIds");
        // toMutableList builds a new list of the same model objects. Removals here don't touch the
        // caller's list, but selection flags set on the models do.
        this.categories = (ArrayList) CollectionsKt.toMutableList(list);
        // Selection is only ever added here. A model already marked selected stays selected even
        // when its id is absent from chosenCategoriesIds.
        if (!chosenCategoriesIds.isEmpty()) {
            for (QuestionnaireCategoryModel questionnaireCategoryModel : (ArrayList<QuestionnaireCategoryModel>) this.categories) {
                // contains uses equals, so the ids must be boxed Longs to match, e.g. an Integer 5
                // does not match a model id of 5.
                if (chosenCategoriesIds.contains(questionnaireCategoryModel.id)) {
                    questionnaireCategoryModel.isSelected = true;
                }
            }
        }
        // The whole list is redrawn, since any number of rows may have changed.
        notifyDataSetChanged();
    }

    /** The ids of the selected categories, in list order. */
    public final List<Long> getSelectedIds() {
        ArrayList<Long> ids = new ArrayList<>();
        // Walks the current list, so removed entries are gone and order matches what is shown,
        // e.g. selected flags on entries 0 and 2 give their two ids in that order.
        for (QuestionnaireCategoryModel questionnaireCategoryModel : (ArrayList<QuestionnaireCategoryModel>) this.categories) {
            if (questionnaireCategoryModel.isSelected) {
                ids.add(questionnaireCategoryModel.id);
            }
        }
        return ids;
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(categoryViewHolder, "holder");
        QuestionnaireCategoryModel questionnaireCategoryModel = (QuestionnaireCategoryModel) this.categories.get(position);
        Intrinsics.checkNotNullParameter(questionnaireCategoryModel, "category");
        CategoryAdapter categoryAdapter = categoryViewHolder.adapter;
        boolean removable = categoryAdapter.removable;
        PointItemBinding selectableItemBinding = categoryViewHolder.binding;
        if (removable) {
            ImageView imageView = (ImageView) selectableItemBinding.thirdView;
            // The (adapter, model, holder) argument order builds the removing listener; the
            // toggling one below takes (adapter, holder, model).
            imageView.setOnClickListener(new CategoryClickListener(categoryAdapter, questionnaireCategoryModel, categoryViewHolder));
            g_2.N0(imageView);
        }
        ((FrameLayout) selectableItemBinding.root).setOnClickListener(new CategoryClickListener(categoryAdapter, categoryViewHolder, questionnaireCategoryModel));
        TextView textView = (TextView) selectableItemBinding.secondView;
        textView.setText(questionnaireCategoryModel.text);
        // A removable list draws every chip as selected in colorPrimary. Otherwise only selected
        // chips do, and the rest use neutral_600.
        if (questionnaireCategoryModel.isSelected || categoryAdapter.removable) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorPrimary));
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.neutral_600));
        }
        LinearLayout linearLayout = (LinearLayout) selectableItemBinding.firstView;
        // The background follows the same rule: the coloured shape for selected or removable
        // chips, the plain shape otherwise.
        if (questionnaireCategoryModel.isSelected || categoryAdapter.removable) {
            linearLayout.setBackgroundResource(R.drawable.colored_category_shape);
        } else {
            linearLayout.setBackgroundResource(R.drawable.category_shape);
        }
        Intrinsics.checkNotNullExpressionValue(linearLayout, "with(binding) {\n\n       …}\n            }\n        }");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated without attaching, since RecyclerView adds the view to the parent itself.
        View viewInflateLayout = BindingUtils.inflateLayout(viewGroup, R.layout.questionnaire_category_view, viewGroup, false);
        // missingId always holds the id about to be looked up, so the exception names the first
        // view not found, e.g. a layout lacking categoryText reports that id.
        int missingId = R.id.categoryContainer;

        LinearLayout linearLayout = (LinearLayout) e_2.A(R.id.categoryContainer, viewInflateLayout);
        if (linearLayout != null) {
            missingId = R.id.categoryText;

            TextView textView = (TextView) e_2.A(R.id.categoryText, viewInflateLayout);
            if (textView != null) {
                missingId = R.id.removeCategoryButton;

                ImageView imageView = (ImageView) e_2.A(R.id.removeCategoryButton, viewInflateLayout);
                if (imageView != null) {
                    return new CategoryViewHolder(this, new PointItemBinding((FrameLayout) viewInflateLayout, linearLayout, textView, imageView, 3));
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String message = "Missing required view with ID: ".concat(viewInflateLayout.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
