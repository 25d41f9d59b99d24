/*
 * Handles clicks on one category chip, holding the adapter, the model it was bound with and that
 * chip's holder. Removing calls onRemoveClick with the model, then drops the entry at the holder's
 * current adapter position and announces the removal; with no onRemoveClick set nothing happens.
 * Toggling sets the entry at the holder's position to the opposite of the bound model's flag,
 * hands the whole category list to onSelectionChanged if set, and redraws that item.
 */
package questionnaire;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.questionnaire.QuestionnaireCategoryModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 removes the category, kind 1 toggles its selection.
public final class CategoryClickListener implements View.OnClickListener {

    public final int kind;
    public final CategoryAdapter adapter;
    public final QuestionnaireCategoryModel category;
    public final CategoryViewHolder holder;

    public CategoryClickListener(CategoryAdapter adapter, CategoryViewHolder holder, QuestionnaireCategoryModel category) {
        // This constructor takes the holder before the category, and that order alone selects the
        // toggling kind.
        this.kind = 1;
        this.adapter = adapter;
        this.holder = holder;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        QuestionnaireCategoryModel category = this.category;
        RecyclerView.ViewHolder holder = this.holder;
        CategoryAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(category, "$category");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                Function1 onRemoveClick = adapter.onRemoveClick;
                if (onRemoveClick != null) {
                    onRemoveClick.invoke(category);
                    // The position is read at click time rather than bind time, so it reflects
                    // earlier insertions and removals.
                    adapter.categories.remove(holder.getBindingAdapterPosition());
                    // It is read again before the notify is processed, so it gives the same index
                    // the removal used.
                    adapter.notifyItemRemoved(holder.getBindingAdapterPosition());
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(holder, "this$1");
                Intrinsics.checkNotNullParameter(category, "$category");
                ((QuestionnaireCategoryModel) adapter.categories.get(holder.getBindingAdapterPosition())).isSelected = !category.isSelected;
                Function1 onSelectionChanged = adapter.onSelectionChanged;
                if (onSelectionChanged != null) {
                    // The callback gets every category, selected or not, and must filter them
                    // itself.
                    onSelectionChanged.invoke(adapter.categories);
                }
                adapter.notifyItemChanged(holder.getBindingAdapterPosition());
                return;
        }
    }

    public CategoryClickListener(CategoryAdapter adapter, QuestionnaireCategoryModel category, CategoryViewHolder holder) {
        // Taking the category before the holder selects the removing kind.
        this.kind = 0;
        this.adapter = adapter;
        this.category = category;
        this.holder = holder;
    }
}
