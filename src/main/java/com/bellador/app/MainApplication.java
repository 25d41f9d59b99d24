/*
 * Starts the app's process-wide services and then acts on reader events posted through EventBus.
 * onCreate stores the application context in a static field and registers with EventBus. It then
 * sets up performance collection, crash reporting, Adjust, Facebook, OneSignal, lifecycle
 * observers and font inflation, and launches background coroutines on ioScope or GlobalScope.
 * onMessageEvent gets each EventHolder on a background thread and branches on the type of the
 * wrapped event: loads go through ApiFactory, writes are queued through
 * PersistentNetworkDispatcher, analytics go to several trackers, and UI work is handed to an
 * activity's thread. The handlers share the static fields, the SharedReaderState object behind
 * readerViewModelLazy and the openReaders counter, and many of them need onCreate to have set
 * appContext first.
 */
package com.bellador.app;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.RoomDatabase;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;
import app.analytics.DeviceIdentifier;
import app.analytics2.AnalyticsEvent2;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.parcel.AuthorAnalyticsModel;
import app.parcel.CategoryAnalyticalModel;
import app.network.ApiFactory;
import com.facebook.FacebookSdk;
import app.audiobook3.PausePlayback;
import app.audiobook3.AudioBookManager;
import app.blocking.BlockHandler;
import app.blocking.DelayedRunner;
import app.blocking.DeveloperOptionsChecker;
import app.blocking.FridaDetectionCoroutine;
import app.genericpage.BookDetailsFragmentFactory;
import app.bridge.CallbackRouter;
import app.callbacks.DispatchLambda;
import clicks.ClickRunnable;

import com.bellador.app.model.api.request.book.BookSampleInfoBody;
import com.bellador.app.model.api.request.library.OldUpdateEBookReadingProgressRequest;
import com.bellador.app.model.api.request.library.UpdateEBookReadingProgressRequest;
import com.bellador.app.model.api.request.reading_session.ReadingRecord;
import com.bellador.app.model.api.request.reading_session.ReadingSessionRequest;
import com.bellador.app.model.common.BookProgress;
import com.bellador.app.model.common.MemberPreference;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bellador.app.repo.local_db.room.BelladorDB;
import com.bellador.app.repo.local_db.room.model.LocalBook;
import com.bellador.app.view_model.managment.offline_dispatcher.OfflineRequest;
import com.bellador.reader.ui.activity.ReaderActivity;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.bumptech.glide.g_2;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.gson.Gson;
import com.instabug.library.Instabug;
import com.instabug.library.ReproConfigurations;
import com.onesignal.OneSignal;

import h.CarModeReceiverBase;
import compat.ContextRunnable;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import crash.CrashReporter;

import app.ui.rate.CardValidCallback;

import app.startup.AppInitializer;

import app.offline.dispatch.EmptySuccessCallback;
import app.offline.dispatch.OfflineRequestDao;
import app.offline.dispatch.OfflineRequestDispatchModel;
import app.offline.dispatch.PersistentNetworkDispatcher;

import androidx.core.content.ContextCompat;

import app.util4.AppUtils;

import handlers.ApiErrorHandler;

import debug.DebugListsFragment;
import debug.AnalyticsLogItem;

import formatting.Formatting;

import app.callbacks3.FragmentTransactions;

import inflation.InflationPump;

import app.util.InstrumentUtils;

import com.facebook.appevents.AppEventsLogger;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLContext;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import launching.CoroutineHelpers;

import kotlin.LazyKt;

import kotlin.Lazy;

import app.text2.ForegroundObserver;
import app.text2.LazyHolder;

import lists.ListUtils;

import z7.LocalBookStore;
import z7.ProgressUpdateJob;
import z7.ReadingSessionStore;

import app.events.EventLogger;

import app.logging.AppLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import network.ResponseCallback;

import app.notifications3.OfflineBlockManager;
import app.notifications3.OfflineLimitUpdater;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import perfconfig.PerformanceConfig;
import perfconfig.RemoteConfig;

import perflog.PerformanceLogger;

import performance.PerformanceRegistry;

import popup.HandlePopup;

import app.reader.model.NoQuote;
import app.reader.model.Quote;
import app.reader.model.ReaderAction;

import app.core.CommonUtils;

import app.aldarel.ConnectivityMonitor;
import app.aldarel.ForegroundTimerObserver;
import app.aldarel.ObserveBookDownload;
import app.aldarel.PushOpenHandler;
import app.aldarel.ReaderSyncCallback;
import app.aldarel.ReaderUtils;
import app.aldarel.SharedReaderState;

import app.reader.layout.DatabaseHolder;

import app.reader.events.AddBookMark;
import app.reader.events.ReportReadingSession;
import app.reader.events.AddOrEditHighlight;
import readerevents.BannerEvent;
import app.reader.events.DownloadFullBook;
import app.reader.events.EventHolder;
import app.reader.events.FireBookFirstOpened;
import app.reader.events.LoadBookEvents;
import readerevents.LoadSampleInfo;
import readerevents.OpenBookEvent;
import readerevents.OpenFaqEvent;
import app.reader.events.ReaderCreated;
import app.reader.events.ReaderDestroyed;
import app.reader.events.ReaderPaused;
import app.reader.events.ReaderResumed;
import app.reader.events.RemoveBookmark;
import app.reader.events.RemoveHighlight;
import app.reader.events.ReportEvent;
import app.reader.events.ReportInstabugLog;
import app.reader.events.ReportMisc;
import app.reader.events.ReportReaderProgress;
import readerevents.ShareRequested;
import app.reader.events.StartLoadingExternalBookmarks;
import app.reader.events.StartLoadingExternalHighlights;
import app.reader.events.SyncPreferences;
import app.reader.events.UpdateReadingSession;
import app.reader.events.UserIdentify;

import app.reader.ReaderBook;
import app.reader.ReaderBookAuthor;
import app.reader.ReaderBookCategory;
import app.reader.ReaderBookListing;
import app.reader.ReaderBookPublisher;


import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

import com.google.android.gms.security.ProviderInstaller;

import app.persistence.ReaderUtilsKt;

import analytics.ErrorMessage;

import app.shake.ShakeDetector;

import app.share.ShareBookDetails;
import app.share.ShareQuote;
import app.share.ShareRequestOptions;
import app.share.ShareType;

import startup.ActivityTracker;
import app.startup2.ApplicationStartupTask;
import app.startup2.CoreViewModelFactoryProvider;
import app.startup2.InstabugInitCoroutine;

import subscription.SubscribeLauncher;

import app.errors.ErrorReporter;
import app.errors.FaqHelper;
import app.errors.InstallSourceCoroutine;

import text.StringUtils;

import mw.ThemeColors;

import tracking.ActivityCallbacks;
import tracking.AttributionListener;

import reader.callback.ReaderCallback;

import unnamed.TheInvisibleMaan;

public final class MainApplication extends TheInvisibleMaan {

    /**
     * Both scopes are built in the static block around the same Job from g_2.a(). Cancelling that
     * Job therefore cancels coroutines launched in either scope, while work launched on
     * GlobalScope is not affected.
     */
    public static final CoroutineScope mainScope;
    public static final CoroutineScope ioScope;

    /**
     * Null until onCreate assigns it. Many branches of onMessageEvent pass it through
     * Objects.requireNonNull, so an event handled before onCreate would throw a
     * NullPointerException there.
     */
    public static Context appContext;

    /** The application context under the getter name its callers use; null until onCreate runs. */
    public static Context getAppContext() {
        return appContext;
    }
    public static String pendingToken;
    public static boolean debugEnabled;
    /** Set once the block evaluation blocks this user; ErrorLoggingInterceptor reads it. */
    public static boolean appInitialized;
    /**
     * Starts as the empty string and is replaced in onCreate by the value from Secrets.getsig. If
     * that call throws an ordinary Exception the field keeps the empty string and startup goes on.
     */
    public static String signature;
    public static FragmentActivity currentActivity;

    /**
     * Set from System.nanoTime() in onCreate, after the performance block. A nanoTime reading only
     * has meaning as a difference from another reading in the same process.
     */
    public static long startTimeNanos;

    static
    {
        // The Job is created before the scopes because both scopes add it to their dispatcher's
        // context. The main scope uses the main dispatcher and the other uses the IO dispatcher.
        Job job = g_2.a();
        CoroutineDispatcher defaultContext = Dispatchers.getDefault();
        mainScope = CoroutineHelpers.createScope(Dispatchers.getMain().plus(job));
        ioScope = CoroutineHelpers.createScope(Dispatchers.getIO().plus(job));
        // Both strings start non-null, so code that reads them before anything else is stored sees
        // the empty string and not null.
        pendingToken = "";
        signature = "";
    }

    public boolean reviewPending;
    /**
     * LazyKt.lazy with no mode argument uses Kotlin's synchronized mode, so concurrent ASYNC
     * handlers build the value once and all get the same object. onMessageEvent casts that value
     * to SharedReaderState.
     */
    public final Lazy readerViewModelLazy = LazyKt.lazy(CoreViewModelFactoryProvider.INSTANCE);
    /** Readers created and not yet destroyed (ReaderCreated less ReaderDestroyed). */
    private final AtomicInteger openReaders = new AtomicInteger();
    public static final AppInitializer deviceIdProvider = new AppInitializer();

    public MainApplication() {
        super(0);
    }

    @Override
    public final void onCreate() {
        // The base class's onCreate runs before any setup below.
        super.onCreate();
        // Stored before anything else, because later steps and every event handler read it through
        // Objects.requireNonNull.
        appContext = this.getApplicationContext();
        try {
            // EventBus finds the @Subscribe method onMessageEvent here. If registration throws,
            // the failure is only logged and startup continues, but no reader events are delivered
            // to this object.
            EventBus.getDefault().register(this);
        }catch (Exception ex)
        {
            AppUtils.logException(ex);
        }

        // Turn off Firebase Performance collection below API 23.
        if (Build.VERSION.SDK_INT < 23)
        {
            // The registry's monitor is held for the whole check and update, so the collection
            // flag and the device cache change together.
            PerformanceRegistry registry = PerformanceRegistry.getInstance();
            Boolean collectionEnabled = Boolean.FALSE;
            synchronized (registry) {
                // The labelled block lets a failed initialization check leave the update early.
                // When HandlePopup.checkInitialized throws IllegalStateException, the break skips
                // every config write and log below.
                checkPerformance:
                {
                    try {
                        HandlePopup.checkInitialized();
                    } catch (IllegalStateException ex) {
                        break checkPerformance;
                    }
                    // When collection is permanently disabled, nothing is written and at most an
                    // info line is logged.
                    if (registry.config.isPermanentlyDisabled()) {
                        PerformanceLogger logger = PerformanceRegistry.logger;
                        if (logger.enabled) {
                            Log.i("FirebasePerformance", "Firebase Performance is permanently disabled");
                        }
                    } else {
                        PerformanceConfig config = registry.config;
                        // This checks the permanent-disable flag a second time before the cache
                        // write. Only then is "isEnabled" stored in the device cache, as the
                        // result of comparing collectionEnabled with TRUE.
                        if (!config.isPermanentlyDisabled()) {
                            RemoteConfig.getInstance();
                            config.deviceCache.setValue("isEnabled", Boolean.TRUE.equals(collectionEnabled));
                        }
                        // The registry's in-memory flag takes the value chosen above,
                        // Boolean.FALSE, whether or not the cache was written.
                        registry.collectionEnabled = collectionEnabled;
                        if (Boolean.TRUE.equals(collectionEnabled)) {
                            PerformanceLogger logger = PerformanceRegistry.logger;
                            if (logger.enabled) {
                                Log.i("FirebasePerformance", "Firebase Performance is Enabled");
                            }
                        } else if (collectionEnabled.equals(registry.collectionEnabled)) {
                            PerformanceLogger logger = PerformanceRegistry.logger;
                            if (logger.enabled) {
                                Log.i("FirebasePerformance", "Firebase Performance is Disabled");
                            }
                        }
                    }
                }
            }
        }
        // Taken after the performance setup, so the time spent before this point is not included
        // in later measurements that use this value.
        startTimeNanos = System.nanoTime();

        // Init the ShakeDetector code.
        new ShakeDetector(this);

        try {
            // Crash collection is switched on before the install-source coroutine is launched on
            // ioScope. An exception thrown while starting either one is printed and does not stop
            // startup.
            CrashReporter.getInstance().core.setCollectionEnabled(Boolean.TRUE);
            CoroutineHelpers.launch(ioScope, null, 0, (scope, cont) -> InstallSourceCoroutine.INSTANCE.captureInstallSource((kotlin.coroutines.Continuation) cont), 3);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Fails at once with a NullPointerException if the context was not stored. This is the
        // check the posted runnable relies on.
        Objects.requireNonNull(appContext);
        // Application.onCreate runs on the main thread, so this runnable is queued behind the
        // current work and runs only after onCreate returns.
        new android.os.Handler(Looper.getMainLooper()).post(new ContextRunnable(appContext, 3));
        // "productionGms" does not contain "AppTester", so the result is "production" here. The
        // same test at the next if chooses SUPPRESS as the Adjust log level. Both checks must
        // change together if the tested string changes.
        String goal = StringUtils.contains("productionGms", "AppTester", false) ? "sandbox" : "production";
        AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", goal);
        if (StringUtils.contains("productionGms", "AppTester", false)) {
            config.setLogLevel(LogLevel.VERBOSE);
        } else {
            config.setLogLevel(LogLevel.SUPPRESS);
        }
        // The Facebook app id comes from string resources, so Adjust and the Facebook SDK set up
        // below use the same id.
        config.setFbAppId(this.getString(R.string.facebook_app_id));
        // This lets the Adjust SDK send its tracking packages while the app is in the background.
        config.enableSendingInBackground();
        config.setOnEventTrackingFailedListener(new CallbackRouter(10));
        // The external id is the decimal string of deviceIdToLong(appContext). The same value is
        // sent with reading progress and used in the readerpref_ key, so all three stay matched
        // for one device.
        config.setExternalDeviceId(String.valueOf(AppInitializer.deviceIdToLong(Objects.requireNonNull(appContext))));
        // The deferred deep-link listener is given this application and the int 21.
        config.setOnDeferredDeeplinkResponseListener(new CardValidCallback(this, 21));
        // Every setter above must run before initSdk, because the SDK takes its configuration at
        // this call.
        Adjust.initSdk(config);
        this.registerActivityLifecycleCallbacks(new ActivityCallbacks(0));
        // The Google ad id and the attribution are fetched asynchronously, and their results go to
        // the given callbacks.
        Adjust.getGoogleAdId(this, new CallbackRouter(11));
        Adjust.getAttribution(new AttributionListener());

        // The monitor is started before the block manager and the network dispatcher are added as
        // listeners further down.
        ConnectivityMonitor.start();

        try {
            Secrets secr = new Secrets();
            // The signature is computed from ThemeColors.getAppSignature. If the class cannot be
            // loaded (NoClassDefFoundError) or a native link fails (UnsatisfiedLinkError),
            // InstrumentUtils.initialized is set and onCreate returns at once. Facebook,
            // OneSignal, fonts and every coroutine launched below are then never started.
            signature = secr.getsig(ThemeColors.getAppSignature(Objects.requireNonNull(appContext)));
        } catch (Exception ex)
        {
            AppUtils.logException(ex);
        } catch (NoClassDefFoundError er2) {
            AppUtils.logException(er2);
            InstrumentUtils.initialized = true;
            return;
        } catch (UnsatisfiedLinkError er) {
            AppUtils.logException(er);
            InstrumentUtils.initialized = true;
            return;
        }

        try {
            Context applicationContext = getApplicationContext();
            // The SDK is initialized before activateApp, which logs app activation with no app id
            // override (null). Failures are logged and startup continues.
            FacebookSdk.sdkInitialize(applicationContext);
            AppEventsLogger.activateApp(this, null);
        } catch (Exception ex)
        {
            AppUtils.logException(ex);
        }

        // ProcessLifecycleOwner reports the whole app moving between foreground and background,
        // not single activities. Both observers therefore fire once per app transition.
        ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(new ForegroundObserver());
        ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(new ForegroundTimerObserver());

        // The tracker gets this application and is told about each activity's lifecycle from here
        // on.
        registerActivityLifecycleCallbacks(new ActivityTracker(this));

        // Called once at startup with null, before ShareRequested events use this factory to
        // create share fragments.
        BookDetailsFragmentFactory.init(null);

        // OneSignal Initialization
        PushOpenHandler handler = PushOpenHandler.instance;
        // The SDK must have a context before setAppId. The opened-notification handler is the
        // shared PushOpenHandler instance.
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        OneSignal.setNotificationOpenedHandler(handler);
        try {
            // Any exception from showing the popup is dropped with no log, so a popup failure
            // never stops startup.
            HandlePopup.showPopup(Objects.requireNonNull(appContext));
        } catch (Exception ex)
        {

        }

        // Runs only on API 22 and below, where TLS 1.2 may need an updated security provider.
        if (android.os.Build.VERSION.SDK_INT <= 22) {
            try {
                // Install an up-to-date security provider and create a TLSv1.2 engine on older devices.
                ProviderInstaller.installIfNeeded(Objects.requireNonNull(appContext));
                // Passing null key managers, trust managers and random source to init makes JSSE
                // use its defaults. Each failure below is only printed, so the app goes on
                // starting with the platform's provider.
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, null, null);
                sslContext.createSSLEngine();
            } catch (GooglePlayServicesRepairableException e) {
                // Indicates that Google Play services is out of date,
                // disabled, etc.
                e.printStackTrace();
            } catch (GooglePlayServicesNotAvailableException e) {
                // Indicates a non-recoverable error installing the
                // provider.
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
        }

        ArrayList<CalligraphyInterceptor> interceptors = new ArrayList<>();
        // The interceptor gives inflated text views a default font from the named asset file. A
        // view can pick another file through the fontPath attribute.
        interceptors.add(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("HelveticaNeueLT W20 55 Roman.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()));
        // A new pump built from the interceptor list replaces the shared InflationPump.instance,
        // so only views inflated after this point use the font.
        InflationPump.instance = new InflationPump(CollectionsKt.toList(interceptors), true, true);

        // Launched on GlobalScope, not on ioScope, so cancelling the Job shared by the two app
        // scopes does not stop Instabug setup.
        CoroutineHelpers.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), 0, new InstabugInitCoroutine(this, null), 2);

        OfflineBlockManager blockManager = OfflineBlockManager.INSTANCE;
        CoroutineScope coroutineScope = ioScope;
        // The offline limit update runs on ioScope, and the block manager is then added as a
        // connectivity listener.
        CoroutineHelpers.launch(coroutineScope, null, 0, (scope, cont) -> new OfflineLimitUpdater().invoke((CoroutineScope) scope, (kotlin.coroutines.Continuation) cont), 3);
        ConnectivityMonitor.addListener(blockManager);
        // A Handler made without a Looper uses the current thread's looper, which is the main one
        // in onCreate. ClickRunnable runs there 10000 ms (10 s) later.
        new android.os.Handler().postDelayed(new ClickRunnable(3), 10000L);
        PersistentNetworkDispatcher dispatcher = PersistentNetworkDispatcher.INSTANCE;
        // The dispatched flag makes sure the dispatcher is added as a connectivity listener no
        // more than once in the process.
        if (!PersistentNetworkDispatcher.dispatched) {
            PersistentNetworkDispatcher.dispatched = true;
            ConnectivityMonitor.addListener(dispatcher);
        }
        BlockHandler blockHandler = BlockHandler.INSTANCE;
        // The detection coroutine and the startup task both run on ioScope, after all the
        // synchronous setup above has finished.
        CoroutineHelpers.launch(coroutineScope, null, 0, new FridaDetectionCoroutine(blockHandler, null), 3);
        CoroutineHelpers.launch(coroutineScope, null, 0, (scope, cont) -> new ApplicationStartupTask(this).run((kotlin.coroutines.Continuation) cont), 3);
    }

    /**
     * ASYNC mode runs each event on a background pool thread, never the poster's thread or the
     * main thread. Handlers for separate events can run at the same time, and the readerState
     * fields written below are locked only around the reading-session id. UI work must be handed to the UI thread, as the
     * book-opening branches do with runOnUiThread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public final void onMessageEvent(final EventHolder event) throws JSONException {
        // The same SharedReaderState object is returned for every event, so fields written by one
        // branch are seen by the others, including concurrent ones.
        SharedReaderState readerState = (SharedReaderState) readerViewModelLazy.getValue();
        ApiErrorHandler pullToRefreshEvent = event.event;
        AppLogger.tree.debug("ReaderX Bellador is now handling event " + pullToRefreshEvent);

        // Each ReaderCreated replaces cachedSettings with a new checker, and later ReaderPaused
        // and ReaderDestroyed events act on whichever checker was stored last.
        if (pullToRefreshEvent instanceof ReaderCreated) {
            ReaderActivity activity = ((ReaderCreated) pullToRefreshEvent).readerActivity;
            DeveloperOptionsChecker newChecker = new DeveloperOptionsChecker(activity);
            readerState.cachedSettings = newChecker;
            // Paired with the decrement in the ReaderDestroyed branch, which uses the count to
            // decide whether the database can be released.
            openReaders.incrementAndGet();
            // The runner's callback is posted on its own handler before its job is set to a
            // DispatchLambda that holds this checker.
            DelayedRunner runner = (DelayedRunner) newChecker.delayedRunner.getValue();
            runner.handler.post(runner.callback);
            DelayedRunner listenerRunner = (DelayedRunner) newChecker.delayedRunner.getValue();
            listenerRunner.job = new DispatchLambda(newChecker, 20);
            // The receiver is told about battery changes, power being connected or disconnected,
            // and USB state changes.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
            intentFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
            intentFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
            intentFilter.addAction("android.hardware.usb.action.USB_STATE");
            try {
                int timestamp = Build.VERSION.SDK_INT;
                CarModeReceiverBase cachedSettingsRef = newChecker.settingsReceiver;
                Activity mainActivity = newChecker.activity;
                
                // From API 33 the receiver is registered through ContextCompat as not exported,
                // and earlier versions use the two-argument call. If registration fails, the error
                // is printed and the reader still opens.
                if (timestamp >= 33) {
                    ContextCompat.registerReceiver(mainActivity, cachedSettingsRef, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
                } else {
                    mainActivity.registerReceiver(cachedSettingsRef, intentFilter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A new reader starts with no stored reading-session id, so the next
            // ReportReadingSession saves a new session instead of updating the old one.
            readerState.cachedUserId = null;
            CoroutineScope scope = AudioBookManager.scope;
            // PausePlayback is launched on the main dispatcher only when the audiobook scope
            // exists. Otherwise no audiobook work is touched.
            if (scope != null) {
                CoroutineDispatcher coroutineContext = Dispatchers.getDefault();

                CoroutineHelpers.launch(scope, Dispatchers.getMain(), 0, new PausePlayback(2, null), 2);
            }

        } else if (pullToRefreshEvent instanceof ReaderResumed) {
            // When a reader comes back to the foreground, the block is checked again for that
            // activity, with false as the flag.
            BlockHandler.enforceBlock(((ReaderResumed) pullToRefreshEvent).readerActivity, false);
        } else if (pullToRefreshEvent instanceof LoadBookEvents) {
            Context context = Objects.requireNonNull(appContext);
            // The book id is parsed with Long.parseLong, so a non-numeric id throws a
            // NumberFormatException out of this handler. ReaderSyncCallback mode 0 handles book
            // events, mode 1 bookmarks and mode 2 highlights.
            ApiFactory.create(context)
                    .getBookEvents(Long.parseLong(((LoadBookEvents) pullToRefreshEvent).bookModel.bookId))
                    .enqueue(new ReaderSyncCallback(pullToRefreshEvent, 0));
        } else if (pullToRefreshEvent instanceof LoadSampleInfo) {
            LoadSampleInfo event2 = (LoadSampleInfo) pullToRefreshEvent;
            long bookId = Long.parseLong(event2.bookModel.bookId);
            FragmentActivity readerActivity = event2.readerActivity;
            // The sample-info body carries the book id as a string. The callback gets the reader
            // activity and the numeric id.
            ApiFactory.create(readerActivity)
                    .getSampleInfo(new BookSampleInfoBody("" + bookId))
                    .enqueue(new com.google.crypto.tink.shaded.protobuf.e_2(readerActivity, bookId));
        } else if (pullToRefreshEvent instanceof ReaderPaused) {
            // The checker is paused before the progress check, so it is paused even when no
            // progress is reported.
            DeveloperOptionsChecker checker = readerState.cachedSettings;
            if (checker != null) {
                checker.pause();
            }

            ReaderPaused event2 = (ReaderPaused) pullToRefreshEvent;
            double percentageProgress = event2.zeroToOnePercent;
            // A fraction of -1.0 means there is no progress to report. The branch stops after
            // pausing the checker, and nothing is sent or stored.
            if (percentageProgress == -1.0) {
                return;
            }
            long bookId = Long.parseLong(event2.bookModel.bookId);
            int pid = event2.startRtBook;
            boolean sample = event2.bookModel.bookListing.isSample;
            String bookEditionId = event2.bookModel.editionId;
            int progress = event2.outOf100PercentOfReading;
            // Only full books send the older progress request. It carries the edition id, the
            // 0-to-1 fraction and the device id. Samples skip this call.
            if (!sample) {
                Context context = appContext;
                Objects.requireNonNull(context);
                ApiFactory.create(context).reportReaderProgress(
                        new OldUpdateEBookReadingProgressRequest(
                                Long.parseLong(bookEditionId),
                                percentageProgress,
                                String.valueOf(AppInitializer.deviceIdToLong(Objects.requireNonNull(appContext))),
                                false
                        )
                ).enqueue(new ResponseCallback(1));
            }
            // A sample's progress is scaled to 5% and cut toward zero. For example, 30 gives
            // (int)(0.05 * 30) = 1. A full book at 30 stays 30.
            int progressPercentage = sample ? (int) (0.05 * progress) : progress;
            BelladorGlobalEvents ebookChanged = BelladorGlobalEvents.onEbookChanged;
            // Other subscribers get an onEbookChanged event carrying the book id and the possibly
            // scaled progress.
            BelladorMessageEvent e = new BelladorMessageEvent(ebookChanged);
            e.attachment = new BookProgress(bookId, progressPercentage);
            EventBus.getDefault().post(e);

            // One server-time reading is given to both the local job and the queued request, so
            // both carry the same timestamp.
            long serverTime = ReaderUtilsKt.currentServerTime();
            try {
                // Only an error thrown while launching is caught here. Failures inside
                // ProgressUpdateJob happen later on the IO dispatcher, outside this try.
                CoroutineHelpers.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), 0, new ProgressUpdateJob(bookId, pid, progressPercentage, serverTime, null), 2);
            } catch (Exception ex) {
                ex.printStackTrace();
                AppUtils.logException(ex);
            }

            UpdateEBookReadingProgressRequest updateRequest = new UpdateEBookReadingProgressRequest(bookId, progressPercentage, pid, serverTime);
            // Method code 1 with an empty query map, as in the other create-style branches. The
            // remove branches use code 2 with a null body and a key query.
            OfflineRequestDispatchModel requestDispatchModel = new OfflineRequestDispatchModel("api/EBookReadingProgress", 1, updateRequest, MapsKt.emptyMap());
            PersistentNetworkDispatcher dispatcher = PersistentNetworkDispatcher.INSTANCE;
            // This branch only builds and stores the request. It makes no network call itself.
            OfflineRequest offlineRequest = PersistentNetworkDispatcher.buildRequest(requestDispatchModel);
            // The offline request is stored inside one Room transaction. If saveRequest throws,
            // endTransaction runs without setTransactionSuccessful, nothing is kept, and the
            // exception leaves this handler. The id is set only after a successful commit.
            OfflineRequestDao requestDao = LocalBookStore.getDatabase(false).getOfflineRequestDao();
            ((RoomDatabase) requestDao.database).beginTransaction();
            long requestId;
            try {
                requestId = requestDao.insertRequest(offlineRequest);
                ((RoomDatabase) requestDao.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) requestDao.database).endTransaction();
            }
            // The generated id is set on the in-memory object only after the commit has returned.
            offlineRequest.id = requestId;

        } else if (pullToRefreshEvent instanceof OpenFaqEvent) {
            // Opens the FAQ, with nothing taken from the event.
            FaqHelper.openFaq();
        } else if (pullToRefreshEvent instanceof ReaderDestroyed) {
            // Nothing runs unless a shared activity is still held. The database is released only
            // when no reader is left open: a reader that replaced this one (its ReaderCreated comes
            // before this event) keeps it. The database fields are cleared even when close()
            // throws, so the next reader opens a fresh database.
            FragmentActivity activity = SharedReaderState.sharedFragmentManager;
            // The count goes down even when no shared activity is held, so it stays paired with
            // ReaderCreated. The test is <= 0 and not == 0, so an extra destroy still counts as
            // the last reader.
            boolean lastReader = openReaders.decrementAndGet() <= 0;
            if (activity != null) {
                DeveloperOptionsChecker checker = readerState.cachedSettings;
                if (checker != null) {
                    // Unregisters the checker stored by the most recent ReaderCreated.
                    checker.unregister();
                }
                ReproConfigurations.Builder reproConfigBuilder = new ReproConfigurations.Builder();
                int num3 = 3;
                int num2 = 7;
                // Instabug's repro settings are rebuilt and applied every time a reader closes
                // while a shared activity is held.
                ReproConfigurations reproConfig = reproConfigBuilder.setIssueMode(num2, num3).build();
                Instabug.setReproConfigurations(reproConfig);
                // The rate dialog may be shown over the shared activity, not over the reader that
                // is closing.
                CommonUtils.maybeShowRateDialog(activity);

                Instabug.resetTags();
                if (lastReader) {
                    try {
                        RoomDatabase room = DatabaseHolder.database;
                        // If the database is already null, requireNonNull throws inside the try.
                        // The error is logged and both holder fields are still cleared.
                        Objects.requireNonNull(room);
                        room.close();
                    } catch (Exception ex)
                    {
                        AppUtils.logException(ex);
                    }

                    DatabaseHolder.database = null;
                    DatabaseHolder.userId = null;
                }
            }
        } else if (pullToRefreshEvent instanceof ReportMisc) {
            // The flag is set before enforceBlock so the block is marked as requested while it is
            // being applied.
            BlockHandler.blockShown = true;
            BlockHandler.enforceBlock(((ReportMisc) pullToRefreshEvent).readerActivity, false);
        } else if (pullToRefreshEvent instanceof FireBookFirstOpened) {
            // book.publisher and book.bookListing must be non-null, or this branch throws before
            // any tracker hears of the event.
            ReaderBook book = ((FireBookFirstOpened) pullToRefreshEvent).bookModel;

            AnalyticsUtils analyticsUtils = AnalyticsUtils.INSTANCE;
            boolean sample = book.bookListing.isSample;
            String bookWriter = book.getMainAuthorName();
            ReaderBookPublisher publisher = book.publisher;
            String bookPublisher = publisher.name;
            ReaderBookListing listing = book.bookListing;
            boolean isFree = listing.isFree;
            String bookId = book.bookId;
            String bookName = book.bookName;
            // The map goes to the in-app trackers and the bundle to ReaderUtils.sendBookEvent. Keep
            // their key names matching. book_free_string exists only in the map.
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("book_id", bookId);
            properties.put("book_name", bookName);
            properties.put("book_writer", bookWriter);
            properties.put("book_publisher", bookPublisher);
            properties.put("book_free", isFree);
            properties.put("book_free_string", AnalyticsUtils.toBoolString(isFree));
            properties.put("is_sample", sample);
            // The same event object goes to each registered listener, to the debug log list and,
            // through the bundle, to ReaderUtils.
            AnalyticsEvent2 analyticsEvent = new AnalyticsEvent2("book_first_time_open", properties, null, 1020);
            for (ReaderCallback tracker : (ArrayList<ReaderCallback>) AnalyticsUtils.identificationListeners) {
                tracker.onPageEvent(analyticsEvent);
            }
            DebugListsFragment.analyticsLogs.add(new AnalyticsLogItem(analyticsEvent));
            // A bare analyticalEventFired message tells other subscribers that a new entry was
            // added.
            EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.analyticalEventFired));
            Bundle bundle = new Bundle();
            bundle.putString("book_id", bookId);
            bundle.putString("book_name", bookName);
            bundle.putString("book_writer", book.getMainAuthorName());
            bundle.putString("book_publisher", publisher.name);
            bundle.putBoolean("book_free", listing.isFree);
            bundle.putBoolean("is_sample", sample);
            // The id is parsed only here, at the end, so a non-numeric id throws after the in-app
            // trackers and the debug log have already received the event.
            ReaderUtils.sendBookEvent(bundle, "book_first_time_open", Long.parseLong(bookId));

        } else if (pullToRefreshEvent instanceof ReportReaderProgress) {
            ReportReaderProgress event2 = (ReportReaderProgress) pullToRefreshEvent;
            ReaderBook book = event2.bookModel;

            boolean isSample = book.bookListing.isSample;
            // The raw value is sent nowhere. Only its bucket from getPercentBucket goes into the
            // map and the bundle.
            int percentageLeft = event2.progress;
            String bookWriter = book.getMainAuthorName();
            ReaderBookPublisher publisher = book.publisher;
            String bookPublisher = publisher.name;
            ReaderBookListing listing = book.bookListing;
            boolean isFree = listing.isFree;
            String bookId = book.bookId;
            String bookName = book.bookName;
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("book_id", bookId);
            properties.put("book_name", bookName);
            properties.put("book_writer", bookWriter);
            properties.put("book_publisher", bookPublisher);
            properties.put("book_free", isFree);

            AnalyticsUtils analyticsUtils = AnalyticsUtils.INSTANCE;
            properties.put("book_free_string", AnalyticsUtils.toBoolString(isFree));
            properties.put("is_sample", isSample);
            // putString in the bundle below needs the bucket as a String, and the map stores that
            // same string, so both trackers see one value.
            properties.put("progress", AnalyticsUtils.getPercentBucket(percentageLeft));
            AnalyticsEvent2 analyticsEvent = new AnalyticsEvent2("book_progressed", properties, null, 1020);
            for (ReaderCallback tracker : (ArrayList<ReaderCallback>) AnalyticsUtils.identificationListeners) {
                tracker.onPageEvent(analyticsEvent);
            }
            DebugListsFragment.analyticsLogs.add(new AnalyticsLogItem(analyticsEvent));
            EventBus.getDefault().post(new BelladorMessageEvent(BelladorGlobalEvents.analyticalEventFired));
            Bundle bundle = new Bundle();
            bundle.putString("book_id", bookId);
            bundle.putString("book_name", bookName);
            bundle.putString("book_writer", book.getMainAuthorName());
            bundle.putString("book_publisher", publisher.name);
            bundle.putBoolean("book_free", listing.isFree);
            bundle.putBoolean("is_sample", isSample);
            bundle.putString("progress", AnalyticsUtils.getPercentBucket(percentageLeft));
            ReaderUtils.sendBookEvent(bundle, "book_progressed", Long.parseLong(bookId));

        } else if (pullToRefreshEvent instanceof BannerEvent) {
            BannerEvent event2 = (BannerEvent) pullToRefreshEvent;
            // Each banner replaces the shared listener, and only the most recent banner's listener
            // is kept.
            SharedReaderState.sharedListener = event2.listener;
            // The block type's position picks the subscribe screen source.
            ActionSourceScreen screen;
            // For example, ordinal 2 gives reader_end_of_book and any ordinal of 3 or more gives
            // reader_top_banner. Reordering the block-type constants therefore changes which
            // source is reported.
            switch (event2.blockType.ordinal()) {
                case 0:
                    screen = ActionSourceScreen.reader_bookmark_block;
                    break;

                case 1:
                    screen = ActionSourceScreen.reader_highlight_block;
                    break;

                case 2:
                    screen = ActionSourceScreen.reader_end_of_book;
                    break;

                default:
                    screen = ActionSourceScreen.reader_top_banner;
                    break;
            }
            ReaderBook book = event2.bookModel;
            // The action source carries the chosen screen plus the book's id and name for the
            // subscribe screen.
            SubscribeLauncher.open(event2.readerActivity, new ActionSource(screen, book.bookId, book.bookName), false, null, false, 28);
        } else if (pullToRefreshEvent instanceof ReportReadingSession) {
            ReportReadingSession event2 = (ReportReadingSession) pullToRefreshEvent;
            ReaderBook book = event2.bookModel;
            boolean sample = book.bookListing.isSample;
            ReadingSessionRequest sessionRequest = ReaderUtils.buildSessionRequest(book, sample, event2.bookAnalytics.pageCount, event2.bookAnalytics.totalTime, event2.pagesRead, event2.userJumps);
            // A null request from buildSessionRequest means nothing is saved and cachedUserId is
            // left as it was.
            if (sessionRequest != null) {
                Gson gson = ReadingSessionStore.gson;
                // The same lock as UpdateReadingSession, so a save cannot interleave with that
                // branch reading and clearing the stored id. The returned value replaces
                // cachedUserId.
                synchronized (readerState) {
                    readerState.cachedUserId = ReadingSessionStore.saveReadingSession(readerState.cachedUserId, sessionRequest);
                }
            }
        } else if (pullToRefreshEvent instanceof StartLoadingExternalBookmarks) {
            Context context = Objects.requireNonNull(appContext);
            // The key is "bookmark_" followed by the book id. For example, book 42 gives
            // "bookmark_42", the prefix of the per-bookmark keys removed below.
            ApiFactory.create(context)
                    .getMemberPreference("bookmark_" + Long.parseLong(((StartLoadingExternalBookmarks) pullToRefreshEvent).bookModel.bookId))
                    .enqueue(new ReaderSyncCallback(pullToRefreshEvent, 1));
        } else if (pullToRefreshEvent instanceof AddBookMark) {
            AddBookMark event2 = (AddBookMark) pullToRefreshEvent;
            // Despite its name, userId holds the book id parsed from bookModel.bookId.
            long userId = Long.parseLong(event2.bookModel.bookId);
            OfflineRequestDispatchModel requestDispatchModel = new OfflineRequestDispatchModel("api/MemberPreference", 1, new MemberPreference(userId, event2.bookMark), MapsKt.emptyMap());
            PersistentNetworkDispatcher dispatcher = PersistentNetworkDispatcher.INSTANCE;
            // Once the server has it, the reader marks the bookmark synced (its onSynced).
            PersistentNetworkDispatcher.sendRequest(requestDispatchModel, () -> { event2.onSynced.run(); return kotlin.Unit.INSTANCE; });

        } else if (pullToRefreshEvent instanceof RemoveBookmark) {
            RemoveBookmark event2 = (RemoveBookmark) pullToRefreshEvent;
            long userId = Long.parseLong(event2.bookModel.bookId);
            // For example, book 42 and bookmark index 7 give "bookmark_42_7".
            String prefKey = "bookmark_" + userId + "_" + event2.bookMark.index;

            HashMap<String, String> queryParams = new HashMap<String, String>();
            queryParams.put("key", prefKey);
            // Code 2 with a null body: the key is sent only as the "key" query parameter.
            OfflineRequestDispatchModel requestDispatchModel = new OfflineRequestDispatchModel("api/MemberPreference", 2, null, queryParams);
            PersistentNetworkDispatcher dispatcher = PersistentNetworkDispatcher.INSTANCE;
            PersistentNetworkDispatcher.sendRequest(requestDispatchModel, EmptySuccessCallback.INSTANCE);

        } else if (pullToRefreshEvent instanceof AddOrEditHighlight) {
            AddOrEditHighlight event2 = (AddOrEditHighlight) pullToRefreshEvent;
            // userId is parsed from the book id, as in the bookmark branches.
            long userId = Long.parseLong(event2.bookModel.bookId);

            OfflineRequestDispatchModel requestDispatchModel = new OfflineRequestDispatchModel("api/MemberPreference", 1, new MemberPreference(userId, event2.highlight), MapsKt.emptyMap());
            PersistentNetworkDispatcher dispatcher = PersistentNetworkDispatcher.INSTANCE;
            // Once the server has it, the reader marks the highlight synced (its onSynced).
            PersistentNetworkDispatcher.sendRequest(requestDispatchModel, () -> { event2.onSynced.run(); return kotlin.Unit.INSTANCE; });

        } else if (pullToRefreshEvent instanceof RemoveHighlight) {
            RemoveHighlight event2 = (RemoveHighlight) pullToRefreshEvent;
            long userId = Long.parseLong(event2.bookModel.bookId);
            // For book 42, version 3, indices 10 to 25 the key is "highlight_42_3_10_25".
            String key = "highlight_" + userId + "_" + event2.highlight.version + "_" + event2.highlight.startingIndex + "_" + event2.highlight.endingIndex;

            HashMap<String, String> queryParams = new HashMap<String, String>();
            queryParams.put("key", key);
            // Like bookmark removal, this sends no body and passes the highlight key as the "key"
            // query parameter.
            OfflineRequestDispatchModel requestDispatchModel = new OfflineRequestDispatchModel("api/MemberPreference", 2, null, queryParams);
            PersistentNetworkDispatcher dispatcher = PersistentNetworkDispatcher.INSTANCE;
            PersistentNetworkDispatcher.sendRequest(requestDispatchModel, EmptySuccessCallback.INSTANCE);

        } else if (pullToRefreshEvent instanceof DownloadFullBook) {
            Lazy lazyCollection = LazyHolder.lazyCollection;
            DownloadFullBook event2 = (DownloadFullBook) pullToRefreshEvent;

            // The book arrives as JSON and is parsed with the shared Gson from LazyHolder. A parse
            // failure is reported and leaves localBook null, so nothing is opened.
            String bookJson = event2.dbBook;
            LocalBook localBook = null;
            if (bookJson != null) {

                try {
                    localBook = (LocalBook) ((Gson) LazyHolder.lazyCollection.getValue()).fromJson(bookJson, LocalBook.class);
                } catch (Exception ex) {
                    ErrorReporter.reportException(ex);
                    localBook = null;
                }
            } else {
                localBook = null;
            }

            // The book opens only when a shared activity is held and the JSON parsed. Otherwise
            // the event is dropped without a message.
            if (SharedReaderState.sharedFragmentManager != null && localBook != null)
            {
                // openBook gets the event's reader activity. ObserveBookDownload then runs on the
                // shared activity's UI thread with the automatic-open flag from the event.
                Formatting.openBook(event2.readerActivity, localBook, false, null);

                FragmentActivity sharedActivity = Objects.requireNonNull(SharedReaderState.sharedFragmentManager);
                sharedActivity.runOnUiThread(
                        new ObserveBookDownload(
                                Long.parseLong(event2.bookModel.bookId),
                                sharedActivity,
                                event2.readerActivity,
                                event2.isAutomaticOpen,
                                localBook,
                                false));

            }
        } else if (pullToRefreshEvent instanceof OpenBookEvent) {
            Lazy lazyCollection = LazyHolder.lazyCollection;
            OpenBookEvent event2 = (OpenBookEvent) pullToRefreshEvent;

            String bookJson = event2.localBookJson;
            LocalBook localBook = null;
            if (bookJson != null) {

                try {
                    localBook = (LocalBook) ((Gson) LazyHolder.lazyCollection.getValue()).fromJson(bookJson, LocalBook.class);
                } catch (Exception ex) {
                    ErrorReporter.reportException(ex);
                    localBook = null;
                }
            } else {
                localBook = null;
            }

            // The reader is finished before the book is checked, so it closes even when the JSON
            // fails to parse or no shared activity is held.
            event2.readerActivity.finish();

            if (localBook != null && SharedReaderState.sharedFragmentManager != null)
            {
                // The stored copy for this book id and edition is deleted before the book is
                // opened again from the shared activity.
                BelladorDB.localBookStore.deleteBook(Long.parseLong(event2.bookModel.bookId), event2.bookModel.editionId);
                Formatting.openBook(Objects.requireNonNull(SharedReaderState.sharedFragmentManager), localBook, false, null);

                FragmentActivity sharedActivity = Objects.requireNonNull(SharedReaderState.sharedFragmentManager);
                // Unlike DownloadFullBook, the observer gets no reader activity, and it gets the
                // book's sample flag.
                sharedActivity.runOnUiThread(
                        new ObserveBookDownload(
                                Long.parseLong(event2.bookModel.bookId),
                                sharedActivity,
                                null,
                                event2.shouldOpen,
                                localBook,
                                event2.bookModel.bookListing.isSample));

            }
        } else if (pullToRefreshEvent instanceof UserIdentify) {
            UserIdentify event2 = (UserIdentify) pullToRefreshEvent;
            AnalyticsUtils analyticsUtils = AnalyticsUtils.INSTANCE;
            DeviceIdentifier instance = AnalyticsUtils.deviceInfo;
            // The event's properties are added to the shared device-identity object used by
            // analytics.
            instance.addProperties(event2.props);

        } else if (pullToRefreshEvent instanceof SyncPreferences) {
            SyncPreferences event2 = (SyncPreferences) pullToRefreshEvent;
            String deviceId = String.valueOf(AppInitializer.deviceIdToLong(Objects.requireNonNull(appContext)));
            // For example, device id 12345 gives the key "readerpref_12345", so reader settings
            // are stored once for each device.
            String key = "readerpref_".concat(deviceId);
            String value = Formatting.formatValue(event2.readerSettings);
            MemberPreference preference = new MemberPreference(key, value);
            OfflineRequestDispatchModel requestDispatchModel = new OfflineRequestDispatchModel("api/MemberPreference", 1, preference, MapsKt.emptyMap());
            // Sent with method code 1 and the no-op success callback.
            PersistentNetworkDispatcher.sendRequest(requestDispatchModel, EmptySuccessCallback.INSTANCE);
        } else if (pullToRefreshEvent instanceof UpdateReadingSession) {
            UpdateReadingSession event2 = (UpdateReadingSession) pullToRefreshEvent;

            ReaderBook book = event2.bookModel;
            boolean created = book.bookListing.isSample;
            ErrorMessage bookData = event2.bookAnalytics;
            long pageCount = bookData.pageCount;
            long totalTime = bookData.totalTime;
            HashMap records = event2.pagesRead;
            // The whole branch runs under the readerState lock, so the stored session id cannot be
            // replaced by ReportReadingSession while it is read, used and cleared.
            synchronized (readerState) {
            Long existingFirstRecord = readerState.cachedUserId;
            ArrayList jumps = event2.userJumps;
            
            ReadingSessionRequest sessionRequest = ReaderUtils.buildSessionRequest(book, created, pageCount, totalTime, records, jumps);
            if (sessionRequest != null) {
                List sessionList = ListUtils.toList(sessionRequest);

                // The zero-time check runs only when fewer than two pages were recorded. For
                // example, one page with 0 seconds deletes the stored session, clears the id and
                // returns, and the return releases the lock. Two or more pages are always sent.
                if (records.size() < 2) {
                    long totalReadingTime = 0;
                    // The total is summed as a long over the request's records, not over the raw
                    // page map.
                    for (ReadingRecord record : sessionRequest.getRecords()) {
                        totalReadingTime += record.getTimeSpentInPage();
                    }

                    if (totalReadingTime == 0) {
                        if (existingFirstRecord != null) {
                            Gson gson = ReadingSessionStore.gson;
                            ReadingSessionStore.deleteReadingSession(existingFirstRecord);
                        }
                        readerState.cachedUserId = null;
                        return;
                    }
                }

                try {
                    // The list holds only the one request, so first returns it. A tracking failure
                    // is reported and does not stop the send.
                    ReadingSessionRequest firstSession = (ReadingSessionRequest) CollectionsKt.first(sessionList);
                    AnalyticsTracker.trackReadingSessionFinished(firstSession, false);
                } catch (Exception ex) {
                    ErrorReporter.reportException(ex);
                }

                // The body is the one-element list, sent to the readers/v1/ReadingSessions route
                // with code 1.
                OfflineRequestDispatchModel requestDispatchModel = new OfflineRequestDispatchModel("readers/v1/ReadingSessions", 1, sessionList, MapsKt.emptyMap());
                PersistentNetworkDispatcher dispatcher = PersistentNetworkDispatcher.INSTANCE;
                PersistentNetworkDispatcher.sendRequest(requestDispatchModel, EmptySuccessCallback.INSTANCE);

                // The locally saved copy is deleted only after the request has been passed to the
                // dispatcher.
                if (existingFirstRecord != null) {
                    Gson gson = ReadingSessionStore.gson;
                    ReadingSessionStore.deleteReadingSession(existingFirstRecord);
                }
            }

            // The id is cleared on every path that reaches here, including when
            // buildSessionRequest returned null.
            readerState.cachedUserId = null;
            }
        } else if (pullToRefreshEvent instanceof ShareRequested) {
            ShareRequested event2 = (ShareRequested) pullToRefreshEvent;
            FragmentActivity activity = event2.readerActivity;
            ReaderAction quote = event2.quote;
            boolean dark = event2.darkMode;
            ReaderBook book = event2.bookModel;
            ShareRequestOptions share;
            // A NoQuote shares the whole book. A Quote adds the quoted text and its indices. Any
            // other ReaderAction throws NoWhenBranchMatchedException out of the handler.
            if (quote instanceof NoQuote) {
                ShareType book_reader = ShareType.book_reader;
                String bookName = book.bookName;
                String bookId = book.bookId;
                Iterable<ReaderBookAuthor> collection = (Iterable<ReaderBookAuthor>) book.authors;
                // CollectionsKt.collectionSizeOrDefault sets the initial capacity, with 10 used when the
                // size can't be read.
                ArrayList<AuthorAnalyticsModel> collection2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
                for (ReaderBookAuthor author : collection) {
                    // Authors are copied in the book's order, with each one's main-author flag
                    // kept.
                    collection2.add(new AuthorAnalyticsModel(author.id, author.name, author.isMainAuthor));
                }
                ArrayList authors = collection2;

                Iterable<ReaderBookCategory> collection3 = (Iterable<ReaderBookCategory>) book.categories;
                ArrayList<CategoryAnalyticalModel> collection4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection3, 10));
                for (ReaderBookCategory cat : collection3) {
                    collection4.add(new CategoryAnalyticalModel(cat.id, cat.title, cat.parentTitle));
                }
                ArrayList categories = collection4;

                ShareBookDetails details = new ShareBookDetails(
                        bookName,
                        bookId,
                        authors,
                        categories,
                        book.publisher.name,
                        book.publisher.id,
                        book.bookListing.isFree,
                        book.bookListing.publishingYear,
                        book.bookListing.pageCount
                );
                // The last argument is the opposite of darkMode. Both branches build the same
                // ShareBookDetails, so a change to those fields must be made in both.
                share = new ShareRequestOptions(book_reader, null, details, !dark);
            } else {
                if (!(quote instanceof Quote)) {
                    throw new NoWhenBranchMatchedException();
                }
                ShareType share2 = ShareType.quote;
                ShareQuote quoteInfo = new ShareQuote(((Quote) quote).quote,
                        ((Quote) quote).startIndex,
                        ((Quote) quote).endIndex);
                String bookName = book.bookName;
                String bookId = book.bookId;
                Iterable<ReaderBookAuthor> collection5 = (Iterable<ReaderBookAuthor>) book.authors;
                ArrayList<AuthorAnalyticsModel> collection6 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection5, 10));
                for (ReaderBookAuthor author : collection5) {
                    collection6.add(new AuthorAnalyticsModel(author.id, author.name, author.isMainAuthor));
                }
                ArrayList authors = collection6;

                Iterable<ReaderBookCategory> collection7 = (Iterable<ReaderBookCategory>) book.categories;
                ArrayList<CategoryAnalyticalModel> collection8 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection7, 10));
                for (ReaderBookCategory cat : collection7) {
                    collection8.add(new CategoryAnalyticalModel(cat.id, cat.title, cat.parentTitle));
                }
                ArrayList categories = collection8;

                ShareBookDetails details = new ShareBookDetails(
                        bookName,
                        bookId,
                        authors,
                        categories,
                        book.publisher.name,
                        book.publisher.id,
                        book.bookListing.isFree,
                        book.bookListing.publishingYear,
                        book.bookListing.pageCount
                );
                share = new ShareRequestOptions(share2, quoteInfo, details, !dark);
            }

            a_2 ft = null;
            // With no reader activity, ft stays null and no share screen is shown.
            if (activity != null) {
                FragmentManager fm = activity.getSupportFragmentManager();
                ft = FragmentTransactions.create(fm, fm);
                // Transition animations are left out on e-ink displays.
                if (!AppUtils.isEInkSupported(activity)) {
                    ft.setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                }
                // Adding the transaction to the back stack lets the back key remove the share
                // fragment.
                ft.addToBackStack(null);
            }

            if (ft != null) {
                // The share fragment is added into the reader's fragment frame and the transaction
                // is committed.
                ft.doAddOp(R.id.reader_view_frag_frame, BookDetailsFragmentFactory.createShareFragment(share), null, 1);
                ft.commitInternal(true);
            }
        } else if (pullToRefreshEvent instanceof ReportEvent) {
            ReportEvent event2 = (ReportEvent) pullToRefreshEvent;
            AppLogger.tree.debug("ReaderX on report event " + event2.eventName + "  " + event2.props);

            String eventName = event2.eventName;
            BaseBundle bundle = event2.props;
            AnalyticsTracker tracker = AnalyticsUtils.tracker;

            HashMap<String, Object> properties = new HashMap<>();

            // Convert Bundle to Map
            for (String key : bundle.keySet()) {
                properties.put(key, bundle.get(key));
            }

            EventLogger.logEvent(eventName, properties);
        } else if (pullToRefreshEvent instanceof ReportInstabugLog) {
            ReportInstabugLog event2 = (ReportInstabugLog) pullToRefreshEvent;
            String log = event2.log;
            // The text is passed to Instabug unchanged.
            Instabug.logUserEvent(log);
        } else if (pullToRefreshEvent instanceof app.reader.events.RateBook) {
            // The end of the book's rate button: the rating dialog for the book, over the reader.
            app.reader.events.RateBook event2 = (app.reader.events.RateBook) pullToRefreshEvent;
            // Showing a dialog needs the main thread, so the work is posted to the reader's UI
            // thread. The book id is parsed inside the lambda, so a bad id throws on that thread
            // and not in this handler.
            event2.readerActivity.runOnUiThread(() -> com.bellador.app.ui.fragments.add.AddRateFragment.newInstance(Long.parseLong(event2.bookModel.bookId), 0.0)
                    .show(event2.readerActivity.getSupportFragmentManager(), "AddRateFragment"));
        } else if (pullToRefreshEvent instanceof StartLoadingExternalHighlights) {
            Context context = Objects.requireNonNull(appContext);
            // The key is "highlight_" followed by the book id, the prefix of the per-highlight
            // keys built in RemoveHighlight. Results go to ReaderSyncCallback mode 2.
            ApiFactory.create(context)
                    .getMemberPreference("highlight_" + Long.parseLong(((StartLoadingExternalHighlights) pullToRefreshEvent).bookModel.bookId))
                    .enqueue(new ReaderSyncCallback(pullToRefreshEvent, 2));
        }
    }
}
