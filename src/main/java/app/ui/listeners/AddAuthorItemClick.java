/*
 * Routes a debounced click on an author entry to one of four handlers on its item view, chosen by
 * an index fixed at construction, so one listener class serves every clickable part of the entry.
 */
package app.ui.listeners;

import com.bellador.app.ui.custom_view.bellador.bellador.BelladorAddAuthorItemView;

import ui.click.DebouncedClickListener;

/**
 * Dispatches a click to the part of the author item view selected by {@code clickIndex}.
 */
public final class AddAuthorItemClick extends DebouncedClickListener {

    public final BelladorAddAuthorItemView itemView;
    /**
     * Any value other than 0, 1 or 2, including negatives, falls through to the username handler.
     */
    public final int clickIndex;

    public AddAuthorItemClick(BelladorAddAuthorItemView itemView, int clickIndex) {
        this.clickIndex = clickIndex;
        this.itemView = itemView;
    }

    @Override
    public void onDebouncedClick() {
        switch (clickIndex) {
            case 0:
                itemView.authorImageClicked();
                break;
            case 1:
                itemView.authorClicked();
                break;
            case 2:
                itemView.userThumbnailClicked();
                break;
             default: {
                 itemView.usernameClicked();
                 break;
             }
        }
    }
}
