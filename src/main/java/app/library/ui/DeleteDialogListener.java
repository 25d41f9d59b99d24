/*
 * Forwards a dialog button press to MyLibraryAdapter.onConfirmDelete with the book and chapter ids
 * fixed at construction.
 */
package app.library.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteDialogListener implements android.content.DialogInterface.OnClickListener {
    public final long bookId;
    public final long chapterId;
    public final MyLibraryAdapter owner;

    public DeleteDialogListener(MyLibraryAdapter myLibraryAdapter, long j, long j2) {
        this.owner = myLibraryAdapter;
        this.bookId = j;
        this.chapterId = j2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MyLibraryAdapter this$0 = this.owner;
        long j = this.bookId;
        long j2 = this.chapterId;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function2 function2 = this$0.onConfirmDelete;
        if (function2 != null) {
            function2.invoke(Long.valueOf(j), Long.valueOf(j2));
        }
    }
}
