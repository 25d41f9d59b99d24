/*
 * Passes category clicks on to the host adapter's listener. In any mode other than 0, when the
 * host shows a badge, it first toggles the host's selected category id and redraws the list before
 * passing the click on.
 */
package app.content.adapter;

import com.bellador.app.model.api.response.content.TopLevelCategory;

import app.parcel.ActionSource;
import app.ui.viewholder.OnCategoryClickListener;

public final class CategoryClickListener implements OnCategoryClickListener {
    public final int mode;
    public final MainCategoriesAdapter host;

    public CategoryClickListener(MainCategoriesAdapter host,  int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onCategoryClick(TopLevelCategory category, ActionSource actionSource) {

        switch(this.mode) {
            case 0:
                this.host.onCategoryClickListener.onCategoryClick(category, actionSource);
                break;
            default:
                // Mode 0 never reaches this branch, so only other modes keep a selection;
                // notifyDataSetChanged rebinds every row because only ids, not row positions, are
                // at hand here.
                if (this.host.showBadge) {
                    // Clicking the selected category again clears the selection.
                    this.host.selectedCategoryId = this.host.selectedCategoryId == category.getId() ? -1L : category.getId();
                    this.host.notifyDataSetChanged();
                }

                this.host.onCategoryClickListener.onCategoryClick(category, actionSource);
                return;
        }
    }
}
