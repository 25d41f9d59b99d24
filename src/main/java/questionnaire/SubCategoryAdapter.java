/*
 * Lists questionnaire main categories. Each row shows a title over an inner RecyclerView of its
 * subcategories, driven by a fresh CategoryAdapter. updateCategoryList replaces the main
 * categories and chosen ids and redraws everything. Each bind passes the chosen ids to the inner
 * adapter so matching subcategories get marked selected. Because selection lives on the
 * subcategory models, the two getters walk every main category in order and collect the selected
 * subcategories, or their ids. Inner selection changes reach this adapter through an ActionLambda
 * built with it and the row's holder.
 */
package questionnaire;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks3.ActionLambda;
import app.databinding2.TextListBaseBinding;
import app.questionnaire.QuestionnaireCategoryModel;
import app.questionnaire.QuestionnaireMainCategoryModel;

import com.bellador.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;


public final class SubCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list, so the adapter shows no rows until updateCategoryList is called.
     */
    public List subCategories = EmptyList.INSTANCE;
    /**
     * Holds the ids preselected in every inner adapter on bind.
     */
    public ArrayList chosenCategoryIds = new ArrayList();
    public Function1 onSubCategoriesChanged;

    /** Shows the given main categories with their subcategories, preselecting chosenIds. */
    public final void updateCategoryList(List list, ArrayList chosenIds) {
        // Both lists are stored as given, not copied, so the caller's later changes appear on the
        // next redraw.
        this.subCategories = list;
        this.chosenCategoryIds = chosenIds;
        notifyDataSetChanged();
    }

    public final ArrayList getSelectedCategories() {
        List list = this.subCategories;
        ArrayList arrayList = new ArrayList();
        // e.g. main A with x selected and y not, then main B with z selected, gives [x, z].
        Iterator it = ((Iterable) list).iterator();
        while (it.hasNext()) {
            Iterable<QuestionnaireCategoryModel> subCategories = ((QuestionnaireMainCategoryModel) it.next()).subCategories;
            ArrayList arrayList2 = new ArrayList();
            for (QuestionnaireCategoryModel questionnaireCategoryModel : subCategories) {
                if (questionnaireCategoryModel.isSelected) {
                    arrayList2.add(questionnaireCategoryModel);
                }
            }
            CollectionsKt.addAll(arrayList, arrayList2);
        }
        return arrayList;
    }

    public final ArrayList getSelectedCategoryIds() {
        List list = this.subCategories;
        ArrayList arrayList = new ArrayList();
        Iterator it = ((Iterable) list).iterator();
        while (it.hasNext()) {
            Iterable<QuestionnaireCategoryModel> subCategories = ((QuestionnaireMainCategoryModel) it.next()).subCategories;
            ArrayList arrayList2 = new ArrayList();
            for (QuestionnaireCategoryModel questionnaireCategoryModel : subCategories) {
                if (questionnaireCategoryModel.isSelected) {
                    arrayList2.add(questionnaireCategoryModel);
                }
            }
            // Sized from the selected models, then each model is mapped to its id boxed as Long,
            // keeping the same order.
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                arrayList3.add(Long.valueOf(((QuestionnaireCategoryModel) it2.next()).id));
            }
            CollectionsKt.addAll(arrayList, arrayList3);
        }
        return arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.subCategories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(subCategoryViewHolder, "holder");
        QuestionnaireMainCategoryModel questionnaireMainCategoryModel = (QuestionnaireMainCategoryModel) this.subCategories.get(position);
        Intrinsics.checkNotNullParameter(questionnaireMainCategoryModel, "category");
        TextListBaseBinding textListBaseBinding = subCategoryViewHolder.binding;
        textListBaseBinding.titleText.setText(questionnaireMainCategoryModel.text);
        // More than 10 subcategories get a horizontal grid of 2 rows, and 10 or fewer a single
        // horizontal row, e.g. 11 gives the grid and 10 the row.
        int size = questionnaireMainCategoryModel.subCategories.size();
        RecyclerView recyclerView = textListBaseBinding.recyclerView;
        androidx.recyclerview.widget.LinearLayoutManager gridLayoutManager = size > 10 ? new GridLayoutManager(recyclerView.getContext(), 2, 0, false) : new androidx.recyclerview.widget.LinearLayoutManager(recyclerView.getContext(), 0, false);
        recyclerView.getContext();
        recyclerView.setLayoutManager(gridLayoutManager);
        // A non-removable inner adapter is created on every bind. A rebind rebuilds it from the
        // models, and earlier toggles survive because they were stored on those models.
        CategoryAdapter categoryAdapter = new CategoryAdapter(false);
        List list = questionnaireMainCategoryModel.subCategories;
        SubCategoryAdapter subCategoryAdapter = subCategoryViewHolder.adapter;
        // setCategories only adds selections, so chosen ids can mark subcategories but never clear
        // ones already selected.
        categoryAdapter.setCategories(list, subCategoryAdapter.chosenCategoryIds);
        categoryAdapter.onSelectionChanged = new ActionLambda(16, subCategoryAdapter, subCategoryViewHolder);
        recyclerView.setAdapter(categoryAdapter);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Reads force initialisation of the binding class and the binder mapper.
        int noId = TextListBaseBinding.DEFAULT_VALUE;
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.mapper;
        // Inflated through data binding without attaching, so the parent supplies only the layout
        // params.
        TextListBaseBinding textListBaseBinding = (TextListBaseBinding) DataBindingUtil.inflate(from, R.layout.questionnaire_sub_category_item_rv, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(textListBaseBinding, "inflate(\n               …rent, false\n            )");
        return new SubCategoryViewHolder(this, textListBaseBinding);
    }
}
