/*
 * Responds to a review action on an author note by opening the author's page, using the item
 * view's context and the author id carried by the response.
 */
package app.ui.listeners;

import com.bellador.app.model.api.response.abjjadyah.post_kinds.AuthorNoteParameterResponse;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorAddQuoteItemView;

import app.book.navigation.AppNavigator;
import app.book.navigation.ReviewActionListener;

/**
 * Opens the author page of an author note; every index does the same.
 */
public final class AuthorNoteQuoteClick implements ReviewActionListener {

    public final BelladorAddQuoteItemView itemView;
    public final AuthorNoteParameterResponse response;
    /**
     * Kept but does not change the outcome, since both branches make the same call.
     */
    public final int clickIndex;

    public AuthorNoteQuoteClick(BelladorAddQuoteItemView itemView, AuthorNoteParameterResponse response, int clickIndex) {
        this.clickIndex = clickIndex;
        this.itemView = itemView;
        this.response = response;
    }

    @Override
    public void onAction() {
        switch (clickIndex) {
            case 0:
                // Concatenation with a string literal turns the numeric id into the string form
                // the navigator takes.
                AppNavigator.openWriterPageById(itemView.getContext(), response.authorId + "");
                break;
            default: {
                AppNavigator.openWriterPageById(itemView.getContext(), response.authorId + "");
                break;
            }

        }
    }
}
