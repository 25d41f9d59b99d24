/*
 * Clickable text span that opens the publisher page for the book currently bound to a
 * BookHeaderItemView.
 */
package listener;

import android.content.Context;
import android.view.View;

import app.book.navigation.AppNavigator;

import app.text2.NoUnderlineClickableSpan;

import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.ui.custom_view.bellador.book.BookHeaderItemView;
import kotlin.jvm.internal.Intrinsics;


public final class BookHeaderPublisherClick extends NoUnderlineClickableSpan {

    public final BookHeaderItemView headerView;

    public BookHeaderPublisherClick(BookHeaderItemView header) {
        this.headerView = header;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = this.headerView.getContext();
        BookInfoResponse bookInfoResponse = this.headerView.getBookInfo();
        // The book info is read at click time rather than at construction, and a null value throws
        // here instead of navigating.
        Intrinsics.checkNotNull(bookInfoResponse);
        AppNavigator.openPublisherPage(context, bookInfoResponse.gePublisherId());
    }
}
