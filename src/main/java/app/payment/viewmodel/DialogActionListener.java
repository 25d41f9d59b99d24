/*
 * One dialog click handler whose behaviour is chosen by kind. It serves a gender list on the
 * profile form, remove and open actions on library book rows, and a page-number prompt in the
 * reader debugger. owner and arg carry the objects each branch casts to, so the pair given to the
 * constructor must match the kind or onClick throws ClassCastException. The network branches show
 * the row's progress view, hide its badge and queue a request whose reply goes to a callback
 * object. The debugger branch ends by putting the reader back to full screen with its controls
 * hidden.
 */
package app.payment.viewmodel;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.request.library.AddBookToLisRequest;
import com.bellador.app.model.api.request.library.RemoveBookRequest;
import com.bellador.app.model.api.response.book_repo.ReadingListItemResponse;
import com.bellador.app.model.mapper.library.UnifiedLibraryBookItem;
import com.bellador.app.repo.local_db.room.model.LocalBook;
import com.bellador.reader.model.db.BookPage;
import com.bellador.reader.ui.activity.ReaderActivity;

import java.util.ArrayList;
import java.util.List;

import app.callback.DispatchingCallback;
import app.databinding2.MyOldLibraryItemBinding;
import app.databinding2.BookItemBinding;
import app.library.adapter.LibraryBookViewHolder;
import app.library.adapter.OldLibraryBookViewHolder;
import app.network.ApiFactory;
import app.persistence.ReaderUtils;
import app.report.ApiCallbackHandler;
import reader.debug.ReaderDebugger;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind; // 0: gender choice, 1: remove local book, 2: book callback, 3: add book to list, 4: remove local book, other: go to page
    /**
     * Receiver for the chosen kind: EditProfileFragment, LibraryBookViewHolder,
     * OldLibraryBookViewHolder or the page EditText, as cast in onClick.
     */
    public final Object owner;
    /**
     * Payload for the kind: the gender option list, a book object, or the ReaderDebugger.
     */
    public final Object arg;

    public DialogActionListener(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                EditProfileFragment this$0 = (EditProfileFragment) owner;
                ArrayList array = (ArrayList) arg;
                // which is the index of the clicked item in the list the dialog was built from.
                // Only indexes 0 and 1 set gender, so any further option changes the label but
                // leaves the draft's gender as it was.
                this$0.getBinding().tenthLabel.setText(String.valueOf(array.get(which)));
                if (which == 0) {
                    EditProfileForm draft = this$0.getViewModel().draft;
                    Intrinsics.checkNotNull(draft);
                    draft.gender = 0;
                } else if (which == 1) {
                    EditProfileForm draft2 = this$0.getViewModel().draft;
                    Intrinsics.checkNotNull(draft2);
                    draft2.gender = 1;
                }
                // Hides the gender error label that the save coroutine may have shown, then lets
                // the fragment recompute whether sending is allowed.
                this$0.getBinding().eighthLabel.setVisibility(View.GONE);
                this$0.updateSendButton();
                return;
            }

            case 1: {
                LibraryBookViewHolder this$02 = (LibraryBookViewHolder) owner;
                LocalBook book = (LocalBook) arg;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(book, "$book");
                BookItemBinding bookItemBinding = this$02.binding;
                bookItemBinding.readingProgress.setVisibility(View.VISIBLE);
                bookItemBinding.badgeImage.setVisibility(View.GONE);
                Context context = MainApplication.appContext;
                Intrinsics.checkNotNull(context);
                // The book is removed by its file path. ApiCallbackHandler with kind 6 gets the
                // book and this holder so it can handle the reply.
                ApiFactory.getDefaultApi(context).removeBook(new RemoveBookRequest(book.filePath)).enqueue(new ApiCallbackHandler(6, book, this$02));
                return;
            }
            case 2: {
                LibraryBookViewHolder this$03 = (LibraryBookViewHolder) owner;
                UnifiedLibraryBookItem book2 = (UnifiedLibraryBookItem) arg;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(book2, "$book");
                BookItemBinding bookItemBinding2 = this$03.binding;
                bookItemBinding2.readingProgress.setVisibility(View.VISIBLE);
                bookItemBinding2.badgeImage.setVisibility(View.GONE);
                // Unlike kinds 1, 3 and 4, this sends no request. It calls the holder's details
                // callback with the edition id first and the book id second. When no callback is
                // set it just returns, and the progress view stays shown.
                Function2 function2 = this$03.onBookDetails;
                if (function2 != null) {
                    function2.invoke(book2.getEditionId(), book2.getBookId());
                    return;
                }
                return;
            }
            case 3: {
                OldLibraryBookViewHolder this$04 = (OldLibraryBookViewHolder) owner;
                ReadingListItemResponse book3 = (ReadingListItemResponse) arg;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(book3, "$book");
                MyOldLibraryItemBinding bookDownloadBinding2Bind2 = this$04.binding;
                bookDownloadBinding2Bind2.progressBar.setVisibility(View.VISIBLE);
                bookDownloadBinding2Bind2.badgeImage.setVisibility(View.GONE);
                Context context2 = MainApplication.appContext;
                Intrinsics.checkNotNull(context2);
                // Asks the server to add this book and edition, passing -1L as the third request
                // value. The reply goes to DispatchingCallback on this holder with code 19.
                ApiFactory.getDefaultApi(context2).addBookToList(new AddBookToLisRequest(book3.getBookId(), book3.getEditionId(), -1L)).enqueue(new DispatchingCallback(this$04, 19));
                return;
            }
            case 4: {
                OldLibraryBookViewHolder this$05 = (OldLibraryBookViewHolder) owner;
                LocalBook book4 = (LocalBook) arg;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                Intrinsics.checkNotNullParameter(book4, "$book");
                MyOldLibraryItemBinding bookDownloadBinding2Bind = this$05.binding;
                bookDownloadBinding2Bind.progressBar.setVisibility(View.VISIBLE);
                bookDownloadBinding2Bind.badgeImage.setVisibility(View.GONE);
                Context context3 = MainApplication.appContext;
                Intrinsics.checkNotNull(context3);
                // Same removal as kind 1, but for the old library row: it uses that row's
                // progressBar, and ApiCallbackHandler gets kind 7.
                ApiFactory.getDefaultApi(context3).removeBook(new RemoveBookRequest(book4.filePath)).enqueue(new ApiCallbackHandler(7, book4, this$05));
                return;
            }
            default: {
                EditText editText = (EditText) owner;
                ReaderDebugger debugger = (ReaderDebugger) arg;
                ArrayList history = ReaderDebugger.history;
                Intrinsics.checkNotNullParameter(editText, "$edittext");
                Intrinsics.checkNotNullParameter(debugger, "this$0");
                // The text is scanned one character at a time before parsing. Empty text, a
                // character that is not a decimal digit, or a lone minus sign each show the "not a
                // number" toast and skip the jump.
                String obj = editText.getText().toString();
                if (obj.length() == 0) {
                    Toast.makeText(debugger.activity, "This is not a number", Toast.LENGTH_SHORT).show();
                } else {
                    int length = obj.length();
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            // Only reached when every character passed the scan. parseInt can
                            // still fail on overflow, for example "99999999999", which lands in
                            // the catch below.
                            try {
                                int page = Integer.parseInt(obj);
                                ReaderActivity readerActivity = debugger.activity;
                                Intrinsics.checkNotNull(readerActivity);
                                List<BookPage> pages = readerActivity.getPages();
                                ReaderActivity readerActivity2 = debugger.activity;
                                Intrinsics.checkNotNull(readerActivity2);
                                // The limit is the pageNumber of the last page loaded so far, not
                                // the book's full length. A page beyond what has loaded is refused
                                // with a toast.
                                if (page <= pages.get(readerActivity2.getPages().size() - 1).pageNumber) {
                                    ReaderActivity readerActivity3 = debugger.activity;
                                    Intrinsics.checkNotNull(readerActivity3);
                                    ReaderActivity.jumpToPage(readerActivity3, Integer.parseInt(obj), false, false, 14);
                                } else {
                                    Toast.makeText(debugger.activity, "This number is either bigger than book index or that page hasn't loaded yet", Toast.LENGTH_SHORT).show();
                                }
                            } catch (NumberFormatException unused) {
                                Toast.makeText(debugger.activity, "This is not a number", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        }
                        // A leading minus sign is accepted unless it is the only character
                        if (i == 0 && obj.charAt(i) == '-' ? obj.length() == 1
                                : Character.digit(obj.charAt(i), 10) < 0) {
                            Toast.makeText(debugger.activity, "This is not a number", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        i++;
                    }
                }
                // Runs after every outcome above: a jump, a refusal or invalid text. So the reader
                // always goes back to full screen with its controls hidden once the dialog is
                // answered.
                ReaderUtils.setFullscreenFlags(debugger.activity);
                ReaderActivity readerActivity4 = debugger.activity;
                Intrinsics.checkNotNull(readerActivity4);
                readerActivity4.hideControls();
                return;
            }
        }
    }
}
