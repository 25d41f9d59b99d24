/*
 * Handles a review action on a reading progress entry by navigating to the book or to its author's
 * page, reading ids from the progress parameters the item view holds when the action fires.
 */
package app.ui.listeners;

import com.bellador.app.model.api.response.abjjadyah.NewsFeedParamsUtils;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorBookProgressItemView;

import app.book.navigation.AppNavigator;
import app.book.navigation.ReviewActionListener;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

/**
 * Opens the book (index 0) or its author page (other indices) of a reading progress item.
 */
public final class BookProgressClick implements ReviewActionListener {

    public final BelladorBookProgressItemView itemView;
    public final int clickIndex;

    public BookProgressClick(BelladorBookProgressItemView itemView, int clickIndex) {
        this.clickIndex = clickIndex;
        this.itemView = itemView;
    }

    @Override
    public void onAction() {
        switch (clickIndex) {
            case 0:
                // The book id is passed as a string with an action source for the abjjadyat
                // screen, whose other two fields are null, and false as the last argument.
                AppNavigator.launchAction(itemView.getContext(), new ActionSource(ActionSourceScreen.abjjadyat, null, null)
                        , itemView.progressParams.BookId + "", false);
                break;
            default: {
                // A helper derives the author id from the Authors map, so which page opens depends
                // on that map's contents.
                AppNavigator.openWriterPageById(itemView.getContext(), NewsFeedParamsUtils.getAuthorIdFromHashMap(itemView.progressParams.Authors));
                break;
            }

        }
    }
}
