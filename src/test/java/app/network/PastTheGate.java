package app.network;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.room.Room;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import app.account.UserSessionManager;
import app.aldarel.ConnectivityMonitor;
import app.persistence.ReaderUtils;
import app.prefs.PrefsStore;
import app.storage.UserDirectoriesKt;

import com.bellador.app.MainApplication;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import static org.robolectric.Shadows.shadowOf;

/**
 * Where the app stands once past its native secrets gate, which stays shut here: what MainApplication.onCreate sets
 * up after the gate and the jobs use (the activity tracker, the connectivity listeners, the font inflation pump), the
 * member's stores opened without their native key at the places the app reads them (PrefsStore's preferences,
 * BelladorDB and AudioBookDatabase), WorkManager as its startup provider initialises it, and a validated Wi-Fi
 * network. Nothing here makes a key or lets the app's own gate pass: the app's code after the gate runs as it is.
 */
final class PastTheGate {
    private PastTheGate() {}

    static void setUp(ApiService api) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // A phone that installed the app from the store (the install source the block configuration allows); the
        // app's integrity check still runs on it as it is.
        application.getPackageManager().setInstallerPackageName(application.getPackageName(), "com.android.vending");
        // This test's application started as MainApplication does here, stopping at the gate, which it marks for the
        // launcher (InstrumentUtils.initialized: the store dialog); a start past the gate leaves it unmarked.
        app.util.InstrumentUtils.initialized = false;
        // The preferences PrefsStore would open with the native key: the same file, opened plainly.
        staticField(PrefsStore.class, "mPreferences").set(null, application.getSharedPreferences("PrefsV2", Context.MODE_PRIVATE));
        ApiFactory.defaultApi = api;
        ApiFactory.secondaryApi = api;
        ApiFactory.thirdApi = api;
        ApiFactory.fourthApi = api;
        ApiFactory.downloadService = api;

        application.registerActivityLifecycleCallbacks(new startup.ActivityTracker(application));
        app.genericpage.BookDetailsFragmentFactory.init(null);
        // The font interceptor MainApplication installs before the first activity inflates a layout.
        inflation.InflationPump.instance = new inflation.InflationPump(java.util.List.of(new io.github.inflationx.calligraphy3.CalligraphyInterceptor(
                new io.github.inflationx.calligraphy3.CalligraphyConfig.Builder()
                        .setDefaultFontPath("HelveticaNeueLT W20 55 Roman.ttf")
                        .setFontAttrId(com.bellador.app.R.attr.fontPath)
                        .build())), true, true);
        ConnectivityMonitor.start();
        ConnectivityMonitor.addListener(app.notifications3.OfflineBlockManager.INSTANCE);
        if (!app.offline.dispatch.PersistentNetworkDispatcher.dispatched) {
            app.offline.dispatch.PersistentNetworkDispatcher.dispatched = true;
            ConnectivityMonitor.addListener(app.offline.dispatch.PersistentNetworkDispatcher.INSTANCE);
        }

        ConnectivityManager connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);

        // The stores of nobody signed in yet, as the providers name them then ("null"): a member the app's own sign-in
        // or guest flow stores reads them there; signIn opens the member's own.
        openMemberStores(null);

        // WorkManager as androidx.startup's WorkManagerInitializer sets it up, on this test's application; it runs work
        // only in the app's default process, named here as Robolectric names the process (empty).
        WorkManagerImpl.setDelegate(null);
        staticField(WorkManagerImpl.class, "sDefaultInstance").set(null, null);
        WorkManager.initialize(application, new Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build());

        // A new process's default EventBus: the static one still holds every earlier test's application, each of
        // which would handle the reader's events again; this test's application registers as its onCreate does.
        staticField(EventBus.class, "defaultInstance").set(null, null);
        EventBus.getDefault().register(application);

        // AudioBookManager keeps the context it first read (a process has one application): an earlier test's
        // application, whose files are not this test's, is replaced with this one, as a new process would read it.
        kotlin.Lazy<?> playerContext = (kotlin.Lazy<?>) staticField(app.audiobook3.AudioBookManager.class, "appContext$delegate").get(null);
        if (playerContext.isInitialized()) {
            org.robolectric.util.ReflectionHelpers.setField(playerContext, "_value", application);
        }
    }

    /** Opens the member's databases without their native key, at the paths the app's providers open them. */
    static void openMemberStores(Long memberId) {
        closeMemberStores();
        Application application = RuntimeEnvironment.getApplication();
        File dir = new File(application.getFilesDir(), String.valueOf(memberId));
        dir.mkdir();
        BelladorDB.instance = Room.databaseBuilder(application, BelladorDB.class, new File(dir, "BelladorDb.room").getPath())
                .allowMainThreadQueries()
                .addMigrations(BelladorDB.migration1, BelladorDB.migration2, BelladorDB.migration3, BelladorDB.migration4,
                        BelladorDB.migration5, BelladorDB.migration6)
                .build();
        File audio = new File(UserDirectoriesKt.getDirectory(application, String.valueOf(memberId), "AudiobooksDb"), "audio_book_db.room");
        AudioBookDatabase.instance = Room.databaseBuilder(application, AudioBookDatabase.class, audio.getPath())
                .addMigrations(AudioBookDatabase.MIGRATION_7_8)
                .addMigrations(AudioBookDatabase.MIGRATION_8_9)
                .build();
    }

    private static void closeMemberStores() {
        if (BelladorDB.instance != null) BelladorDB.instance.close();
        BelladorDB.instance = null;
        if (AudioBookDatabase.instance != null) AudioBookDatabase.instance.close();
        AudioBookDatabase.instance = null;
    }

    static void tearDown() throws Exception {
        // The player a test leaves, released as the mini player's close releases it (its listening session ends
        // while the member's stores are open).
        if (app.audiobook3.AudioBookManager.player != null) app.audiobook3.AudioBookManager.release(() -> kotlin.Unit.INSTANCE);
        closeMemberStores();
        // The open book's database, which a later reader test of the same edition would otherwise reuse.
        if (app.reader.layout.DatabaseHolder.database != null) app.reader.layout.DatabaseHolder.database.close();
        app.reader.layout.DatabaseHolder.database = null;
        // The screen that opened a reader (ReaderUtils.openReader): a later test's reader, opened without it, would
        // otherwise end as that one does, its book's database closed by the application's handler.
        app.aldarel.SharedReaderState.sharedFragmentManager = null;
        staticField(PrefsStore.class, "mPreferences").set(null, null);
        UserSessionManager.instance.currentUser = null;
        ReaderUtils.INSTANCE.setInstanceStore(null);
        di.RepositoryProvider.repository = null;
        MainApplication.currentActivity = null;
        ConnectivityMonitor.listeners.clear();
        ConnectivityMonitor.isOnline = null;
        app.offline.dispatch.PersistentNetworkDispatcher.dispatched = false;
        staticField(app.offline.dispatch.PersistentNetworkDispatcher.class, "staleSent").set(null, false);
        app.billing3.BillingManager.instance = null;
        // The home banners' state the app keeps while it runs: a new process has seen none of them.
        app.banner.cache.BannerCache.mainPageBanners = null;
        app.banner.cache.BannerCache.acknowledgedIds.clear();
        app.banner.cache.BannerCache.heights.clear();
        app.banner.cache.BannerCache.bannerPositions.clear();
        app.banner.cache.BannerCache.remainingTimes.clear();
        ui.click.DebouncedClickListener.enabled = true;
        // The listening session and player a test leaves: the next test's logout would wait for that session's save.
        app.audiobook3.AudioSessionManager.currentSession = null;
        app.audiobook3.AudioSessionManager.currentRecord = null;
        app.audiobook3.AudioSessionManager.records.clear();
        app.audiobook3.AudioSessionManager.jumps.clear();
        app.audiobook3.AudioSessionManager.sessionActive = false;
        app.audiobook3.AudioBookManager.player = null;
        // The app's network log (its client's logging interceptor), kill switch and offline limit, as a new process starts.
        debug.DebugListsFragment.networkLogs.clear();
        MainApplication.appInitialized = false;
        app.notifications3.OfflineBlockManager.INSTANCE.setAllowedSeconds(36000);
        ApiFactory.defaultApi = null;
        ApiFactory.secondaryApi = null;
        ApiFactory.thirdApi = null;
        ApiFactory.fourthApi = null;
        ApiFactory.downloadService = null;
    }

    /** Runs the main looper, as a device does between frames, until done holds or the time is up. */
    static void until(BooleanSupplier done, Duration timeout) {
        long end = System.nanoTime() + timeout.toNanos();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out after " + timeout);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static Field staticField(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
