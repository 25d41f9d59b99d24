/*
 * Handles a review action on a quote a member added by opening either the author's page or the
 * book, using ids from the stored parameter and the item view's context.
 */
package app.ui.listeners;

import com.bellador.app.model.api.response.abjjadyah.post_kinds.MemberAddedQuoteParameter;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorAddQuoteItemView;

import app.book.navigation.AppNavigator;
import app.book.navigation.ReviewActionListener;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

/**
 * Opens the author page (index 0) or the book (other indices) of an added quote.
 */
public final class MemberAddedQuoteClick implements ReviewActionListener {

    public final BelladorAddQuoteItemView itemView;
    public final MemberAddedQuoteParameter parameter;
    /**
     * Index 0 is the only value that reaches the author page; any other value launches the book.
     */
    public final int clickIndex;

    public MemberAddedQuoteClick(BelladorAddQuoteItemView itemView, MemberAddedQuoteParameter parameter, int clickIndex) {
        this.clickIndex = clickIndex;
        this.itemView = itemView;
        this.parameter = parameter;
    }

    @Override
    public void onAction() {
        switch (clickIndex) {
            case 0:
                // Concatenation with a string literal turns AuthorId into the string form the
                // navigator takes.
                AppNavigator.openWriterPageById(itemView.getContext(), parameter.AuthorId + "");
                break;
            default: {
                // Launches the book with an action source for the abjjadyat screen whose other two
                // fields are null, and false as the last argument.
                AppNavigator.launchAction(itemView.getContext(), new ActionSource(ActionSourceScreen.abjjadyat, null, null)
                        , parameter.BookId + "", false);
                break;
            }

        }
    }
}
