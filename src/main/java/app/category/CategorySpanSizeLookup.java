/*
 * Grid span rule for a list of top-level categories: one item may be widened to two spans, and
 * every other item takes one.
 */
package app.category;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bellador.app.model.api.response.content.TopLevelCategoriesResponse;
import com.bellador.app.model.api.response.content.TopLevelCategory;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final TopLevelCategoriesResponse categories;
    public final int featuredIndex;

    public CategorySpanSizeLookup(TopLevelCategoriesResponse topLevelCategoriesResponse, int i) {
        this.categories = topLevelCategoriesResponse;
        this.featuredIndex = i;
    }

    // Span size of the item at the position: category 33 takes two spans at the featured index.
    @Override
    public final int getSpanSize(int i) {
        TopLevelCategory topLevelCategory;
        boolean z;
        ArrayList<TopLevelCategory> items = this.categories.getItems();
        // getOrNull yields null for a position outside the list, and a null item list is treated
        // the same way, so such positions fall through to one span.
        if (items != null) {
            topLevelCategory = CollectionsKt.getOrNull(items, i);
        } else {
            topLevelCategory = null;
        }
        if (topLevelCategory == null || topLevelCategory.getId() != 33) {
            z = false;
        } else {
            z = true;
        }
        // Both conditions must hold: with featuredIndex 2, an item of id 33 at position 2 gets 2,
        // and the same item at position 4 gets 1.
        if (z && i == this.featuredIndex) {
            return 2;
        }
        return 1;
    }
}
