/*
 * Runs as a background job that reads every book row with percent_downloaded below 100 and moves
 * each through two steps: a file download for rows under 99, then a decryption-key fetch for rows
 * at 99. Two static id lists share one lock and keep the same edition from being started twice
 * across re-entrant scans and network callbacks. completeDownload marks a row 100, releases its
 * ids, rescans for more pending books, posts bus events, logs analytics and notifies the static
 * downloadCallback. The static handler posts key retries and goes into each DownloadTask, so it
 * needs to be assigned before work runs.
 */
package com.bellador.app.repo.network.book_downloader;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.api.response.book.DecryptionKeyResponse;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import unnamed.Analytics;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import unnamed.BookDatabase;
import unnamed.BookFile;
import unnamed.DownloadCallback;
import unnamed.DownloadRequest;
import unnamed.DownloadTask;
import unnamed.ErrorLogger;
import retrofit2.Response;
import unnamed.KeyRetryRunnable;
import unnamed.Logger;
import unnamed.ProgressListener;
import unnamed.Session;

public class BookDownloaderService extends JobIntentService {

    /**
     * Shared by all instances; it posts the 30 s key retries and is handed to every DownloadTask.
     */
    public static Handler handler;
    /**
     * Optional listener that gets the edition id and key once a book reaches 100; it is skipped
     * when null.
     */
    public static DownloadCallback downloadCallback;
    /**
     * Edition ids with a file download in flight; every access to this list and to
     * keyRequestingIds locks on this list, so both lists share one lock.
     */
    public static final ArrayList<String> downloadingIds = new ArrayList<>();
    /**
     * Edition ids whose key request or completion is in flight for rows stored at 99.
     */
    public static final ArrayList<String> keyRequestingIds = new ArrayList<>();

    /**
     * Returns at once when no session is logged in. Rows come back highest progress first, so rows
     * waiting only for their key are handled before fresh downloads. This is re-entered from
     * completeDownload and onRetry, so the id lists are what stop duplicate work.
     */
    public final void downloadPendingBooks() {
        if (!Session.isLoggedIn(this)) {
            return;
        }

        // The static database field is read after this construction; when it is null, books stays
        // null and the service stops itself.
        BookDatabase bookDatabase = new BookDatabase(this);
        SQLiteDatabase database = BookDatabase.database;
        ArrayList<BookDatabase.Book> books = null;
        if (database != null) {
            // The where clause has no placeholders, so the selection-args array is empty.
            Cursor cursor = database.query("books", null, "percent_downloaded < 100", new String[0], null, null,
                    "percent_downloaded desc");
            try {
                ArrayList<BookDatabase.Book> result = new ArrayList<>();
                while (cursor.moveToNext()) {
                    result.add(BookDatabase.readBook(cursor));
                }
                books = result;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }

        if (books == null || books.size() == 0) {
            Logger.debug.log("Asdasd started download books size null or empty");
            stopSelf();
            return;
        }

        Logger.debug.log("Asdasd started download books size %s", books.size());
        for (final BookDatabase.Book book : books) {
            // A row without an edition id cannot be requested, so it is skipped with a toast; the
            // toast is wrapped because showing one from a background thread can throw.
            if (book.editionId == null) {
                try {
                    Toast.makeText(this, "Edition id is null", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorLogger.logException(e);
                }
                continue;
            }

            // A non-numeric id throws NumberFormatException here, which is not caught inside the
            // loop.
            final long editionId = Long.parseLong(book.editionId);

            // The progress listener below never reports above 98, so a 99 row only needs its key
            // and skips the download step.
            if (book.percentDownloaded == 99) {
                // Step 2: fetch the decryption key; an empty key completes the download at once
                Logger.debug.log("ASdasdasd  " + book.bookName + "   " + book.editionId);
                // An id already in keyRequestingIds means another scan owns this key request, so
                // this pass leaves it alone.
                synchronized (downloadingIds) {
                    if (keyRequestingIds.contains(book.editionId)) continue;
                    keyRequestingIds.add(book.editionId);
                }

                // Only an empty stored key completes the book without a request; a null key still
                // goes to the server.
                if (book.decryptionKey != null && book.decryptionKey.equals("")) {
                    completeDownload(bookDatabase, book);
                    continue;
                }

                Callback<DecryptionKeyResponse> decryptionKeyCallback = new Callback<DecryptionKeyResponse>() {
                    @Override
                    public void onResponse(Call<DecryptionKeyResponse> call, Response<DecryptionKeyResponse> response) {
                        if (response.isSuccessful()) {
                            Logger.debug.log("Book key : success");

                            final DecryptionKeyResponse decryptionKeyResponse = response.body();
                            // Key and iv are stored in the row, and the combined form is kept on
                            // the in-memory book so completeDownload can pass it to
                            // downloadCallback.
                            bookDatabase.saveDecryptionKey(book.editionId, decryptionKeyResponse.key, decryptionKeyResponse.iv);
                            book.decryptionKey = BookDatabase.combineKey(book.editionId, decryptionKeyResponse.key, decryptionKeyResponse.iv);

                            completeDownload(bookDatabase, book);
                        } else {
                            Logger.debug.log("Book key : failure : " + response.raw().code());

                            // A 400 stores a null key and still completes the book; every other
                            // error code is routed to onFailure.
                            if (response.raw().code() == 400) {
                                bookDatabase.saveDecryptionKey(book.editionId, null, null);
                                completeDownload(bookDatabase, book);
                            } else
                                onFailure(call, new ExceptionWithResponse(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<DecryptionKeyResponse> call, Throwable t) {
                        // Both ids are released before the retry so a later scan can claim the
                        // edition again.
                        synchronized (downloadingIds) {
                            keyRequestingIds.remove(book.editionId);
                            downloadingIds.remove(book.editionId);
                        }
                        ErrorLogger.reportException(t);
                        // A network IOException schedules a retry after 30 s, as does any other
                        // error.
                        Logger.tag("Bellador").log("Failed to download decryption key " + editionId + ": " + t);
                        // Inside the anonymous class, this is the callback object, not the
                        // service, so the retry runnable receives the callback.
                        handler.postDelayed(new KeyRetryRunnable(this), 30000);
                    }
                };
                // The request is asynchronous, so the loop moves on at once and the outcome
                // arrives in decryptionKeyCallback.
                ApiClient.get(this).decryptionKey(
                        editionId,
                        ".zip",
                        MainApplication.getAccessToken(this)
                ).enqueue(decryptionKeyCallback);
                continue;
            }

            // Rows below 99 claim a download slot; an id already downloading is skipped.
            synchronized (downloadingIds) {
                if (downloadingIds.contains(book.editionId)) continue;
                downloadingIds.add(book.editionId);
            }

            // Step 1: Download the book
            final ProgressListener progressListener = new ProgressListener() {
                // Holds the time of the last event so progress is posted at most once per 500 ms
                // for each book.
                private long lastUpdate = SystemClock.elapsedRealtime();

                @Override
                public void onProgress(long bytesRead, long contentLength, boolean done) {
                    long time = SystemClock.elapsedRealtime();
                    // An unknown length (-1) posts no events. Example: 5,000,000 of 10,000,000
                    // bytes gives 98 * 5,000,000 / 10,000,000 = 49; the product is a long, so
                    // large files don't overflow before the int cast.
                    if (time - lastUpdate > 500 && contentLength != -1) {
                        try {
                            int progress = (int) (98 * bytesRead / contentLength);
                            lastUpdate = time;
                            // Only the in-memory book and the bus event change here; this listener
                            // writes nothing to the database.
                            book.percentDownloaded = progress;
                            BelladorMessageEvent belladorMessageEvent = new BelladorMessageEvent(BelladorGlobalEvents.onBookDownloadProgressChanged);
                            belladorMessageEvent.attachment = book;
                            EventBus.getDefault().post(belladorMessageEvent);
                        } catch (Exception e) {
                            ErrorLogger.logException(e);
                        }
                    }
                }
            };
            DownloadTask.Listener callback = new DownloadTask.Listener() {
                @Override
                public void onProgress(double progress) {
                }

                @Override
                public void onSuccess() {
                }

                @Override
                public void onRetry() {
                    // A retry rescans the whole table instead of restarting only this book.
                    downloadPendingBooks();
                }

                @Override
                public void onError() {
                    // On error both ids are released, so the next scan can pick the book up again.
                    synchronized (downloadingIds) {
                        keyRequestingIds.remove(book.editionId);
                        downloadingIds.remove(book.editionId);
                    }
                }
            };

            // DownloadTask is the Retrofit callback enqueued below and gets the listener above;
            // this false matches the one passed to downloadBook.
            DownloadTask downloadTask = new DownloadTask(this, handler, editionId, false, callback);
            Call<BookFile> fileResponse = ApiClient.get(this).downloadBook(editionId, false, progressListener);
            DownloadRequest request = fileResponse.request();
            ProgressListener listener = progressListener;
            request = new DownloadRequest.Builder(request)
                    .tag(ProgressListener.class, listener)
                    .build();
            fileResponse.enqueue(downloadTask);
        }
    }

    /**
     * Ids are released first and the row set to 100 before the rescan, so the rescan can neither
     * skip nor repeat this book.
     */
    public final void completeDownload(BookDatabase bookDatabase, BookDatabase.Book book) {
        synchronized (downloadingIds) {
            keyRequestingIds.remove(book.editionId);
            downloadingIds.remove(book.editionId);
        }

        Logger.debug.log("ASdasdasd Book Nmae:  " + book.bookName);
        // Writing 100 before the rescan below keeps this row out of the "percent_downloaded < 100"
        // query.
        bookDatabase.updateProgress(book.editionId, 100.0);
        try {
            Toast.makeText(this, getString(R.string.download_successful, book.bookName), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.logException(e);
        }

        // Runs synchronously, so the next batch is queued, or stopSelf is called when nothing is
        // left, before this book's events are posted.
        downloadPendingBooks();

        BelladorMessageEvent belladorMessageEvent = new BelladorMessageEvent(BelladorGlobalEvents.onBookInserted);
        belladorMessageEvent.attachment = book;
        EventBus.getDefault().post(belladorMessageEvent);
        EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.updateMyElectronicBookView));

        Context applicationContext = getApplicationContext();
        Bundle bundle = new Bundle();
        bundle.putString("book_id", "" + book.bookId);
        bundle.putString("book_name", book.bookName);
        bundle.putString("book_writer", book.bookWriter);
        bundle.putString("book_publisher", book.bookPublisher);
        // A book counts as free when it is flagged free or priced exactly 0.0.
        bundle.putBoolean("book_free", (book.free || book.price == 0.0));
        Analytics.logEvent$default(Analytics.instance, applicationContext, "download_book", bundle, true, true, true, null, 64);

        // Called last; it gets book.decryptionKey as held in memory, which is the combined key
        // after a successful fetch and otherwise the value the row was read with, even after a
        // 400.
        if (downloadCallback != null) {
            Logger.debug.log("Asdasdas  " + book.editionId);
            downloadCallback.onDownloaded(book.editionId, book.decryptionKey);
        }
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        downloadPendingBooks();
    }
}
