/*
 * Acts as the launch and login screen. onCreate may close a duplicate launcher instance or stop at
 * a download dialog; otherwise it starts billing, then either runs a routing callback directly or
 * hands it to a cover image task, and asks for notification permission. routeToNextScreen, also
 * reached from onGestureDetected, starts background checks and collectors and processes deep links
 * and push data in the current intent. It then either opens MainTabbedActivity and finishes, or
 * inflates the login layout and hooks up its navigation controller. onNewIntent stores each new
 * intent and sends matching deep links to the reset password destination.
 */
package com.bellador.app.ui.activities.auth;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.BackEventCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;

import app.account.UserSessionManager;
import app.analytics.AnalyticsUtils;
import app.analytics.AttributionCollector;
import app.analytics.DeviceIdentificationCollector;
import app.base.RtlBaseActivity;
import app.billing3.BillingManager;
import app.billing3.BillingSetupListener;
import app.billing3.SubscriptionHelper;
import app.blocking.BlockHandler;
import app.core.CommonUtils;
import app.deeplink.DeepLinkHandler;
import app.runtime.DispatchingLambda;
import androidx.core.splashscreen.SplashScreen;
import app.util4.AppUtils;
import app.gesture.GestureListener;
import app.util.InstrumentUtils;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Lazy;
import kotlin.LazyKt;
import logging.AppLogger;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import app.aldarel.CoverImageLoadTask;
import app.aldarel.StartupHelper;
import app.prefs.AppPreferences;
import billingprovider.BillingProvider;
import push.PushNotificationReceiver;
import startup.ActivityHolder;
import startup.FirstOpenCheck;
import startup.LoginActivityHolder;
import startup.LoginActivityLambda;
import com.instabug.chat.Replies;
import kotlin.text.StringsKt;
import analytics.AnalyticsHolder;
import analytics.InAppAnalytics;

public final class LoginActivity extends RtlBaseActivity implements FragmentManager.OnBackStackChangedListener,
        GestureListener {

    public static final int DEFAULT_VALUE = 0;
    public final Lazy viewModel;
    public final ActivityResultLauncher<String> permissionLauncher;

    /**
     * The launcher is registered in the constructor because activity result launchers must be
     * registered before the activity reaches STARTED; registering later throws.
     */
    public LoginActivity() {
        // The lazy value is built on the first getValue call; onCreate makes that call early, and
        // routeToNextScreen later casts the same instance to PushNotificationReceiver.
        this.viewModel = LazyKt.lazy(new LoginActivityLambda(this, 0));
        ActivityResultLauncher<String> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                });
        this.permissionLauncher = launcher;
    }


    // region Gesture Listener
    @Override
    public final void onGestureDetected() {
        routeToNextScreen();
    }
    // endregion


    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        AppLogger.logger.debug("AuthX  activity handleActivityResult");

        // Results delivered to the activity are passed on to the fragment tagged LOGIN_FRAGMENT so
        // flows it started still reach it; when no such fragment exists, the result is only
        // logged.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("LOGIN_FRAGMENT");

        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    public final void onBackStackChangeCancelled() {
    }

    @Override
    public final void onBackStackChangeCommitted(Fragment fragment, boolean pop) {
    }

    public final void onBackStackChangeProgressed(BackEventCompat backEvent) {
    }

    @Override
    public final void onBackStackChangeStarted(Fragment fragment, boolean pop) {
    }

    @Override
    public final void onBackStackChanged() {
        // The up arrow shows only while the back stack has at least one entry, which pairs with
        // onOptionsItemSelected popping one entry on home.
        boolean hasBackStack = (getSupportFragmentManager().getBackStackEntryCount() > 0);

        if (getActionBar() != null) {


            getActionBar().setDisplayHomeAsUpEnabled(hasBackStack);
        }
    }

    // region Activity Methods
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        boolean drawableLoaded = false;

        // On API 31 and above, the splash screen is installed before super.onCreate, which is the
        // order the splash screen library expects.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            SplashScreen.installSplashScreen(this);
        }

        super.onCreate(savedInstanceState);


        // A launcher MAIN intent reaching an activity that is not the root of its task means the
        // app is already running beneath it; finishing here returns the user to that task instead
        // of stacking a second login screen.
        if(!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null && StringsKt.startsWith(getIntent().getAction(), Intent.ACTION_MAIN, false)) {
            finish();
            return;
        }

        boolean isAppInstalledFromStore = InstrumentUtils.initialized;

        // If the drawable lookup throws, the dialog path below is taken as well, and the dialog
        // receives drawableLoaded as false.
        try {
            ContextCompat.getDrawable(this, R.drawable.x_gray);
            drawableLoaded = true;
        } catch (Exception e) {
            isAppInstalledFromStore = true;
        }

        // Returning here skips billing, routing, the permission request and the support check
        // entirely.
        if (isAppInstalledFromStore) {
            InstrumentUtils.INSTANCE.showDownloadFromStoreDialog(this, InstrumentUtils.initialized, drawableLoaded);
            return;
        }

        String billingTag = SubscriptionHelper.class.getSimpleName();


        BillingManager manager = BillingProvider.getBillingManager();

        manager.startConnection(new BillingSetupListener(manager, 1));

        Boolean hideOnBoarding = null;

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Bundle.getBoolean yields false for a missing key, so only an explicit true skips
            // onboarding; with no extras the value stays null and counts as not true below.
            hideOnBoarding = extras.getBoolean("hideOnboarding");
        }

        AppPreferences config = AppPreferences.instance;
        Context applicationContext = MainApplication.appContext;
        String splashImage = config.getString(applicationContext, "splash_image_key");

        DispatchingLambda dispatchingLambda = new DispatchingLambda(this, 11);
        LoginActivityLambda routeLambda = new LoginActivityLambda(this, 1);

        // With onboarding hidden, routeLambda runs at once on this thread; otherwise it and
        // dispatchingLambda are passed, together with the stored splash image value, to
        // CoverImageLoadTask on MainApplication's IO scope.
        if (Boolean.TRUE.equals(hideOnBoarding)) {
            routeLambda.invoke();
        } else {
            BuildersKt.launch(MainApplication.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoverImageLoadTask(splashImage, routeLambda, dispatchingLambda, null));
        }

        ((PushNotificationReceiver) this.viewModel.getValue()).getClass();

        ActivityResultLauncher<String> requestLauncher = this.permissionLauncher;

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions are never
        // asked, and the request is also skipped once the permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            requestLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }

        Bundle extras2 = getIntent().getExtras();
        Boolean showSupport = null;

        if (extras2 != null) {
            showSupport = Boolean.valueOf(extras2.getBoolean("showCustomSupport"));
        }

        // As with hideOnboarding, a missing showCustomSupport key or missing extras leaves support
        // unopened.
        if (Boolean.TRUE.equals(showSupport)) {
            Replies.show();
        }


    }


    @Override
    public final void onNewIntent(final Intent newIntent) {
        super.onNewIntent(newIntent);

        // setIntent replaces the stored intent, so routeToNextScreen and other getIntent callers
        // read this intent rather than the original launch intent.
        setIntent(newIntent);

        AppLogger.logger.debug("DeepLinkX setting new intent");

        Uri data = newIntent.getData();

        if (data != null) {

            NavController navController;

            // The lookup or cast throws when the container holds no NavHostFragment, for example
            // before routeToNextScreen has inflated the login layout; the exception is logged and
            // deep link matching is skipped.
            try {
                navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.container)).getNavController();
            } catch (Exception e) {
                AppUtils.logException(e);
                navController = null;
            }


            NavDeepLinkRequest request = new NavDeepLinkRequest(data, (String) null, (String) null);

            NavDestination.DeepLinkMatch match;

            if (navController != null) {
                match = navController.getGraph().matchDeepLink(request);
            } else {
                match = null;
            }

            // Any URI that matches a deep link in the current graph opens resetPasswordFragment,
            // using the matched arguments, or an empty Bundle when there are none.
            if (match != null) {
                Bundle destinationArgs = match.getMatchingArgs();
                navController.navigate(R.id.resetPasswordFragment, destinationArgs == null ? new Bundle() : destinationArgs, null);

            }


        }

        // DeepLinkHandler runs for every new intent, whether or not a URI matched above.
        DeepLinkHandler.handleIncomingIntent(this, newIntent);


    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            getSupportFragmentManager().popBackStack();
        }

        // Returns true for every item, so no selection is passed on to fragments or to the
        // superclass.
        return true;
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, not only on creation, so the check repeats each time the activity
        // returns to the foreground.
        BlockHandler.enforceBlock(this, false);
    }

    public final void routeToNextScreen() {
        // FirstOpenCheck runs in the lifecycle scope, so it is cancelled if this activity is
        // destroyed, for example after the finish call below.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FirstOpenCheck().run((kotlin.coroutines.Continuation) continuation));

        Intent intent = this.getIntent();
        DeepLinkHandler.handleIncomingIntent(this, intent);

        PushNotificationReceiver localPushManager = (PushNotificationReceiver) this.viewModel.getValue();

        localPushManager.handleNotificationIntent(this.getIntent());

        AnalyticsUtils.deviceInfo.getClass();

        // Device identification and attribution are launched in MainApplication's scopes rather
        // than this activity's lifecycle scope.
        BuildersKt.launch(MainApplication.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeviceIdentificationCollector(this).collect((kotlin.coroutines.Continuation) continuation));

        BuildersKt.launch(MainApplication.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AttributionCollector(2, null));

        UserSessionManager userSession = UserSessionManager.instance;

        // When this check is true, the user goes straight to MainTabbedActivity and this activity
        // finishes without ever inflating the login layout; otherwise the login UI is built here,
        // not in onCreate.
        if (com.google.gson.internal.f_2.k()) {
            AppLogger.logger.debug("ActivityX user entered in to main tabbed activity throught login activity");
            this.startActivity(new Intent(this, MainTabbedActivity.class));
            this.finish();
        } else {
            try {
                // The theme is set before setContentView because views take their styling from the
                // theme in effect when they are inflated.
                this.setTheme(R.style.Material);
                this.getWindow().setBackgroundDrawable(new ColorDrawable(-1));

                com.bumptech.glide.f_2.U0(this);

                this.setContentView(R.layout.activity_login);

                // Stores a holder for this activity in a static field of CommonUtils, so the
                // activity stays reachable from there after this call.
                CommonUtils.loginActivityHolder = new LoginActivityHolder(this);

                InAppAnalytics holder = AnalyticsHolder.instance;

                String className = LoginActivity.class.getName();

                holder.getClass();

                InAppAnalytics.logScreen(className);


                StartupHelper.instance.fetchGeneralConfig();

                // Uses the same lookup as onNewIntent; a failure is logged and only skips listener
                // setup, so the rest of the login screen stays in place.
                NavController navController = null;

                try {
                    navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.container)).getNavController();
                } catch (Exception e) {
                    AppUtils.logException(e);
                }


                if (navController != null) {
                    ActivityHolder callbackHolder = new ActivityHolder(this);
                    navController.addOnDestinationChangedListener(callbackHolder);

                    // A listener added to a non-empty back stack is notified right away
                    if (navController.getCurrentBackStackEntry() != null) {
                        RtlBaseActivity.updateLoading(this, false);
                    }
                }

            } catch (Exception e) {
                // Any failure while building the login UI is wrapped and logged instead of
                // crashing, so the activity stays open with whatever was set up before the
                // failure.
                AppUtils.logException(new RuntimeException("LoginActivity is not safe", e));
            }
        }
    }


    @Override
    public final void setTitle(final int title) {
        super.setTitle(title);

        // Also hands the resolved title string and the action bar, which may be null, to
        // AppUtils.setupTitleOnlyActionBar.
        AppUtils.setupTitleOnlyActionBar(this, this.getActionBar(), this.getString(title));
    }

    @Override
    public final boolean wrapContextEnabled() {
        return false;
    }
    // endregion
}
