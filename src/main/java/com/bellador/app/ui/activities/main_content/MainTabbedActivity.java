/*
 * Runs the home screen: onCreate either puts a QuestionnaireFragment over the content and leaves
 * the tabs unbuilt, or calls initTabs. initTabs sends a session with no user to login; otherwise
 * it inflates the layout, wires the ViewPager2, global bar and floating buttons, starts the
 * startup loads and registers with EventBus. The binding field is assigned only in initTabs, and
 * selectTab, setupUser and updateNotificationBadge require it, so initTabs must run before them.
 * onMessageEvent receives events on EventBus background threads and hands its UI work to
 * runOnUiThread. onNewIntent routes notification intents and tab jumps into the existing pages,
 * and onDestroy removes the EventBus registration and the FabHost's pending hideTask.
 */
package com.bellador.app.ui.activities.main_content;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.l_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewpager2.widget.ViewPager2;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.response.marketing.InAppNotificationResponse;
import app.ui.listeners2.ActionRunner;
import com.bellador.app.R;
import com.bellador.app.model.api.base.ApiResponse;
import com.bellador.app.model.api.response.contest.ContestDetails;
import com.bellador.app.model.api.response.grouped_events.GetGroupedEventActiveStatusResponse;
import com.bellador.app.model.api.response.profile.SampleProfile;
import com.bellador.app.model.api.response.realtime_notification.ChallengeAchievementNotification;
import com.bellador.app.model.api.response.user.BackendEvent;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bellador.app.ui.custom_view.fab.BelladorDraggableFloatingActionButton;
import com.bellador.app.ui.custom_view.headers.GlobalBarView;
import com.bellador.app.ui.custom_view.headers.HomeScreenBarView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.LaunchTracker;
import com.bumptech.glide.ViewVisibilityUtils;
import com.google.gson.internal.FlowUtil;
import com.onesignal.OneSignal;

import app.account.UserSessionManager;

import analytics.AnalyticsHolder;
import analytics.InAppAnalytics;

import app.network.ApiFactory;

import app.analytics.AnalyticsUtils;
import app.analytics.AttributionCollector;

import app.base.RtlBaseActivity;

import app.billing3.BillingManager;
import app.billing3.BillingSetupListener;

import billingprovider.BillingProvider;

import app.genericpage.BookDetailsFragmentFactory;

import app.text.ResponseCallback;

import contest.ContestCache;

import app.callbacks.DispatchLambda;

import app.databinding2.HomeScreenBaseBinding;

import app.aldarel.ConfigResponseHandler;
import app.aldarel.StartupHelper;

import app.fab.FabConfiguration;
import app.fab.FabHost;
import app.fab.FabMenuToggle;

import app.gesture.GestureListener;

import glide.GlideRequests;

import app.ui.util.GlobalBarClickListener;

import app.content.adapter.HomeAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import logging.AppLogger;
import logging.Logger2;

import app.mainpage.MainFragment;

import app.main.tasks.AnalyticsInitCoroutine;
import app.main.tasks.AppStartupCoroutine;
import app.main.tasks.ClientEventDispatcher;
import app.main.tasks.ClientNameRegistration;
import app.main.tasks.FloatingButtonUpdate;
import app.main.tasks.FragmentScreenLogger;
import app.main.tasks.MainActivityTask;
import app.main.tasks.MainTabbedCallback;
import app.main.tasks.MessageEventTask;
import app.main.tasks.ModuleFactory;
import maintabs.SampleProfileCallback;
import app.main.tasks.SampleProfileViewModel;
import app.main.tasks.ScheduledSyncCoroutine;
import app.main.tasks.UnnoticedNotificationsLoader;
import app.main.tasks.UserAnalyticsCoroutine;

import app.audiobook3.AudioMigrationRunnerKt;

import app.book.navigation.AppNavigator;

import retrofit2.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pager.PageChangeListener;

import popup.ActionPopup;

import app.callback.DispatchingCallback;

import push.PushNotificationReceiver;

import app.questionnaire2.QuestionnaireFragment;

import app.audiobook2.MicRecordingCallback;
import app.audiobook2.RecordingPrompt;

import app.persistence.ReaderUtils;

import androidx.work.impl.utils.PruneWorkRunnable;

import app.ui.profile.UserTabsAdapter;

import theme.ThemeUtils;

import app.ui.common.UserProfileHandler;

import util.AppUtils;

import androidx.work.impl.WorkManagerImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Home screen holding the tabs in a ViewPager2, the global bar, floating buttons and the mini
 * player. Once initTabs has built the tabs, it subscribes to BelladorMessageEvent through EventBus.
 */
public final class MainTabbedActivity extends RtlBaseActivity implements ActionPopup, SampleProfileCallback, GestureListener {

    /**
     * Assigned only by initTabs. It stays null while the questionnaire is showing, or after
     * initTabs returned early because there was no user, and every Objects.requireNonNull on it
     * then throws NullPointerException.
     */
    public HomeScreenBaseBinding binding;
    /**
     * Built in initTabs from the loaded AppUser, or later in setupUser when it is still null and a
     * user exists.
     */
    public UserTabsAdapter pagerAdapter;
    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * The FabHost created in initTabs. onDestroy reads its handler and hideTask, so it null-checks
     * this field for the case where initTabs never ran.
     */
    public FabHost tabsController;
    /**
     * While secondaryFloatingButton is null, showFloatingButton defers to FloatingButtonUpdate,
     * and the hide and points-label paths in initTabs and onMessageEvent skip the button.
     */
    public BelladorDraggableFloatingActionButton secondaryFloatingButton, floatingButton;
    /**
     * Each Lazy builds its value on the first getValue call and returns that same object
     * afterwards. getViewModel casts viewModel to SampleProfileViewModel, intentRouter is used as
     * a PushNotificationReceiver and audioMonitor as a RecordingPrompt.
     */
    public final Lazy viewModel = LazyKt.lazy(new MainTabbedCallback(this, 4));
    public final Lazy intentRouter = LazyKt.lazy(new MainTabbedCallback(this, 2));
    public final Lazy audioMonitor = LazyKt.lazy(ModuleFactory.defaultFactory);
    /** Registered once per process: it keeps stopping playback for a recording after this screen is gone. */
    private static MicRecordingCallback recordingCallback;

    @Override
    public final void selectTab(int position) {
        HomeScreenBaseBinding binding = this.binding;
        Objects.requireNonNull(binding);
        // Passing false jumps straight to the page without a smooth-scroll animation.
        binding.viewPager.setCurrentItem(position, false);
    }

    @Override
    public final void onGestureDetected() {
        // Runs initTabs again from the start: the login check, setContentView, a new FabHost and
        // adapter, and every startup request.
        initTabs();
    }

    @Override
    public final boolean wrapContextEnabled() {
        return true;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only portrait and landscape trigger the page bounce; any other orientation value skips
        // it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            try {
                HomeScreenBaseBinding homeScreenBaseBinding = this.binding;
                Objects.requireNonNull(homeScreenBaseBinding);
                // Saved before the first jump so that the second setCurrentItem can return to it.
                int selectedTabPosition = homeScreenBaseBinding.viewPager.getCurrentItem();
                HomeScreenBaseBinding binding1 = this.binding;
                Objects.requireNonNull(binding1);
                ViewPager2 viewPager = binding1.viewPager;
                HomeScreenBaseBinding binding2 = this.binding;
                Objects.requireNonNull(binding2);
                // item stays 0 unless the page before the current one is above 0. Current 3 gives
                // item 2, current 1 gives 0 (also its previous page), and current 0 gives 0, so in
                // that case the first jump lands on the same page.
                int item = 0;
                // Move to the previous page, then back to the current one
                if (binding2.viewPager.getCurrentItem() - 1 > 0) {
                    HomeScreenBaseBinding binding3 = this.binding;
                    Objects.requireNonNull(binding3);
                    item = binding3.viewPager.getCurrentItem() - 1;
                }
                viewPager.setCurrentItem(item, false);
                HomeScreenBaseBinding binding4 = this.binding;
                Objects.requireNonNull(binding4);
                binding4.viewPager.setCurrentItem(selectedTabPosition, false);
            } catch (Exception exception) {
                // Any failure here, including a NullPointerException when the tabs were never
                // built, is only logged, and the configuration change still completes.
                AppUtils.logException(exception);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A true shouldShowQuestionnaireScreen extra shows the questionnaire instead of the tabs.
        // initTabs is then not called here, so binding, pagerAdapter and tabsController stay null
        // and there is no EventBus registration yet.
        if (intent != null && intent.getBooleanExtra("shouldShowQuestionnaireScreen", false)) {
            Intent intent2 = getIntent();
            if (intent2 != null) {
                // Clearing the extra on the activity's own intent means later getIntent reads in
                // this instance no longer ask for the questionnaire.
                intent2.putExtra("shouldShowQuestionnaireScreen", false);
            }
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            // The fragment replaces the whole android.R.id.content area and is pushed onto the
            // back stack, so Back pops it.
            beginTransaction.replace(android.R.id.content, new QuestionnaireFragment(), (String) null);
            beginTransaction.addToBackStack((String) null);
            beginTransaction.commit();
        } else {
            initTabs();
        }
        RecordingPrompt prompt = (RecordingPrompt) this.audioMonitor.getValue();
        // Calling getClass() on a value here only acts as a null check: it throws
        // NullPointerException when the value is null and has no other effect. The same pattern
        // recurs on getViewModel() below.
        prompt.getClass();
        // registerAudioRecordingCallback exists from API 24 (N), so older devices skip it. The
        // static check keeps a second activity instance from registering another callback, and the
        // main-looper Handler delivers the callbacks on the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && recordingCallback == null) {
            MicRecordingCallback callback = new MicRecordingCallback(prompt);
            recordingCallback = callback;
            ((AudioManager) prompt.lazyHelper.getValue()).registerAudioRecordingCallback(callback, new Handler(Looper.getMainLooper()));
        }
        // The audio migration runs in MainApplication.ioScope instead of a scope owned by this
        // activity, and it starts whichever branch above was taken.
        BuildersKt.launch(MainApplication.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AudioMigrationRunnerKt.runAudioMigration((kotlin.coroutines.Continuation) continuation));
    }

    public final SampleProfileViewModel getViewModel() {
        // The cast matches the object the viewModel Lazy produces; the first call creates it.
        return (SampleProfileViewModel) this.viewModel.getValue();
    }

    public final void initTabs() {
        // With no user, the login screen opens and the method returns before touching the layout,
        // so binding keeps its previous value.
        if (!FlowUtil.hasUser()) {
            AppNavigator.openLogin(this, false);
            return;
        }

        ((PushNotificationReceiver) this.intentRouter.getValue()).handleNotificationIntent(getIntent());
        // Inflates activity_main_tabbed and sets it as the content; every later binding read in
        // this class depends on this assignment.
        this.binding = (HomeScreenBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_main_tabbed);
        Objects.requireNonNull(this.binding);

        HomeScreenBaseBinding binding = this.binding;
        Objects.requireNonNull(binding);
        ConstraintLayout container = binding.container;

        // The FabHost is filled field by field: the activity as context, the layout's root
        // container, an empty button list, a main-thread Handler, a lazily built menu toggle, and
        // the hideTask runnable that onDestroy removes from that same handler.
        FabHost fabHost = new FabHost();
        fabHost.context = this;
        fabHost.container = container;
        fabHost.buttons = new ArrayList<>();
        fabHost.handler = new Handler(Looper.getMainLooper());
        fabHost.fabLazy = LazyKt.lazy(new FabMenuToggle(fabHost, 1));
        fabHost.hideTask = new l_2(fabHost, 20);
        this.tabsController = fabHost;

        UserSessionManager instance = UserSessionManager.instance;
        AppUser sample_profile = instance.loadUser();

        HomeScreenBaseBinding binding1 = this.binding;
        Objects.requireNonNull(binding1);
        // Keeps one page on each side of the current one created.
        binding1.viewPager.setOffscreenPageLimit(1);

        HomeScreenBaseBinding binding2 = this.binding;
        Objects.requireNonNull(binding2);
        // Swiping between pages is turned off, so pages change through setCurrentItem calls such
        // as those in selectTab and onNewIntent.
        binding2.viewPager.setUserInputEnabled(false);

        // A null user from loadUser throws here, before the adapter is created.
        Objects.requireNonNull(sample_profile);
        this.pagerAdapter = new UserTabsAdapter(this, sample_profile);

        HomeScreenBaseBinding binding3 = this.binding;
        Objects.requireNonNull(binding3);
        binding3.viewPager.setAdapter(this.pagerAdapter);

        HomeScreenBaseBinding binding4 = this.binding;
        Objects.requireNonNull(binding4);
        HomeScreenBaseBinding bi = this.binding;
        Objects.requireNonNull(bi);
        ViewPager2 viewPager2 = bi.viewPager;
        // The tab indicator is bound to the same ViewPager2 after the adapter has been set.
        binding4.tabIndicator.setViewPager(viewPager2);

        HomeScreenBaseBinding binding5 = this.binding;
        Objects.requireNonNull(binding5);
        GlobalBarView bi3 = binding5.globalBar;

        final Resources resources = bi3.getResources();
        // The notification selector drawable is tinted with -1, which as an ARGB int is opaque
        // white. getDrawable may return null, and the button then gets no image.
        final Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.selector_notification_icon, null);
        if (drawable != null) {
            drawable.setTint(-1);
        }

        final ImageView imageView = bi3.leftBarButton;
        imageView.setImageDrawable(drawable);

        final View view = bi3.leftBarButton;
        view.setOnClickListener(new GlobalBarClickListener(bi3, 0));

        HomeScreenBaseBinding binding7 = this.binding;
        Objects.requireNonNull(binding7);
        // PageChangeListener is registered before the initial setCurrentItem below, so a jump away
        // from page 0 there is reported to it.
        binding7.viewPager.registerOnPageChangeCallback(new PageChangeListener(this, 2));

        // Without a tab_index extra the pager opens on page index 2; an extra of 0 opens the first
        // page.
        int selectedTabIndex = getIntent().getIntExtra("tab_index", 2);
        HomeScreenBaseBinding binding8 = this.binding;
        if (binding8 != null) {
            binding8.viewPager.setCurrentItem(selectedTabIndex, false);
        }
        // Launched in the activity's lifecycleScope, so the coroutine is cancelled when the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UnnoticedNotificationsLoader(this).run(continuation));

        HomeScreenBaseBinding binding9 = this.binding;
        Objects.requireNonNull(binding9);
        final GlobalBarView bar = binding9.globalBar;
        Context context = bar.getContext();
        // Dark theme only changes the global bar background to reader_black; the light theme keeps
        // the layout's colour.
        if (ThemeUtils.isDarkTheme(context)) {
            bar.setBackgroundColor(ContextCompat.getColor(bar.getContext(), R.color.reader_black));
        }
        String str;

        // A cached contest shows the contest button with the label from getPointsLabel(null) and
        // the contest's background image URL. Without a cached contest the button is hidden if it
        // exists.
        if (ContestCache.currentContest != null) {
            getViewModel().getClass();
            String pointsLabel = SampleProfileViewModel.getPointsLabel((Integer) null).toString();
            ContestDetails contestDetails = ContestCache.currentContest;
            // ContestCache.currentContest is read a second time, and a null there gives a null
            // image URL rather than an exception.
            if (contestDetails != null) {
                str = contestDetails.getFloatingButtonBgImageURL();
            } else {
                str = null;
            }
            showFloatingButton(pointsLabel, str);
        } else {
            BelladorDraggableFloatingActionButton fab = this.secondaryFloatingButton;
            if (fab != null) {
                ViewVisibilityUtils.hide(fab);
            }
        }
        GetGroupedEventActiveStatusResponse cachedActiveStatus = AppUtils.cachedActiveStatus;
        if (cachedActiveStatus != null) {
            if (cachedActiveStatus.isActive()) {
                // When initTabs runs on the main thread, as it does from onCreate, runOnUiThread
                // runs MainActivityTask at once instead of queueing it.
                runOnUiThread(new MainActivityTask(this, 1));
            }
        }

        getViewModel().getClass();
        // From here the method starts a series of independent loads. None of them is awaited, and
        // each delivers its result through its own callback, coroutine or handler. The activity is
        // passed both as the Context and as the SampleProfileCallback.
        SampleProfileViewModel.loadSampleProfile(this, (String) null, this);
        // Coroutines started in the view model's viewModelScope are cancelled when that ViewModel
        // is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppStartupCoroutine(2, null));
        SampleProfileViewModel viewModel2 = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UserAnalyticsCoroutine(this, null));
        getViewModel().getClass();
        AnalyticsUtils.instance.getClass();
        // AttributionCollector runs in the application-level ioScope rather than in the view
        // model's scope.
        BuildersKt.launch(MainApplication.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AttributionCollector(2, null));
        getViewModel().getClass();
        Logger2 instance3 = AppLogger.logger;
        instance3.info("checkIfUserSubscribed");
        BillingManager instance5 = BillingProvider.getBillingManager();
        // Starts the billing client connection; BillingSetupListener receives the same manager
        // instance.
        instance5.startConnection(new BillingSetupListener(instance5, 0));
        BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AnalyticsInitCoroutine(2, null));
        getViewModel().getClass();
        // The user is loaded again here; with no stored user, the getUserById request is skipped.
        AppUser it = instance.loadUser();
        if (it != null) {
            BookDetailsFragmentFactory.getInstance();
            long longValue = it.getId().longValue();
            Context context2 = MainApplication.appContext;
            Objects.requireNonNull(context2);
            // The request is enqueued asynchronously on the API built from the application context
            // rather than from this activity.
            ApiFactory.getDefaultApi(context2).getUserById(longValue).enqueue(new ResponseCallback(3));
        }

        SampleProfileViewModel viewModel3 = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ClientNameRegistration(scope).run(continuation));
        getViewModel().getClass();
        Context context3 = MainApplication.appContext;
        Objects.requireNonNull(context3);
        WorkManagerImpl instance2 = WorkManagerImpl.getInstance(context3);
        // Finished work is pruned now on WorkManager's task executor, and eligible work is then
        // rescheduled on the same executor.
        PruneWorkRunnable syncTask = new PruneWorkRunnable(instance2);
        instance2.getWorkTaskExecutor().executeOnTaskThread(syncTask);
        Context context4 = MainApplication.appContext;
        Objects.requireNonNull(context4);
        instance2.getWorkTaskExecutor().executeOnTaskThread(WorkManagerImpl.getInstance(context4)::rescheduleEligibleWork);
        getViewModel().getClass();
        BookDetailsFragmentFactory.getInstance().load();
        getViewModel().getClass();
        instance3.debug("ContestsCenterX getting contests ");
        Context context5 = MainApplication.appContext;
        Objects.requireNonNull(context5);
        // The contest list and grouped-event status requests use the long-timeout API and share
        // the universal_requests tag. Their results go to DispatchLambda and ConfigResponseHandler
        // respectively.
        Call<ApiResponse<ArrayList<ContestDetails>>> currentContestInfo = ApiFactory.getLongTimeOutApi(context5).getCurrentContestInfo();
        ReaderUtils.enqueueLogRequest(currentContestInfo, 10, "universal_requests", new DispatchLambda(null, 17));
        getViewModel().getClass();
        Context context6 = MainApplication.appContext;
        Objects.requireNonNull(context6);
        Call<GetGroupedEventActiveStatusResponse> groupedEventsActiveStatus = ApiFactory.getLongTimeOutApi(context6).getGroupedEventsActiveStatus();
        ReaderUtils.enqueueLogRequest(groupedEventsActiveStatus, 10, "universal_requests", ConfigResponseHandler.INSTANCE_GROUPED_EVENTS);
        getViewModel().getClass();
        InAppAnalytics instance7 = AnalyticsHolder.instance;
        String name = SampleProfileViewModel.class.getName();
        instance7.getClass();
        InAppAnalytics.register(name);
        getViewModel().getClass();
        StartupHelper.altInstance.fetchGeneralConfig();

        getViewModel().getClass();
        SampleProfileViewModel.checkNetworkSpeed();

        getViewModel().getClass();
        Context context7 = MainApplication.appContext;
        Objects.requireNonNull(context7);
        Call<ArrayList<BackendEvent>> userBackedEvents = ApiFactory.getLongTimeOutApi(context7).getUserBackedEvents();
        // The user's backend events are routed to ClientEventDispatcher, tagged with the view
        // model's class name.
        ReaderUtils.enqueueLogRequest(userBackedEvents, 10, SampleProfileViewModel.class.getName(), ClientEventDispatcher.instance);
        // The member's active in-app message, shown over the current screen after its showAfterSeconds.
        Call<InAppNotificationResponse> activeNotification = ApiFactory.getLongTimeOutApi(context7).getActiveNotifications();
        ReaderUtils.enqueueLogRequest(activeNotification, 10, SampleProfileViewModel.class.getName(), result -> {
            // Only a Success result carries a body; any other result, or a null body, leaves
            // notification null.
            Object notification = result instanceof app.retry.Success ? ((app.retry.Success) result).response.body() : null;
            // An inactive notification is ignored, and an active one is passed to ActionRunner.
            if (notification != null && ((InAppNotificationResponse) notification).isActive()) new ActionRunner(notification, 23).run();
            return null;
        });
        SampleProfileViewModel viewModel4 = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ScheduledSyncCoroutine().run(continuation));
        // Logs end_launch against MainApplication.startTimeNanos once all the startup work above
        // has been started, not finished.
        LaunchTracker.logEvent(MainApplication.startTimeNanos, "end_launch");
        try {
            // EventBus.register throws if this object is already registered, as happens when
            // initTabs runs a second time through onGestureDetected; the catch logs that instead
            // of crashing. Because the subscriber is not sticky, events posted before this line
            // are not delivered to it.
            EventBus.getDefault().register(this);
        } catch (Exception exception) {
            AppUtils.logException(exception);
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentScreenLogger callback = new FragmentScreenLogger();
        // FragmentScreenLogger is notified each time a fragment is attached to this activity's
        // support FragmentManager.
        supportFragmentManager.addFragmentOnAttachListener(callback);
        HomeScreenBaseBinding binding11 = this.binding;
        Objects.requireNonNull(binding11);
        // The mini player's root view is cast to CardView and handed to observeMiniPlayerStates as
        // the last setup step.
        CardView root = (CardView) binding11.miniPlayerView.root;
        observeMiniPlayerStates(root);
    }

    /**
     * ThreadMode.ASYNC delivers each event on an EventBus background thread, apart from the
     * posting thread and the main thread. For that reason each branch passes its view work to
     * runOnUiThread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public final void onMessageEvent(BelladorMessageEvent event) {
        switch (event.getEvent()) {
            case changeUser:
                // changeUser and onUpdatedNotificationCount both post a MessageEventTask; the two
                // calls pass the activity and the event in opposite order, which selects different
                // constructors.
                runOnUiThread(new MessageEventTask(this, event));
                return;
            case onUpdatedNotificationCount:
                runOnUiThread(new MessageEventTask(event, this));
                return;
            case onContestLoaded: {
                ContestDetails contestDetails = null;
                if (event.attachment instanceof ContestDetails) {
                    contestDetails = (ContestDetails) event.attachment;
                }
                // The attachment must be a ContestDetails. Any other type, or null, leaves
                // contestDetails null, and requireNonNull then throws before the try, so that
                // exception does not reach AppUtils.logException.
                Objects.requireNonNull(contestDetails);
                try {
                    // Whether the button shows depends on ContestCache, while its background
                    // image comes from the ContestDetails in this event.
                    if (ContestCache.currentContest != null) {
                        getViewModel().getClass();
                        // The points label is computed on the event thread; only the view update
                        // runs on the main thread, using values captured as finals.
                        String pointsLabel = SampleProfileViewModel.getPointsLabel((Integer) null).toString();
                        final String bgImageUrl = contestDetails.getFloatingButtonBgImageURL();
                        runOnUiThread(() -> showFloatingButton(pointsLabel, bgImageUrl));
                        return;
                    }
                    BelladorDraggableFloatingActionButton fab = this.secondaryFloatingButton;
                    if (fab != null) {
                        // The field is copied into fab first, so the posted hide acts on the
                        // button that was present when the event arrived.
                        runOnUiThread(() -> ViewVisibilityUtils.hide(fab));
                    }
                    return;
                } catch (Exception exception) {
                    AppUtils.logException(exception);
                    return;
                }
            }
            case onUserMadeAnAchivment: {
                ChallengeAchievementNotification challengeAchievementNotification = null;
                if (event.attachment instanceof ChallengeAchievementNotification) {
                    challengeAchievementNotification = (ChallengeAchievementNotification) event.attachment;
                }
                BelladorDraggableFloatingActionButton fab = this.secondaryFloatingButton;
                if (fab != null) {
                    SampleProfileViewModel viewModel = getViewModel();
                    // An attachment that is not a ChallengeAchievementNotification gives a null
                    // score, which reaches getPointsLabel as null. With no contest button, nothing
                    // is updated.
                    Integer score = challengeAchievementNotification != null ? Integer.valueOf(challengeAchievementNotification.getScore()) : null;
                    viewModel.getClass();
                    runOnUiThread(() -> fab.setText(SampleProfileViewModel.getPointsLabel(score).toString()));
                }
                return;
            }
            case reloaduser:
            // Both events refetch the profile from the long-timeout API, with this activity as the
            // context. UserProfileHandler receives the result together with a DispatchingCallback
            // bound to this activity.
            case onUserConnectedToNetwork: {
                Logger2 logger2 = AppLogger.logger;
                logger2.debug("Asdasdas  SampleProfile reloadUser");
                DispatchingCallback dispatchingCallback = new DispatchingCallback(this, 1);
                Call<SampleProfile> sampleProfile = ApiFactory.getLongTimeOutApi(this).getSampleProfile();
                ReaderUtils.enqueueLogRequest(sampleProfile, 7, "get_and_save_profile", new UserProfileHandler(this, null, dispatchingCallback, false));
                return;
            }
            case onGroupedEventsLoaded: {
                // The same check as in initTabs, but here runOnUiThread queues MainActivityTask
                // because the event thread is not the main thread.
                GetGroupedEventActiveStatusResponse activeStatus = AppUtils.cachedActiveStatus;
                if (activeStatus != null && activeStatus.isActive()) {
                    runOnUiThread(new MainActivityTask(this, 1));
                }
                return;
            }
            case onUserChanged:
                runOnUiThread(new MainActivityTask(this, 0));
                getViewModel().getClass();
                // checkNetworkSpeed runs on the event thread straight away, so it may start before
                // the queued MainActivityTask runs.
                SampleProfileViewModel.checkNetworkSpeed();
                return;
            default:
                // Any other event value is ignored.
                return;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ((PushNotificationReceiver) this.intentRouter.getValue()).handleNotificationIntent(intent);

        // The notification intent is handled first. The page changes only when the new intent
        // carries tab_index, unlike initTabs, which falls back to index 2.
        if (intent != null && intent.hasExtra("tab_index")) {
            // onNewIntent does not replace getIntent(), so this tab_index is read from the
            // parameter. Later getIntent reads in initTabs or setupUser still see the intent the
            // activity was started with.
            int tabIndex = intent.getIntExtra("tab_index", 2);
            HomeScreenBaseBinding binding = this.binding;
            // Before initTabs has built the layout, binding is null and the jump is skipped.
            if (binding != null) {
                binding.viewPager.setCurrentItem(tabIndex, false);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Runs even when initTabs never registered this object; EventBus then only logs that the
        // subscriber was not registered.
        EventBus.getDefault().unregister(this);
        // The floating button's rotation (hideTask, every 4 s) ends with the screen: its next turn loads on it.
        if (this.tabsController != null) this.tabsController.handler.removeCallbacks(this.tabsController.hideTask);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // getFragments lists only fragments added directly to this activity's support
        // FragmentManager, not child fragments, and the loop keeps the first MainFragment it
        // finds.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Iterator<Fragment> iterator = fragments.iterator();
        Fragment found = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Fragment next = iterator.next();
            if (next instanceof MainFragment) {
                found = next;
                break;
            }
        }
        MainFragment mainFragment = null;
        if (found instanceof MainFragment) {
            mainFragment = (MainFragment) found;
        }
        if (mainFragment != null) {
            HomeAdapter adapter = mainFragment.adapter;
            if (adapter != null) {
                // indexOf gives the first adapter position holding item type -1 or 6, or -1 when
                // none does. The matching rows are redrawn on every resume.
                adapter.notifyItemChanged(adapter.itemTypes.indexOf(Integer.valueOf(-1)));
                adapter.notifyItemChanged(adapter.itemTypes.indexOf(Integer.valueOf(6)));
            }
        }
    }

    /**
     * method is the label text and itemId the background image URL, which may be null. With no
     * secondaryFloatingButton (the contest button) yet, both are handed to FloatingButtonUpdate in the lifecycle scope instead.
     */
    public final void showFloatingButton(String method, String itemId) {
        // The label is set as soon as the button exists, even while the activity is finishing.
        if (this.secondaryFloatingButton != null) {
            this.secondaryFloatingButton.setText(method);
            // Glide refuses to start a load for a destroyed activity, so the background image step
            // is skipped once the activity is finishing or destroyed.
            if (!this.isFinishing() && !this.isDestroyed()) {
                final BelladorDraggableFloatingActionButton fab = this.secondaryFloatingButton;
                if (fab != null) {
                    // A null URL leaves the stored backgroundImageURL unchanged, but the Glide
                    // load below is still started with it.
                    if (itemId != null) {
                        FabConfiguration configuration = fab.fabConfiguration;
                        if (configuration != null) {
                            configuration.backgroundImageURL = itemId;
                        }
                    }
                    ImageView imageView = fab.floatingButtonBg;
                    if (imageView != null) {
                        ((GlideRequests) Glide.with(imageView.getContext())).load(itemId).into(imageView);
                    }

                }
            }

            BelladorDraggableFloatingActionButton fab = this.secondaryFloatingButton;
            if (fab != null) {
                // The button is shown whether or not the image step ran.
                ViewVisibilityUtils.show(fab);
                return;
            }
            return;
        }
        // With no button yet, FloatingButtonUpdate runs in the lifecycle scope, so it is cancelled
        // if the activity is destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FloatingButtonUpdate(this, method, itemId).run(continuation));
    }

    public final void setupUser() {
        getViewModel().getClass();
        // The same UserAnalyticsCoroutine that initTabs launches is started again here on the IO
        // dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UserAnalyticsCoroutine(this, null));
        HomeScreenBaseBinding bi = binding;
        // binding must exist, so setupUser needs initTabs to have built the layout.
        Objects.requireNonNull(bi);
        UserSessionManager instance = UserSessionManager.instance;
        String method = null;
        AppUser user = instance.loadUser();
        // loadUser is called separately for the name, the image and the push setting. Each call is
        // null-guarded, so a missing user gives a null name and image.
        String username = user != null ? user.getUsername() : null;
        AppUser user2 = instance.loadUser();
        if (user2 != null) {
            method = user2.getProfileImageOriginal();
        }
        String userImageUrl = method;
        boolean isUserLoggedIn = FlowUtil.isLoggedIn();
        // The home bar gets the name, the original-size image URL, the login state from FlowUtil,
        // and a MainTabbedCallback bound to this activity.
        bi.homeBar.bindProfile(username, userImageUrl, isUserLoggedIn, (kotlin.jvm.functions.Function0) new MainTabbedCallback(this, 3));

        hideLoading();

        AppUser user3 = UserSessionManager.instance.loadUser();
        // Push is disabled only when a stored user has push turned off. No user gives enable true
        // and so disablePush(false); a user whose enablePushNotifications is false gives
        // disablePush(true).
        OneSignal.disablePush(!(user3 != null ? user3.getEnablePushNotifications() : true));

        // The adapter is built here only when none exists yet and a user is present. The page from
        // the activity's tab_index extra, default 2, is then selected as in initTabs.
        if (pagerAdapter == null && FlowUtil.hasUser()) {
            AppUser sample_profile2 = UserSessionManager.instance.loadUser();
            Objects.requireNonNull(sample_profile2);
            pagerAdapter = new UserTabsAdapter(this, sample_profile2);

            HomeScreenBaseBinding binding12 = binding;
            Objects.requireNonNull(binding12);
            binding12.viewPager.setAdapter(pagerAdapter);

            int selectedTabIndex = getIntent().getIntExtra("tab_index", 2);
            HomeScreenBaseBinding binding13 = binding;
            if (binding13 != null) {
                binding13.viewPager.setCurrentItem(selectedTabIndex, false);
            }
        }
    }

    public final void updateNotificationBadge(int count) {
        String method = null;
        HomeScreenBaseBinding binding10 = this.binding;
        Objects.requireNonNull(binding10);
        HomeScreenBarView ba = binding10.homeBar;
        TextView badge = ba.unreadNotificationsText;
        // Counts above 99 show as 99+: for example, 150 gives 99+ and 7 gives 7. Zero or a
        // negative count hides the badge, and a missing badge view is left alone.
        if (count > 0) {
            if (badge != null) {
                if (count > 99) {
                    method = "99+";
                } else {
                    method = String.valueOf(count);
                }
                badge.setText(method);
                ViewVisibilityUtils.show(badge);
            }
        } else {
            if (badge != null) {
                ViewVisibilityUtils.hide(badge);
            }
        }
    }
}
