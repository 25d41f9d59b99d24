package app.function;

import com.bellador.app.model.api.response.content.TopLevelCategoriesResponse;

import java.util.ArrayList;

import app.adapter3.CategoryViewHolder;
import app.category.SeeAllMainContentFragment;
import app.library.LoadMoreAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives a page of all top-level categories for the see-all categories screen (kind 1): the
 * categories are appended to the screen's list, and the next scroll to the end asks for the page
 * after it (LoadMoreAction hides the footer once every category is listed). A null page changes nothing.
 */
public final class ObserverFunction implements Function1<Object, Unit> {
    public final SeeAllMainContentFragment fragment;
    public final int kind;

    public ObserverFunction(SeeAllMainContentFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        TopLevelCategoriesResponse response = (TopLevelCategoriesResponse) value;
        // The screen's list adapter is kept on the screen from the first page on.
        if (fragment.adapter == null && fragment.bi != null) {
            fragment.adapter = (CategoryViewHolder) fragment.bi.categoriesRv.getAdapter();
        }
        if (response == null || fragment.adapter == null) {
            return Unit.INSTANCE;
        }
        ArrayList items = response.getItems();
        if (fragment.adapter.items == null) {
            fragment.adapter.setItems(items != null ? items : new ArrayList());
        } else if (items != null) {
            fragment.adapter.addItems(items);
        }
        fragment.adapter.loadCallback = new LoadMoreAction(fragment, response, 2);
        fragment.adapter.loaded = false;
        return Unit.INSTANCE;
    }
}
