/*
 * Handles clicks on a library book row, choosing its behaviour from the action code fixed at
 * construction. Code 0 hands the book to the holder's onBookSelected callback. Any other code
 * opens a dialog asking whether to remove the book. That dialog's yes button delegates to a
 * DialogActionListener carrying the same holder and book, and its no button uses a
 * DismissDialogClickListener.
 */
package app.library.adapter;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bellador.app.R;
import com.bellador.app.model.api.response.audio_books.AudioBook;
import com.bellador.app.model.mapper.library.UnifiedLibraryBookItem;

import app.payment.viewmodel.DialogActionListener;
import app.report.DismissDialogClickListener;

import kotlin.jvm.functions.Function1;

public final class BookClickListener implements View.OnClickListener {

    public final int action;
    public final LibraryBookViewHolder holder;
    public final UnifiedLibraryBookItem book;

    public BookClickListener(LibraryBookViewHolder holder, UnifiedLibraryBookItem book, int action) {
        this.action = action;
        this.holder = holder;
        this.book = book;
    }

    @Override
    public final void onClick(final View the) {
        // LibraryBookViewHolder.bindBook passes 0 for the listen button and 1 for the actions
        // area, so the actions area always reaches the removal dialog.
        switch (this.action) {
            case 0:
                BookClickListener.selectBook(this.holder, this.book, the);
                return;
            default:
                BookClickListener.confirmRemoveBook(this.holder, this.book, the);
                return;
        }
    }

    private static final void selectBook(final LibraryBookViewHolder holder, final UnifiedLibraryBookItem book, final View it) {
        final Function1 onBookSelected = holder.onBookSelected;
        if (onBookSelected != null) {
            // Precondition: the book must be an AudioBook for this cast to succeed. When the
            // holder has no callback, the click does nothing.
            onBookSelected.invoke((AudioBook) book);
        }
    }

    private static final void confirmRemoveBook(final LibraryBookViewHolder holder, final UnifiedLibraryBookItem book, final View it) {
        // The dialog is built from the row's own context, so it belongs to the screen that shows
        // the list.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(holder.itemView.getContext());
        alertDialog.setMessage(R.string.removeBook);
        // Confirming hands the work to DialogActionListener with code 2 and this holder and book.
        // The dialog itself does nothing else on yes.
        alertDialog.setPositiveButton(R.string.yes, new DialogActionListener(2, holder, book));
        alertDialog.setNegativeButton(R.string.no, new DismissDialogClickListener(7));
        final Dialog confirmDialog = alertDialog.create();
        confirmDialog.show();
    }
}
