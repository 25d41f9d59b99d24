/*
 * Debounced click handler that forwards to one of three BookHeaderItemView actions, selected by
 * the action code fixed at construction.
 */
package listener;

import com.bellador.app.ui.custom_view.bellador.book.BookHeaderItemView;

import ui.click.DebouncedClickListener;

public final class BookHeaderAction extends DebouncedClickListener {

    public final BookHeaderItemView headerView;

    public final int action;

    public BookHeaderAction(BookHeaderItemView bookHeaderItemView, int i) {
        this.action = i;
        this.headerView = bookHeaderItemView;
    }

    @Override
    public final void onDebouncedClick() {
        int i = this.action;
        BookHeaderItemView bookHeaderItemView = this.headerView;
        // 0 shows the rest of the team and 1 rates the book; any other code, including an
        // unexpected one, triggers the subscribe action.
        switch (i) {
            case 0:
                bookHeaderItemView.showRestOfTeam();
                return;
            case 1:
                bookHeaderItemView.rateBook();
                return;
            default:
                bookHeaderItemView.onSubscribeButtonClicked();
                return;
        }
    }
}
