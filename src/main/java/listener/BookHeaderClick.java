/*
 * Clickable, non-underlined text span for a book header. Type 0 expands the author list from the
 * BookInfoResponse target, and any other type opens the writer page for the AuthorResponse
 * target's id.
 */
package listener;

import android.view.View;

import app.book.navigation.AppNavigator;

import app.text2.NoUnderlineClickableSpan;

import com.bellador.app.model.api.response.author.AuthorResponse;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.ui.custom_view.bellador.book.BookHeaderItemView;
import kotlin.jvm.internal.Intrinsics;


public final class BookHeaderClick extends NoUnderlineClickableSpan {

    /**
     * Its runtime type must match type, BookInfoResponse for 0 and AuthorResponse otherwise, or
     * onClick throws ClassCastException.
     */
    public final Object target;

    public final int type;

    public final BookHeaderItemView headerView;

    public BookHeaderClick(BookHeaderItemView bookHeaderItemView, Object obj, int i) {
        this.type = i;
        this.headerView = bookHeaderItemView;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        BookHeaderItemView bookHeaderItemView = this.headerView;
        switch (i) {
            case 0:
                // Throws on a null view before any cast or navigation happens.
                Intrinsics.checkNotNullParameter(view, "view");
                BookInfoResponse bookInfoResponse = (BookInfoResponse) obj;
                int zero = BookHeaderItemView.ZERO_INT;
                bookHeaderItemView.showAuthors(bookInfoResponse, true);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                // Navigation uses the header view's own context rather than the context of the
                // clicked view.
                AppNavigator.openWriterPage(bookHeaderItemView.getContext(), ((AuthorResponse) obj).getId());
                return;
        }
    }
}
