/*
 * Static helpers tied to contest and profile state. getPointsLabel builds a floating-button label
 * from the cached contest. checkNetworkSpeed starts a Firebase Performance trace and sends a
 * current-campaign request. loadSampleProfile does one of two things. If the launching intent
 * carries a sample profile, it clears the offline-blocking dialog and timer and sets up the user
 * directly; otherwise it fetches a profile over the long-timeout API. Both requests go through
 * ReaderUtils.enqueueLogRequest with a numeric code and a tag, and the class keeps no fields of
 * its own, reading only static state on ContestCache, MainApplication and OfflineBlockManager.
 */
package app.main.tasks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.response.ActiveCampaignResponse;
import com.bellador.app.model.api.response.contest.ContestDetails;
import com.bellador.app.model.api.response.profile.SampleProfile;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.google.firebase.perf.metrics.Trace;

import java.util.Timer;

import retrofit2.Call;
import contest.ContestCache;
import coroutines.CoroutineBuilders;
import app.ui.common.UserProfileHandler;

import kotlin.jvm.internal.Intrinsics;
import logging.AppLogger;
import com.google.firebase.perf.FirebasePerformance;
import app.network.ApiFactory;
import app.notifications3.OfflineBlockManager;
import prefs.TimeSpentOfflineSaveCoroutine;
import app.callback.DispatchingCallback;
import app.callbacks.DispatchLambda;
import app.persistence.ReaderUtils;

public final class SampleProfileViewModel extends ViewModel {

    /**
     * Returns "" when no contest is cached. A participant gets the points prefix, a newline and a
     * score; a non-null argument wins over the contest's stored score, so getPointsLabel(42) ends
     * in "42" while getPointsLabel(null) falls back to contestDetails.getScore(). Non-participants
     * get the contest's floating button title instead.
     */
    public static String getPointsLabel(Integer score) {
        ContestDetails contestDetails = ContestCache.currentContest;
        if (contestDetails == null) {
            return "";
        }
        if (contestDetails.isUserParticipated()) {
            return score != null
                    ? "نقاطك\n" + score
                    : "نقاطك\n" + contestDetails.getScore();
        } else {
            return contestDetails.getFloatingButtonTitle();
        }
    }

    public static void checkNetworkSpeed() {
        // The getClass() result is discarded; the call only dereferences the instance, so a null
        // instance throws here before any trace is created.
        FirebasePerformance.getInstance().getClass();
        Trace trace = FirebasePerformance.getInstance().newTrace("network_speed_test");
        // The trace is started here and handed to the DispatchLambda callback (mode 16) below;
        // nothing in this method stops it.
        trace.start();
        Context context = MainApplication.appContext;
        // Precondition: MainApplication.appContext must already be set, or checkNotNull throws
        // before any request is built.
        Intrinsics.checkNotNull(context);
        Call<ActiveCampaignResponse> currentCampaign = ApiFactory.getApi(context).getCurrentCampaign();
        Intrinsics.checkNotNullExpressionValue(currentCampaign, "getApi(MainApplication.g\u2026ontext()).currentCampaign");

        ReaderUtils.enqueueLogRequest(
                currentCampaign,
                10,
                "universal_requests",
                new DispatchLambda(trace, 16)
        );
    }

    /**
     * The branch depends only on whether the "sampleProfile" extra is present, not on its value.
     * On that branch onUserProfileLoaded is cast to MainTabbedActivity, so any other
     * ProfileLoadedCallback implementation throws ClassCastException there.
     */
    public static void loadSampleProfile(Activity context, String errorMsg, ProfileLoadedCallback onUserProfileLoaded) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onUserProfileLoaded, "onUserProfileLoaded");
        boolean isSampleProfile = context.getIntent().hasExtra("sampleProfile");
        if (isSampleProfile) {
            // The dialog and timer are static and may be null when offline blocking never started,
            // hence the null checks before dismiss and cancel.
            Dialog dialog2 = OfflineBlockManager.offlineDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            Context context2 = MainApplication.appContext;
            Intrinsics.checkNotNull(context2);
            // Builds a save coroutine for the "timeSpentOfflineSharedPrefKey" preference with 0L
            // and runs it on MainApplication.ioScope, so the write happens off the calling thread.
            TimeSpentOfflineSaveCoroutine timeSpentOfflineSaveCoroutine = new TimeSpentOfflineSaveCoroutine(
                    context2,
                    "timeSpentOfflineSharedPrefKey",
                    0L,
                    null
            );
            CoroutineBuilders.launch(
                    MainApplication.ioScope,
                    null, 0,
                    timeSpentOfflineSaveCoroutine,
                    3
            );
            Timer timer = OfflineBlockManager.timer;
            if (timer != null) {
                timer.cancel();
            }
            AppLogger.INSTANCE.debug("OfflineBlockManager  stopTimer");
            // setupUser runs directly, without a network call, when the intent already carries the
            // profile.
            MainTabbedActivity mainActivity = (MainTabbedActivity) onUserProfileLoaded;
            mainActivity.setupUser();
        } else {
            AppLogger.INSTANCE.warn("doesnt have sampleProfile");
            // The caller's callback is wrapped in a DispatchingCallback (mode 2) and reaches the
            // response through UserProfileHandler, together with errorMsg and the false flag.
            DispatchingCallback loadSampleCallback = new DispatchingCallback(onUserProfileLoaded, 2);
            // The long-timeout API is used here, while checkNetworkSpeed uses the regular one;
            // request code 7 and tag "get_and_save_profile" go with it to enqueueLogRequest.
            Call<SampleProfile> sampleProfile = ApiFactory.getLongTimeOutApi(context).getSampleProfile();
            Intrinsics.checkNotNullExpressionValue(sampleProfile, "getLongTimeOutApi(context).sampleProfile");
            ReaderUtils.enqueueLogRequest(
                    sampleProfile,
                    7,
                    "get_and_save_profile",
                    new UserProfileHandler(
                            context,
                            errorMsg,
                            loadSampleCallback,
                            false
                    )
            );
        }
    }
}
