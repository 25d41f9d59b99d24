/*
 * Handles the outcome of a network call in one of two modes, picked by the constructor's mode
 * value. In mode 0 it only passes a status code and a refresh flag to a BookOpenHandler. In any
 * other mode, if ApiErrorHandler accepts a response, it does several things in order: it stores
 * the server-time header on the saved user, merges the returned book list into the local book
 * table by book id, and then may start a coroutine that restores reader settings from the user's
 * own database. The merge deletes files and rows for books flagged as deleted, updates changed
 * fields of known books and inserts unknown ones. StartupHelper.configLoaded is cleared on
 * failure, on an empty body and after a finished merge.
 */
package app.aldarel;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.account.UserSessionManager;
import books.AuthorInfo;
import books.PublisherRef;
import a8.LocalBookDao;
import app.errors.ErrorReporter;
import z7.LocalBookStore;
import app.logging.AppLogger;
import app.util6.ApiErrorHandler;
import app.reader.data.WideDatabases;
import app.reader.layout.RestoreSettingsCoroutine;
import sv.Formatting;
import app.util.ListUtils;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.base.ErrorInfo;
import com.bellador.app.model.api.response.book.DownloadedBook;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.repo.local_db.room.model.LocalBook;
import com.bellador.reader.repo.database.WideReaderDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.GlobalScope;

import uy.t0_2;

// Callback shared by two requests; mode 0 reports a sync result, any other mode syncs the book list
public final class AldaRelCallback<T> implements uy.k_2<T> {
    /**
     * With mode 0, target must be a BookOpenHandler. With any other mode it must be a Context, or
     * the casts below throw ClassCastException.
     */
    public final int mode;
    public final Object target;
    /**
     * In mode 0 this is passed on to the handler on failure paths; in other modes it decides
     * whether settings are restored after the merge.
     */
    public final boolean refresh;
    public AldaRelCallback(int mode, Object target, boolean refresh) {
        this.mode = mode;
        this.target = target;
        this.refresh = refresh;
    }


    /**
     * On failure, mode 0 reports status -1 with the caller's refresh flag, while other modes only
     * clear configLoaded and leave local data untouched.
     */
    @Override
    public void o(uy.h_2 call, Throwable t) {
        switch (mode) {
            case 0:
            ((BookOpenHandler) this.target).handleOpenResult(-1, refresh);
                break;
            default:
                StartupHelper.configLoaded = false;
                break;
        }

    }

    @Override
    public void j(uy.h_2 call, t0_2 response) {
        switch (mode) {
            case 0:
                // When result.e() is true the handler gets -1 with refresh forced to true;
                // otherwise it gets result.d and the caller's flag.
                ay.q0_2 result = response.a;
                if (result.e()) {
                    // A reached server restarts the offline count, as DownloadWorker does.
                    UserSessionManager.onRequestSucceeded();
                    ((BookOpenHandler) this.target).handleOpenResult(-1, true);
                } else {
                    ((BookOpenHandler) this.target).handleOpenResult(result.d, refresh);

                }
                break;
            default:
                ErrorInfo errorInfo = com.bumptech.glide.f_2.U(response);
                // When ApiErrorHandler returns false, nothing below runs, not even the
                // configLoaded reset.
                if (ApiErrorHandler.handleError(new BelladorApiException(errorInfo), response, this, call)) {
                    String serverTimeHeader = response.a.g.get("server-time");
                    // A missing header gives null and so a sync time of 0; a non-numeric value
                    // makes Long.parseLong throw out of this callback.
                    Long serverTime = serverTimeHeader != null ? Long.parseLong(serverTimeHeader) : null;
                    AppLogger.instance.log("SyncX serverTime " + serverTime);

                    UserSessionManager session = UserSessionManager.instance;
                    Context context = (Context) target;
                    long syncTime = serverTime != null ? serverTime : 0L;
                    // The user's last sync time is written only when f_2.k() holds; a header of
                    // "12345" stores 12345, and no header stores 0.
                    if (com.google.gson.internal.f_2.k()) {
                        AppUser user = session.loadUser();
                        if (user != null) {
                            user.lastAldaRelTimeInMilliseconds = syncTime;
                        }
                        session.saveUser(user, context);
                    }

                    // Rows to upsert in one batch, both changed existing books and new ones.
                    ArrayList<LocalBook> updatedBooks = new ArrayList<>();
                    List<DownloadedBook> books = (ArrayList<DownloadedBook>) response.b;

                    // Ids of books the server flags as deleted, collected for the delete statement
                    // below.
                    List<Long> deletedBookIds = new ArrayList<>();

                    // With no body only configLoaded is cleared; the local table is not changed.
                    if (books == null) {
                        StartupHelper.configLoaded = false;
                    } else {
                        if (com.google.gson.internal.f_2.k()) {
                            List<LocalBook> localBooks;
                            try {
                                // If reading the table fails, the list starts empty, so every
                                // server book is then handled as new.
                                localBooks = new ArrayList(BelladorDB.localBookStore.getAllLocalBooks());
                            } catch (Exception e) {
                                localBooks = new ArrayList<LocalBook>();
                            }

                            for (DownloadedBook book : books) {
                                if (Objects.equals(book.getIsDeleted(), Boolean.TRUE)) {
                                    // Deleted books lose their files by edition id; the per-user
                                    // edition cleanup runs only when a user is loaded.
                                    LocalBookStore.deleteBookFiles(String.valueOf(book.getEditionId()));

                                    AppUser user = UserSessionManager.instance.loadUser();
                                    if (user != null) {
                                        Formatting.cleanupEdition(Objects.requireNonNull(MainApplication.appContext), String.valueOf(user.getId()), String.valueOf(book.getEditionId()));
                                    }
                                    deletedBookIds.add(book.getBookId());
                                } else {
                                    LocalBook localBook = null;
                                    // Linear search by book id, where the first match wins.
                                    for (LocalBook candidate : localBooks) {
                                        if (candidate.id == book.getBookId()) {
                                            localBook = candidate;
                                            break;
                                        }
                                    }
                                    if (localBook != null) {
                                        // Set by any field that differs, so rows with no change
                                        // are not rewritten.
                                        boolean isUpdated = false;

                                        // Objects.equals lets either side be null without
                                        // throwing.
                                        if (!Objects.equals(localBook.lastUpdated, book.getDownloadTimeMillis())) {
                                            localBook.lastUpdated = book.getDownloadTimeMillis();
                                            isUpdated = true;
                                        }

                                        if (!Objects.equals(localBook.isVisible, book.getIsPublished())) {
                                            Boolean isPublished = book.getIsPublished();
                                            localBook.isVisible = isPublished;
                                            isUpdated = true;
                                        }

                                        // The two book-option flags are copied into isLocked and
                                        // isSynced only when they differ from the stored values.
                                        if (localBook.isLocked != ((book.getBookOptions()).isPublisherNameHidden())) {
                                            localBook.isLocked = ((book.getBookOptions()).isPublisherNameHidden());
                                            isUpdated = true;
                                        }

                                        if (localBook.isSynced != ((book.getBookOptions()).isRatable())) {
                                            localBook.isSynced = ((book.getBookOptions()).isRatable());
                                            isUpdated = true;
                                        }

                                        if (book.getReadingPercentageLastUpdateTimeMillis() != null) {
                                            Number lastUpdateTime = (Number) book.getReadingPercentageLastUpdateTimeMillis();
                                            // Progress is taken only when the server time is newer
                                            // than local lastOpened, with a null local value
                                            // counting as 0; server 500 against local 400 copies
                                            // it, while server 400 against local 500 keeps the
                                            // local values.
                                            if (lastUpdateTime.longValue() > (localBook.lastOpened != null ? localBook.lastOpened.longValue() : 0L)) {
                                                localBook.lastOpened = book.getReadingPercentageLastUpdateTimeMillis();
                                                isUpdated = true;
                                                // isUpdated is already set here, and index and
                                                // percentage are copied only when non-zero and
                                                // different, so a server 0 never overwrites a local
                                                // value.
                                                if (book.getIndex() != 0 && (localBook.rating == null || book.getIndex() != localBook.rating)) {
                                                    localBook.rating = book.getIndex();
                                                }

                                                if (book.getReadingPercentage() != 0 && book.getReadingPercentage() != localBook.downloadState) {
                                                    localBook.downloadState = book.getReadingPercentage();
                                                }
                                            }
                                        }

                                        if (book.isFree() != localBook.isPublic) {
                                            localBook.isPublic = book.isFree();
                                            isUpdated = true;
                                        }

                                        // Only rows that changed join the upsert batch.
                                        if (isUpdated) {
                                            updatedBooks.add(localBook);
                                        }
                                    } else {
                                        LocalBook newBook = new LocalBook();

                                        // The default author is wrapped in a one-element list, and
                                        // a null publisher name becomes "".
                                        newBook.audioFiles = ListUtils.listOfElement(new AuthorInfo(String.valueOf(book.getDefaultAuthorID()), book.getDefaultAuthorName(), true));
                                        newBook.storageInfo = new PublisherRef(String.valueOf(book.getPublisherId()), book.getPublisherName() != null ? book.getPublisherName() : "");

                                        newBook.id = book.getBookId();
                                        newBook.progress = 0.0;
                                        // A null cover URL becomes "", and progress starts at 0.0.
                                        newBook.coverUrl = book.getCoverImageUrl() != null ? book.getCoverImageUrl() : "";
                                        newBook.setFilePath(String.valueOf(book.getEditionId()));
                                        newBook.localDir = book.getTitle();
                                        newBook.isFavorite = false;
                                        newBook.rating = book.getIndex();
                                        newBook.downloadState = book.getReadingPercentage();
                                        newBook.isHidden = true;
                                        newBook.isPublic = book.isFree();
                                        newBook.isDownloaded = true;
                                        newBook.lastUpdated = book.getDownloadTimeMillis();
                                        newBook.lastOpened = book.getReadingPercentageLastUpdateTimeMillis();

                                        updatedBooks.add(newBook);
                                        // Adding the new row to localBooks makes a repeated book
                                        // id later in the same response match it as existing, so
                                        // it is not inserted twice.
                                        localBooks.add(newBook);
                                    }
                                }
                            }
                            // Each deleted id is copied for binding and also removed from the
                            // in-memory list through BookIdFilter.
                            List<Long> noDelBooks = new ArrayList<>();
                            for (Long id : deletedBookIds) {
                                long bookId = id;
                                noDelBooks.add(bookId);
                                kotlin.collections.CollectionsKt.removeAll(localBooks, new BookIdFilter(bookId, 1));
                            }
                            // An insert failure is reported but not rethrown, so the delete below
                            // still runs.
                            try {
                                LocalBookStore.getDatabase(false).getLocalBookDao().insertBooks(updatedBooks);
                            } catch (Exception e) {
                                ErrorReporter.report(e);
                            }

                            // Remove the books deleted on the server from the local table
                            LocalBookDao dao = LocalBookStore.getDatabase(false).getLocalBookDao();
                            ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
                            // One placeholder per id is appended; three ids give "book_id IN
                            // (?,?,?)".
                            StringBuilder builder = StringUtil.newStringBuilder();
                            builder.append("delete from local_book where book_id IN (");
                            StringUtil.appendPlaceholders(builder, noDelBooks.size());
                            String query = builder.append(")").toString();
                            SupportSQLiteStatement statement = ((RoomDatabase) dao.database).compileStatement(query);
                            // SQLite bind indexes start at 1, so the counter starts there and
                            // steps once per id.
                            int argIndex = 1;
                            for (Long deletedId : noDelBooks) {
                                if (deletedId == null) {
                                    statement.bindNull(argIndex);
                                } else {
                                    statement.bindLong(argIndex, deletedId);
                                }
                                argIndex++;
                            }
                            ((RoomDatabase) dao.database).beginTransaction();
                            // endTransaction sits in finally so the transaction always closes; if
                            // execute throws, setTransactionSuccessful is skipped and the delete
                            // rolls back.
                            try {
                                statement.executeUpdateDelete();
                                ((RoomDatabase) dao.database).setTransactionSuccessful();
                            } finally {
                                ((RoomDatabase) dao.database).endTransaction();
                            }

                            // Cleared once the merge and the delete are done.
                            StartupHelper.configLoaded = false;
                            if (refresh) {
                                AppUser appUser = UserSessionManager.instance.loadUser();
                                // A null user throws NullPointerException here, before any
                                // database is opened.
                                Objects.requireNonNull(appUser);
                                StartupHelper dbEngine = StartupHelper.INSTANCE;
                                String databaseName = String.valueOf((appUser).getId());
                                // The reader database is opened by the user's id as its name.
                                WideReaderDatabase database = WideDatabases.openDatabase(context, databaseName);
                                // The restore runs on GlobalScope with the IO dispatcher, and this
                                // callback returns without waiting for it.
                                xw.f_2.h(GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), 0, new RestoreSettingsCoroutine(database, dbEngine, null), 2);
                            }
                        }
                    }

                }
        }

    }

}
