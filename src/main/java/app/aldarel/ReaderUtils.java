/*
 * Helpers for reading a book. buildSessionRequest turns per-page reading times into a session
 * report with capped seconds and any enabled auto-clicker accessibility services. openReader
 * converts a stored LocalBook plus user, device and timing settings into ReaderActivity extras and
 * starts it. sendBookEvent queues a book analytics event through the persistent dispatcher, and
 * launchBookOpen starts the asynchronous open flow. Both the session and reader paths read the
 * same per-100-words preference keys with the same defaults, so the report and the reader agree on
 * the bounds.
 */
package app.aldarel;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;

import androidx.fragment.app.FragmentActivity;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.request.reading_session.ReadingRecord;
import com.bellador.app.model.api.request.reading_session.ReadingSessionRequest;
import com.bellador.app.model.api.request.reading_session.UserSliderJump;
import com.bellador.app.model.api.response.AddBookEventRequest;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.repo.local_db.room.model.LocalBook;
import com.bellador.reader.model.db.ReaderSettings;
import com.bellador.reader.ui.activity.ReaderActivity;
import com.google.gson.Gson;
import com.instabug.library.Instabug;
import com.instabug.library.ReproConfigurations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.account.UserSessionManager;
import app.analytics.AnalyticsUtils;
import app.book.navigation.BooksReadTracker;
import app.databinding.ReaderState;
import app.errors.ErrorReporter;
import app.offline.dispatch.EmptySuccessCallback;
import app.offline.dispatch.OfflineRequestDispatchModel;
import app.offline.dispatch.PersistentNetworkDispatcher;
import app.payment.SubscriptionFlow;
import app.prefs.AppPreferences;
import app.reader.ReaderBook;
import app.reader.ReaderBookAuthor;
import app.reader.ReaderBookCategory;
import app.reader.ReaderBookListing;
import app.reader.ReaderBookPublisher;
import app.reader.layout.ReaderResource;
import app.reader.model.PageMove;
import app.reader.session.PageReadRecord;
import app.startup.AppInitializer;
import app.text2.LazyHolder;
import app.util4.AppUtils;
import books.AuthorInfo;
import books.Category;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import lists.ListUtils;
import logging.AppLogger;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import stdlib.Intrinsics;
import text.StringUtils;

public abstract class ReaderUtils {
    /**
     * Returns null when pagesRead is empty. Otherwise the total is the sum of capped seconds over
     * valid pages, while records list every page. bookModel.bookId must parse as a long, or
     * Long.parseLong throws.
     */
    public static ReadingSessionRequest buildSessionRequest(ReaderBook bookModel, boolean isCompleted, long startTime, long endTime, HashMap pagesRead,
            ArrayList userJumps) {
        Intrinsics.checkNotNullParameter(bookModel, "bookModel");
        Intrinsics.checkNotNullParameter(pagesRead, "pagesRead");
        Intrinsics.checkNotNullParameter(userJumps, "userJumps");
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        // Defaults 5 and 50 apply when the preferences are unset.
        int minSeconds = appPreferences.getInt(context, "min_session_per_100_words", 5);
        Context context2 = MainApplication.appContext;
        Intrinsics.checkNotNull(context2);
        int maxSeconds = appPreferences.getInt(context2, "max_session_per_100_words", 50);
        // Seconds counted per page are capped at the maximum allowed for its word count
        ArrayList countedSeconds = new ArrayList<>(pagesRead.size());
        Iterator iterator = pagesRead.entrySet().iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            int seconds = 0;
            if (!hasNext) {
                break;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            // Pages not marked valid count as 0 seconds but still get a record below.
            if (((PageReadRecord) entry.getValue()).isValid) {
                int readSeconds = ((PageReadRecord) entry.getValue()).readSeconds;
                long wordCount = ((PageReadRecord) entry.getValue()).wordCount;
                long max = maxSeconds;
                long hundred = 100;
                // The cap is wordCount * max / 100 in integer math, computed as long and cast to
                // int. For example, 250 words with max 50 gives 125, so 200 read seconds count as
                // 125 and 90 count as 90.
                seconds = readSeconds > (int) (wordCount * max / hundred) ? (int) (((PageReadRecord) entry.getValue()).wordCount * max / hundred)
                        : ((PageReadRecord) entry.getValue()).readSeconds;
            }
            countedSeconds.add(Integer.valueOf(seconds));
        }
        int totalSeconds = 0;
        for (Number number : (ArrayList<Number>) countedSeconds) {
            totalSeconds += number.intValue();
        }
        long total = totalSeconds;
        // An empty map returns null here, before the accessibility lookup and the request are
        // built.
        boolean empty = pagesRead.isEmpty();
        List noServices = null;
        if (empty) {
            return null;
        }
        Context context3 = MainApplication.appContext;
        Intrinsics.checkNotNull(context3);
        // Auto-clicker apps whose enabled accessibility services are reported with the session
        ArrayList autoClickerIds = ListUtils.arrayListOf(new String[]{"com.aerotech.autoclicker", "comm.swpato.esyspscr",
                "com.androxus.autoswipe", "com.inscode.autoclicker",
                "com.truedevelopersstudio.automatictap.autoclicker", "com.rise.automatic.autoclicker.clicker",
                "com.speed.gc.autoclicker.automatictap", "com.autoclicker.tapping.autoclick.clicker.clickerforgame",
                "auto.clicker.super.fast.tapping.for.games", "com.karta.tools.autoclickerfree",
                "com.truedevelopersstudio.automatictap.autoclicker",
                "autoclicker.clicker.autoclickerapp.autoclickerforgames", "com.dong.autonexttiktok",
                "com.haim.swiperrr", "com.genify.autoclicker.autotap", "com.icleversolution.xproject",
                "com.icleversolution.xproject", "com.autoclicker.automatictap", "com.sm.autoscroll",
                "com.appoceaninc.autoclickertapper", "com.autoclicker.autotap.autoclick",
                "com.autoclicker.autotap.clicker", "com.autoclicker.clicker", "com.autoclicker.simple.automatic.tap",
                "com.autoclicker.simple.automatic.tap.hw", "com.autoswipe.autoclick",
                "com.autotapper.autoclick.quicktouch", "com.genify.autoclicker.autotap", "com.ksxkq.autoclick",
                "com.phonephreak.repeatclick"});
        // With no accessibility manager, installedServices stays null and detectedApps stays
        // empty.
        AccessibilityManager systemService = (AccessibilityManager) context3.getSystemService("accessibility");
        String enabledServices = Settings.Secure.getString(context3.getContentResolver(), "enabled_accessibility_services");
        List installedServices = systemService != null ? systemService.getInstalledAccessibilityServiceList() : noServices;
        String detectedApps = "";
        if (installedServices != null) {
            // Each installed service is tested against every listed package: its id must contain
            // the package name, and e_2.h must hold for the enabled-services setting and that
            // name. Matching ids are joined with commas, e.g. two matches give "idA,idB".
            for (AccessibilityServiceInfo info : systemService.getInstalledAccessibilityServiceList()) {
                for (String packageId : (ArrayList<String>) autoClickerIds) {
                    String id = info.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "item.id");
                    Intrinsics.checkNotNullExpressionValue(packageId, "id");
                    if (StringUtils.contains(id, packageId, false) && com.google.gson.internal.e_2.h(enabledServices, packageId)) {
                        if (detectedApps.length() > 0) {
                            detectedApps = detectedApps.concat(",");
                        }
                        detectedApps = detectedApps + info.getId();
                    }
                }
            }
        }
        // Send time in epoch milliseconds, kept apart from the session's startTime and endTime.
        long clientTime = System.currentTimeMillis();
        AppLogger.logger.log("ReaderSessionX client time : " + clientTime);
        long bookId = Long.parseLong(bookModel.bookId);
        String filePath = bookModel.editionId;
        String publisherName = bookModel.publisher.name;
        Long clientTimeValue = clientTime;
        // Records follow the HashMap's iteration order, which is unspecified; the total above does
        // not depend on order.
        ArrayList<ReadingRecord> records = new ArrayList<>(pagesRead.size());
        for (Map.Entry entry : (Set<Map.Entry>) pagesRead.entrySet()) {
            records.add(ReadingRecord.Companion.convert((PageReadRecord) entry.getValue()));
        }
        // Each slider jump keeps its source chapter and page, target chapter and page, and offset.
        ArrayList<UserSliderJump> jumps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(userJumps, 10));
        for (PageMove move : (ArrayList<PageMove>) userJumps) {
            jumps.add(new UserSliderJump(move.fromChapter, move.page, move.toChapter, move.toPage, move.offset));
        }
        return new ReadingSessionRequest(bookId, bookModel.bookName, filePath, publisherName, total, startTime, endTime, isCompleted, clientTimeValue, minSeconds, maxSeconds, records, detectedApps, jumps);
    }

    /**
     * Requires a logged-in user, since loadUser's result is checked non-null. The stored book
     * supplies the ReaderBook, while key, startIndex and startIndexTimeStamp come from the caller.
     */
    public static final void openReader(boolean automaticOpen, String key, Integer startIndex, Long startIndexTimeStamp, String path,
            FragmentActivity activity, LocalBook dbBook, boolean isSample) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(dbBook, "dbBook");
        String bookId = String.valueOf(dbBook.id);
        String localDir = dbBook.localDir;
        String filePath = dbBook.filePath;
        String coverUrl = dbBook.coverUrl;
        ReaderBookPublisher readerBookPublisher = new ReaderBookPublisher(dbBook.storageInfo.getId(), dbBook.storageInfo.getName());
        // audioFiles are read as AuthorInfo entries and become the reader's authors; chapters are
        // read as Category entries and become its categories.
        Iterable audioFiles = (Iterable) dbBook.audioFiles;
        ArrayList authors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(audioFiles, 10));
        for (AuthorInfo authorInfo : (Iterable<AuthorInfo>) audioFiles) {
            authors.add(new ReaderBookAuthor(authorInfo.getId(), authorInfo.getName(), authorInfo.isMainAuthor()));
        }
        Iterable chapters = (Iterable) dbBook.chapters;
        ArrayList categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chapters, 10));
        for (Category categoryInfo : (Iterable<Category>) chapters) {
            categories.add(new ReaderBookCategory(categoryInfo.getId(), categoryInfo.getTitle(), categoryInfo.getParentTitle()));
        }
        // The third and fourth listing values are always false; isSample comes from the caller.
        ReaderBookListing listing = new ReaderBookListing(dbBook.isPublic, isSample, false, false, dbBook.isSynced, dbBook.isLocked, dbBook.sortOrder, dbBook.fileSize);
        ReaderBook readerBook = new ReaderBook(bookId, localDir, filePath, coverUrl, readerBookPublisher, authors, categories, listing);
        AppInitializer initializer = MainApplication.deviceIdProvider;
        // Static shared reference to the activity, set before the reader starts.
        SharedReaderState.sharedFragmentManager = activity;
        AppUser user = UserSessionManager.instance.loadUser();
        Intrinsics.checkNotNull(user);
        String string;
        // The subscribe button label depends on SubscriptionFlow.useDiscount at the moment of
        // opening.
        if (SubscriptionFlow.useDiscount) {
            string = activity.getString(R.string.freetTrialSubscribeButtonText);
        } else {
            string = activity.getString(R.string.subscribeButtonText_reader);
        }
        Intrinsics.checkNotNullExpressionValue(string, "if (PaymentRepo.deserves\u2026tonText_reader)\n        }");
        // Tags later bug reports with this book's name and id.
        Instabug.setReproConfigurations(new ReproConfigurations.Builder().setIssueMode(7, 1).build());
        Instabug.addTags(readerBook.bookName, readerBook.bookId);
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        Context context = MainApplication.appContext;
        Intrinsics.checkNotNull(context);
        int minSeconds = appPreferences.getInt(context, "min_session_per_100_words", 5);
        Context context2 = MainApplication.appContext;
        Intrinsics.checkNotNull(context2);
        int maxSeconds = appPreferences.getInt(context2, "max_session_per_100_words", 50);
        AppLogger.logger.log("ReaderX minSecondsPer100Words " + minSeconds + " , maxSecondsPer100Words= " + maxSeconds);
        // Runs on GlobalScope with the IO dispatcher and is not awaited, so it may still be
        // running after ReaderActivity starts.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new BooksReadTracker(activity, null));
        ReaderState readerState;
        // deviceId starts empty and is replaced below by the value from
        // AppInitializer.deviceIdToLong.
        synchronized (ReaderState.LOCK) {
            readerState = new ReaderState();
            readerState.deviceId = "";
        }
        readerState.isAutomaticOpen = automaticOpen;
        readerState.book = readerBook;
        readerState.key = key;
        readerState.bookPath = path;
        readerState.flags = 8192;
        readerState.subscriptionButtonText = string;
        ReaderState.debugMode = false;
        // Static value shared with the reader, set from whether the device supports e-ink.
        ReaderResource.searching = AppUtils.isEInkSupported(activity);
        String userId = String.valueOf(user.getId());
        String deviceId = String.valueOf(AppInitializer.deviceIdToLong(activity));
        boolean isSubscribed = user.isSubscribed();
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        readerState.userId = userId;
        readerState.deviceId = deviceId;
        readerState.isUserSubscribed = isSubscribed;
        // Both arguments are string literals, so the result never varies between runs; the same
        // expression sets showReaderConsumption.
        boolean isTester = StringUtils.contains("productionGms", "AppTester", false);
        ReaderSettings readerSettings = StartupHelper.readerSettings;
        readerState.isDebug = isTester;
        readerState.shouldAnalytics = true;
        readerState.startIndex = startIndex;
        readerState.startIndexTimeStamp = startIndexTimeStamp;
        readerState.readerSettings = readerSettings;
        readerState.minSecondsPer100 = minSeconds;
        readerState.maxSecondsPer100 = maxSeconds;
        readerState.showReaderConsumption = StringUtils.contains("productionGms", "AppTester", false);
        readerState.isInReview = false;
        // Gson serializes the whole LocalBook; a null result becomes an empty string, so the
        // db_book extra is never null.
        String json = ((Gson) LazyHolder.lazyCollection.getValue()).toJson(dbBook);
        String dbBookJson = json == null ? "" : json;
        Context context3 = MainApplication.appContext;
        Intrinsics.checkNotNull(context3);
        long timeDiff = 0L;
        // Any failure while reading the stored server time difference is reported, and the
        // difference stays 0.
        try {
            timeDiff = appPreferences.getPrefs(context3).getLong("server_time_diff", 0L);
        } catch (Exception e) {
            ErrorReporter.reportException(e);
        }
        String bookPath = readerState.bookPath;
        // path was checked non-null on entry, so only an empty path reaches this throw;
        // readerState.book was just assigned, so the second check passes.
        if (bookPath == null || bookPath.length() == 0) {
            throw new RuntimeException("Book path can't be null or empty");
        }
        if (readerState.book == null) {
            throw new RuntimeException("Book object cant be null");
        }
        Intent intent = new Intent(activity, ReaderActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing ReaderActivity in the task and closes
        // activities above it, instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("book_path", readerState.bookPath);
        intent.putExtra("isDebug", readerState.isDebug);
        intent.putExtra("key", readerState.key);
        intent.putExtra("UserID", readerState.userId);
        // automated_opening is always false; the caller's flag travels in IS_AUTOMATIC_OPEN.
        intent.putExtra("automated_opening", false);
        intent.putExtra("book_arg", readerState.book);
        intent.putExtra("SHOULD_ANALYTICS", readerState.shouldAnalytics);
        intent.putExtra("IS_USER_SUBSCRIBED", readerState.isUserSubscribed);
        intent.putExtra("SUBSCRIBTION_BUTTON_TEXT", readerState.subscriptionButtonText);
        intent.putExtra("START_INDEX", readerState.startIndex);
        intent.putExtra("START_INDEX_TIME_STAMP", readerState.startIndexTimeStamp);
        intent.putExtra("READER_SETTINGS", readerState.readerSettings);
        intent.putExtra("DEVICE_ID", readerState.deviceId);
        intent.putExtra("IS_IN_REVIEW", readerState.isInReview);
        intent.putExtra("IS_AUTOMATIC_OPEN", readerState.isAutomaticOpen);
        intent.putExtra("MAX_SECONDS_PER_100", readerState.maxSecondsPer100);
        intent.putExtra("MIN_SECONDS_PER_100", readerState.minSecondsPer100);
        intent.putExtra("SHOULD_SHOW_READER_CONSUMPTION", readerState.showReaderConsumption);
        intent.putExtra("SHOULD_SHOW_READER_CONSUMPTION", readerState.showReaderConsumption);
        intent.putExtra("time_diff", timeDiff);
        intent.putExtra("db_book", dbBookJson);
        intent.putExtra("FLAGS", readerState.flags);
        activity.startActivity(intent);
    }

    /**
     * Every bundle value is converted with String.valueOf, so a null value becomes "null". The
     * event carries the current clock time. It is handed to PersistentNetworkDispatcher with an
     * empty success callback, so this method returns without waiting for the send.
     */
    public static void sendBookEvent(Bundle bundle, String eventType, long bookId) {
        AnalyticsUtils analyticsUtils = AnalyticsUtils.INSTANCE;
        HashMap<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Intrinsics.checkNotNullExpressionValue(key, "key");
            map.put(key, String.valueOf(bundle.get(key)));
        }
        AddBookEventRequest addBookEventRequest = new AddBookEventRequest(bookId, eventType, System.currentTimeMillis(), map);
        // Targets the content/v1/BookEvents path, with 1 and an empty map as the other dispatch
        // values.
        OfflineRequestDispatchModel offlineModel = new OfflineRequestDispatchModel("content/v1/BookEvents", 1, addBookEventRequest, MapsKt.emptyMap());
        PersistentNetworkDispatcher dispatcher = PersistentNetworkDispatcher.INSTANCE;
        PersistentNetworkDispatcher.sendRequest(offlineModel, EmptySuccessCallback.INSTANCE);
    }

    public static final void launchBookOpen(boolean automaticOpen, FragmentActivity activity, LocalBook book) {
        // Returns at once; AldaRelTask runs on the application's main scope and does the opening.
        AldaRelTask task = new AldaRelTask(book, automaticOpen, activity);
        // The coroutine's scope argument is ignored; only its continuation is passed to task.run.
        BuildersKt.launch(MainApplication.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> task.run((kotlin.coroutines.Continuation) continuation));
    }
}
