/*
 * Dispatches clicks on a library book row to its LibraryBookViewHolder by action code. Code 0
 * forwards the click to whichever main button suits the holder's mode. Code 1 and every other
 * value both open the book's details through the holder.
 */
package app.library.adapter;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final int action;
    public final LibraryBookViewHolder holder;

    public ItemClickListener(LibraryBookViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View it) {
        switch (this.action) {
            case 0:
                // The constructor of LibraryBookViewHolder attaches code 0 to the whole card, and
                // bindBook attaches code 1 to the details button.
                ItemClickListener.clickMainButton(this.holder, it);
                return;
            case 1:
                ItemClickListener.openDetails(this.holder, it);
                return;
            default:
                ItemClickListener.openDetailsDefault(this.holder, it);
                return;
        }
    }

    private static final void clickMainButton(final LibraryBookViewHolder holder, final View it) {
        if (holder.isReadingMode) {
            // performClick fires whatever listener the button currently has. In listening mode,
            // bindBook sets that listener to BookClickListener action 0, so tapping the card
            // selects the book.
            holder.binding.readOrListenButton.performClick();
        } else {
            holder.binding.listenAudioButton.performClick();
        }
    }

    private static final void openDetails(final LibraryBookViewHolder holder, final View it) {
        holder.openBookDetails();
    }

    private static final void openDetailsDefault(final LibraryBookViewHolder holder, final View it) {
        holder.openBookDetails();
    }
}
