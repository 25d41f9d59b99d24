/*
 * Turns a tap on a library row into a call to one of two callbacks held by MyLibraryAdapter,
 * chosen by clickType: 0 hands the whole AudioBookItem to onItemClick, and any other value hands
 * the book's id, boxed as a Long, to onBookClick.
 */
package app.library.ui;

import android.view.View;

import app.model.audiobook.AudioBookItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AudioBookClickListener implements android.view.View.OnClickListener {
    public final int clickType;
    public final AudioBookItem audioBook;
    public final MyLibraryAdapter owner;

    public AudioBookClickListener(MyLibraryAdapter myLibraryAdapter, AudioBookItem audioBookItem, int i) {
        this.clickType = i;
        this.owner = myLibraryAdapter;
        this.audioBook = audioBookItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.clickType;
        AudioBookItem audioBook = this.audioBook;
        MyLibraryAdapter this$0 = this.owner;
        // Callbacks are read from the adapter at click time, not at construction, so replacing
        // them after rows are bound still takes effect; a null callback makes the tap a no-op.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(audioBook, "$audioBook");
                Function1 function1 = this$0.onItemClick;
                if (function1 != null) {
                    function1.invoke(audioBook);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(audioBook, "$audioBook");
                Function1 function12 = this$0.onBookClick;
                if (function12 != null) {
                    function12.invoke(Long.valueOf(audioBook.entity.bookId));
                    return;
                }
                return;
        }
    }
}
