/*
 * Acts on the outcome of a request to open a book. On success it picks the sample or full edition
 * file, then either opens the reader at once or first requests sample info from the API. On
 * failure it maps the returned code to a device-limit or registered-devices screen. The three
 * constructor values stay fixed for the handler and are read only inside handleOpenResult.
 */
package app.aldarel;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.repo.local_db.room.model.LocalBook;

import app.account.UserSessionManager;
import app.book.navigation.AppNavigator;
import app.network.ApiFactory;
import z7.LocalBookStore;
import stdlib.Intrinsics;

public final class BookOpenHandler {
    public final boolean automaticOpen;
    public final FragmentActivity activity;
    public final LocalBook localBook;

    public BookOpenHandler(boolean automaticOpen, FragmentActivity activity, LocalBook localBook) {
        this.automaticOpen = automaticOpen;
        this.activity = activity;
        this.localBook = localBook;
    }

    /**
     * success takes priority: code is examined only when success is false.
     */
    public final void handleOpenResult(int code, boolean success) {
        FragmentActivity activity = this.activity;
        if (success) {
            // Without an activity the reader cannot start, so a generic error toast is shown on
            // the application context instead.
            if (activity == null) {
                Context context = MainApplication.appContext;
                Intrinsics.checkNotNull(context);
                Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_LONG).show();
            } else {
                LocalBook localBook = this.localBook;
                boolean isSample;
                // A book counts as a sample only when it is not public and f_2.m() returns false;
                // public books always use the edition path.
                if (!localBook.isPublic) {
                    UserSessionManager userSessionManager = UserSessionManager.instance;
                    if (!com.google.gson.internal.f_2.m()) {
                        isSample = true;
                    } else {
                        isSample = false;
                    }
                } else {
                    isSample = false;
                }
                String path;
                if (isSample) {
                    LocalBookStore localBookStore = BelladorDB.localBookStore;
                    path = LocalBookStore.sampleFilePath(localBook.filePath);
                } else {
                    LocalBookStore localBookStore = BelladorDB.localBookStore;
                    path = LocalBookStore.editionFilePath(localBook.filePath);
                }
                int fileSize = localBook.fileSize;
                boolean automaticOpen = this.automaticOpen;
                // With a stored size of 0 the reader is not opened here; SampleInfoCallback
                // receives the chosen path and sample flag and takes over when the request
                // returns.
                if (fileSize == 0) {
                    ApiFactory.forActivity(activity).getBookSampleInfo(new BookSampleInfoBody(String.valueOf(localBook.id))).enqueue(new SampleInfoCallback(activity, localBook, automaticOpen, path, isSample));
                } else {
                    // The key is empty for public books and the author field otherwise, the same
                    // rule BookDownloadObserver uses.
                    ReaderUtils.openReader(automaticOpen, localBook.isPublic ? "" : localBook.author, localBook.rating, localBook.lastOpened, path, activity, localBook, isSample);
                }
            }
        } else if (code != 480) {
            if (code != 481) {
                if (code != 483) {
                    AppNavigator.showDeviceLimit$default(R.string.reading_block_message_other, false, 2);
                } else if (activity != null) {
                    AppNavigator.showRegisteredDevices();
                }
            } else {
                AppNavigator.showDeviceLimit$default(R.string.reading_block_message_accounts, false, 2);
            }
        } else {
            AppNavigator.showDeviceLimit(R.string.reading_block_message_accounts, true);
        }
    }
}
