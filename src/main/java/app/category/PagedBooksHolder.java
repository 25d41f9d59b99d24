/*
 * Holds the SingleCategoryFragment given at construction as its listener.
 */
package app.category;

import com.bellador.app.model.api.response.content.BooksPaged;

public final class PagedBooksHolder {
    public final SingleCategoryFragment listener;

    public PagedBooksHolder(BooksPaged booksPaged, SingleCategoryFragment singleCategoryFragment) {
        this.listener = singleCategoryFragment;
    }
}
