/*
 * Holds a SeeMoreFragment together with one BookLisItemResponse in two final public fields, each
 * set once by the constructor and not reassigned.
 */
package app.booklist.page;

import com.bellador.app.model.api.response.main_page.BookLisItemResponse;

public final class SeeMoreBookItem {
    public final SeeMoreFragment fragment;
    public final BookLisItemResponse bookListItem;

    public SeeMoreBookItem(SeeMoreFragment seeMoreFragment, BookLisItemResponse bookLisItemResponse) {
        this.fragment = seeMoreFragment;
        this.bookListItem = bookLisItemResponse;
    }
}
