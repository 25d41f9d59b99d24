/*
 * Routes a debounced click on a quote entry to the thumbnail or username handler of its item view,
 * using an index fixed at construction.
 */
package app.ui.listeners;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorAddQuoteItemView;

import ui.click.DebouncedClickListener;

/**
 * Dispatches a click to the part of the quote item view selected by {@code clickIndex}.
 */
public final class AddQuoteItemClick extends DebouncedClickListener {

    public final BelladorAddQuoteItemView itemView;
    /**
     * Only 0 reaches the thumbnail handler; 1 and any other value go to the username handler.
     */
    public final int clickIndex;

    public AddQuoteItemClick(BelladorAddQuoteItemView itemView, int clickIndex) {
        this.clickIndex = clickIndex;
        this.itemView = itemView;
    }

    @Override
    public void onDebouncedClick() {
        switch (clickIndex) {
            case 0:
                itemView.userThumbnailClicked();
                break;
             default: {
                 itemView.usernameClicked();
                 break;
             }
        }
    }
}
