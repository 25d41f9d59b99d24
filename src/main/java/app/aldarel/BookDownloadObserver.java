/*
 * Watches the WorkInfo list of a download job and acts once the first entry reports success or
 * failure, removing itself from the LiveData first. On failure it shows a network error on
 * fragmentActivity. On success it reloads the book row by id from the local store and closes the
 * optional activity. It then hands that row's key, rating, last-opened time and edition path to
 * ReaderUtils.openReader, together with the book and flag captured at construction.
 */
package app.aldarel;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.bellador.app.R;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.repo.local_db.room.model.LocalBook;

import java.util.Collection;
import java.util.List;

import app.util6.ApiErrorHandler;
import app.callbacks3.FragmentTransactions;
import z7.LocalBookStore;
import helpers.ComponentHelper;
import logging.AppLogger;
import logging.Logger2;
import stdlib.Intrinsics;

public final class BookDownloadObserver implements Observer {
    public final LiveData liveData;
    /**
     * Id used to reload the stored book after success; the reloaded row, not localBook, supplies
     * the path, key and reading position.
     */
    public final long bookId;
    public final FragmentActivity fragmentActivity;
    /**
     * Optional screen finished before the reader opens and may be null, unlike fragmentActivity,
     * which launches the reader and shows errors.
     */
    public final FragmentActivity activity;
    public final boolean automaticOpen;
    public final LocalBook localBook;
    public final boolean analyticsEnabled;

    public BookDownloadObserver(LiveData liveData, long bookId, FragmentActivity fragmentActivity, FragmentActivity activity, boolean automaticOpen, LocalBook localBook, boolean analyticsEnabled) {
        this.liveData = liveData;
        this.bookId = bookId;
        this.fragmentActivity = fragmentActivity;
        this.activity = activity;
        this.automaticOpen = automaticOpen;
        this.localBook = localBook;
        this.analyticsEnabled = analyticsEnabled;
    }

    @Override
    public final void onChanged(Object value) {
        List list = (List) value;
        Intrinsics.checkNotNullParameter(list, "value");
        Logger2 logger = AppLogger.logger;
        logger.log(ComponentHelper.appendNumber("SampleX  onChanged ", list.size()));
        if (!((Collection) list).isEmpty()) {
            logger.log("SampleX  onChanged state : ".concat(ComponentHelper.stateName(((WorkInfo) list.get(0)).getState())));
            // WorkManager orders states ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED,
            // so 2 is SUCCEEDED and 3 is FAILED; any other state leaves the observer attached for
            // the next update.
            int state = ((WorkInfo) list.get(0)).getState().ordinal();
            LiveData liveData = this.liveData;
            if (state != 2) {
                if (state == 3) {
                    // Detaching before showing the error means later emissions cannot repeat it.
                    liveData.removeObserver(this);
                    ApiErrorHandler.showError(this.fragmentActivity, R.string.error_downloading_book_network);
                }
            } else {
                liveData.removeObserver(this);
                LocalBook localBook = BelladorDB.localBookStore.getLocalBook(this.bookId);
                // If the row is missing, nothing opens and no error is shown, though the observer
                // is already removed.
                if (localBook != null) {
                    Activity activity = this.activity;
                    if (activity != null) {
                        activity.finish();
                    }
                    boolean isPublic = localBook.isPublic;
                    String key = localBook.author;
                    // Public books open with an empty key; others use the stored author field as
                    // the key.
                    if (isPublic) {
                        key = "";
                    }
                    Integer rating = localBook.rating;
                    Long lastOpened = localBook.lastOpened;
                    String filePath = LocalBookStore.editionFilePath(localBook.filePath);
                    // analyticsEnabled is passed in openReader's isSample position.
                    ReaderUtils.openReader(this.automaticOpen, key, rating, lastOpened, filePath, this.fragmentActivity, this.localBook, this.analyticsEnabled);
                }
            }
        }
    }
}
