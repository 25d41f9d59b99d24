/*
 * Holds the state for paging through one owner's books: the owner kind, its id, the chosen sort
 * and the last page requested. Each fetched page is published through the books event. loadBooks
 * picks the request shape from the owner kind and passes the answer to BooksPagedCallback.
 */
package app.books;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import app.livedata.SingleLiveEvent;
import app.network.ApiFactory;
import app.util.ListUtils;

import com.bellador.app.MainApplication;

public final class BooksViewModel extends ViewModel {
    public BookOwner bookOwner;
    public String bookName;
    public final SingleLiveEvent books = new SingleLiveEvent();
    /**
     * Starts at 0 and is incremented before each request, so the first call asks for page 1 and
     * the next asks for page 2.
     */
    public int page;
    public long ownerId;
    /**
     * Stays 1 until WriterBooksFragment copies the id of the current sort option into it.
     */
    public int sortId = 1;

    public final void loadBooks() {
        // Incremented before the owner check and before any answer arrives; nothing here rolls it
        // back.
        this.page++;
        BookOwner bookOwner = this.bookOwner;
        if (bookOwner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bookOwner");
            throw null;
        }
        int ordinal = bookOwner.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                return;
            }
            Context context = MainApplication.appContext;
            Intrinsics.checkNotNull(context);
            // Publisher branch: the owner id goes in the sixth argument as a one-element list, the
            // fifth is null, and the page size is fixed at 20.
            ApiFactory.getDefaultApi(context).getBooks(null, Integer.valueOf(20), Integer.valueOf(this.page), Integer.valueOf(this.sortId), null, ListUtils.listOfElement(this.ownerId), null).enqueue(new BooksPagedCallback(this, 1));
            return;
        }
        Context context2 = MainApplication.appContext;
        Intrinsics.checkNotNull(context2);
        // Author branch: the owner id goes in the fifth argument and the sixth is null.
        ApiFactory.getDefaultApi(context2).getBooks(null, Integer.valueOf(20), Integer.valueOf(this.page), Integer.valueOf(this.sortId), ListUtils.listOfElement(this.ownerId), null, null).enqueue(new BooksPagedCallback(this, 0));
    }
}
