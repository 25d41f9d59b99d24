/*
 * Debounced click handler for the add-to-reading-list dialog. mode selects the action: 0 willRead,
 * 1 readingNow, 2 read, 3 save, and any other value cancel.
 */
package app.ui.rate;

import com.bellador.app.ui.fragments.add.AddToReadingListDialog;

import ui.click.DebouncedClickListener;

public final class ReadingListActionListener extends DebouncedClickListener {
    /**
     * Each button gets its own instance with its own mode.
     */
    public final int mode;
    public final AddToReadingListDialog fragment;

    public ReadingListActionListener(AddToReadingListDialog fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick() {
        switch (mode) {
            case 0:
                fragment.willRead();
                break;
            case 1:
                fragment.readingNow();
                break;
            case 2:
                fragment.read();
                break;
            case 3:
                fragment.save();
                break;
            // The default branch is last, so it needs no break to end the switch.
            default:
                fragment.cancel();

        }
    }
}
