/*
 * Retrofit callback of a book-info request that ends by opening the reader for a local book. A
 * failed request opens it with the stored book's fields. A response goes on only while the
 * activity is alive and ApiErrorHandler.handleError returns true; the response is then merged into
 * the local book store, the book is read back and the reader opens with that row. The reader
 * receives the author only for books that are not public, else an empty string.
 */
package app.aldarel;

import androidx.fragment.app.FragmentActivity;

import z7.LocalBookStore;
import app.util6.ApiErrorHandler;

import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.response.book.BookInfoResponse;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.repo.local_db.room.model.LocalBook;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SampleInfoCallback implements Callback {

    public final LocalBook book;
    public final boolean forceRefresh;
    public final String source;
    public final FragmentActivity activity;
    public final boolean notify;

    public SampleInfoCallback(FragmentActivity activity, LocalBook book, boolean forceRefresh, String source, boolean notify) {
        this.activity = activity;
        this.book = book;
        this.forceRefresh = forceRefresh;
        this.source = source;
        this.notify = notify;
    }

    /**
     * Opens the reader from the stored copy, so a network failure still opens the book.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
            String author = "";
            LocalBook book = this.book;
            if (!book.isPublic) {
                author = book.author;
            }
            Integer rating = book.rating;
            Long lastRead = book.lastOpened;
            ReaderUtils.openReader(forceRefresh, author, rating, lastRead, source, activity, book, notify);

    }

    @Override
    public void onResponse(Call call, Response response) {
            // Only continue while the hosting activity is still alive
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            } else {
                if (ApiErrorHandler.handleError(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, call)) {
                    Objects.requireNonNull(response.body());
                    BookInfoResponse newBookResponse = (BookInfoResponse) response.body();
                    LocalBookStore instance = BelladorDB.localBookStore;

                    // Merges the response into the stored book before it is read back.
                    instance.createOrUpdateLocalBook(book, newBookResponse.toDownloadableBook());
                    String author = "";
                    // Looked up by the response's book id, so the reader gets the merged fields
                    // rather than the copy passed in.
                    LocalBook refreshedBook = instance.getLocalBook(newBookResponse.getBookId());
                    Objects.requireNonNull(refreshedBook);
                    if (!refreshedBook.isPublic) {
                        author = refreshedBook.author;
                    }
                    Integer rating = refreshedBook.rating;
                    Long lastRead = refreshedBook.lastOpened;
                    ReaderUtils.openReader(forceRefresh, author, rating, lastRead, source, activity, refreshedBook, notify);

                }
            }

    }
}
