/*
 * Binds a main-categories row to the view_holder_main_categories layout and makes this holder the
 * binding's view holder. It keeps the click listener and action source it was built with in final
 * fields. topLevelCategory starts null and is not set here.
 */
package app.ui.viewholder;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.model.api.response.content.TopLevelCategory;
import com.bumptech.glide.g_2;

import app.content.adapter.CategoryClickListener;
import app.databinding2.TitleItemBaseBinding;
import app.databinding2.TopCategoryItemBinding;
import app.parcel.ActionSource;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;

public final class MainCategoriesViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultPosition = 0;
    public final ActionSource actionSource;
    public final TitleItemBaseBinding binding;
    public final OnCategoryClickListener clickListener;
    public TopLevelCategory topLevelCategory;

    public MainCategoriesViewHolder(View view, CategoryClickListener categoryClickListener, ActionSource actionSource) {
        super(view);
        // Only actionSource is checked: a null one makes construction throw, while a null listener
        // is accepted as is.
        Intrinsics.checkNotNullParameter(actionSource, "actionSource");
        this.clickListener = categoryClickListener;
        this.actionSource = actionSource;
        // Reads force initialisation of the binding class and the binder mapper.
        int defaultCount = TitleItemBaseBinding.NO_FIELDS;
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.mapper;
        // The bound object is cast to TitleItemBaseBinding and then to TopCategoryItemBinding, so
        // it must be both or construction throws ClassCastException.
        this.binding = (TitleItemBaseBinding) ViewDataBinding.bind(view, R.layout.view_holder_main_categories, null);
        TopCategoryItemBinding topCategoryItemBinding = (TopCategoryItemBinding) this.binding;
        topCategoryItemBinding.viewHolder = this;

        // Same pattern as the other holders.
        synchronized (topCategoryItemBinding) {
            // The dirty bit is set under the binding's own lock. notifyChange and requestRebind
            // then make the binding re-run its expressions against this holder.
            topCategoryItemBinding.mDirtyFlags |= 1;
        }
        topCategoryItemBinding.notifyChange();
        topCategoryItemBinding.requestRebind();
        View view2 = this.binding.mRoot;
        Intrinsics.checkNotNullExpressionValue(view2, "bi.root");
        g_2.o0(view2);
    }
}
