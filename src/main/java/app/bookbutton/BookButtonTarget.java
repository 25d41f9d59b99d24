/*
 * Holds a book button together with an int index, both fixed once by the constructor in public
 * final fields.
 */
package app.bookbutton;

import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton;

public final class BookButtonTarget {
    public final int index;
    public final ReadOrDownloadBookButton button;

    public BookButtonTarget(
            ReadOrDownloadBookButton button,
            int index
    ) {
        this.index = index;
        this.button = button;
    }

}
