/*
 * Click listener that turns a book list's title and id into a share link and hands the link to the
 * onShareBooksGroup callback.
 */
package app.ui.viewholder;

import android.view.View;

import app.util4.AppUtils;

import kotlin.jvm.functions.Function1;

public final class ShareListClickListener implements View.OnClickListener {
    public final Function1 onShareBooksGroup;
    public final long listId;
    public final String bookListTitle;

    public ShareListClickListener(final String bookListTitle,
                                  final long listId,
                                  final Function1 onShareBooksGroup) {
        this.bookListTitle = bookListTitle;
        this.listId = listId;
        this.onShareBooksGroup = onShareBooksGroup;
    }

    @Override
    public final void onClick(final View it) {
        // toHashtag turns the title into a hashtag (with false), and buildUtmLink combines it with
        // the list URL and the tag share_list; the URL ends in the listId, so listId 42 gives a
        // path ending in /lists/42.
        StringBuilder hashtag = AppUtils.toHashtag(this.bookListTitle, false);

        String shareLink = AppUtils.buildUtmLink(
                "https://www.booklists.example/books/lists/" + listId,
                "share_list",
                hashtag.toString()
        );

        this.onShareBooksGroup.invoke(shareLink);
    }
}
