/*
 * Routes an incoming deep-link intent through three handlers in a fixed order: handleBranchLinks,
 * then a Firebase Dynamic Links lookup, then Adjust's processDeeplink. handleBranchLinks picks one
 * of two routes from the link text: links that pass its Adjust tests go to Adjust for resolution,
 * and all others start a Branch session, creating the shared BranchManager instance when none
 * exists yet. extractDeepLink is a separate entry point that returns the intent's data Uri and
 * records referral links in the static branchReferrerLink field. Branch state is shared through
 * static fields on BranchManager, which every Branch-route call sets.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.bellador.app.MainApplication;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustDeeplink;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.bridge.CallbackRouter;

import app.util5.AppUtils;

import app.callbacks.DispatchLambda;

import app.init.CallbackAdapter;

import app.errors.ErrorReporter;

import app.util2.AppHelpers;

import app.spans.SpanUtils;

import kotlin.text.StringsKt;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import popup.HandlePopup;

import app.logging.AppLogger;

import app.branch.BranchManager;

import app.branch.SessionBuilder;

import app.dynamiclinks.DynamicLinksClient;

import app.dynamiclinks.PendingLink;

import app.dynamiclinks.internal.DynamicLinkPayload;

import app.dynamiclinks.internal.DynamicLinksClientImpl;

import app.dynamiclinks.internal.GetLinkCall;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

public final class DeepLinkHandler {
    /**
     * Full data string of the latest intent passed to extractDeepLink whose data contains
     * _branch_referrer; each call clears it first, so it is null after any call whose intent held
     * no such link.
     */
    public static String branchReferrerLink;

    /**
     * جلب الرابط العميق من نية (Intent) وإرجاع مسار الرابط.
     *
     * @param intent النية التي قد تحتوي على رابط عميق.
     * @return مسار الرابط إذا تم العثور عليه، أو null إذا لم يكن هناك رابط، أو إذا كان الرابط يشير إلى Branch Referrer.
     */
    public static final Uri extractDeepLink(Intent intent) {
        // Cleared before any check so a referral link from an earlier intent cannot survive a call
        // with a null intent, no data or an ordinary link.
        DeepLinkHandler.branchReferrerLink = null;

        if (intent != null) {
            AppLogger.logger.debug("DeepLinkX caught intent : " + intent.getData());

            if (intent.getData() != null) {
                // Check if the link is for referral and save it separately
                if (StringsKt.contains(String.valueOf(intent.getData()), "_branch_referrer", false)) {
                    branchReferrerLink = String.valueOf(intent.getData());
                    AppLogger.logger.info("DeepLinkX saving branch deep link " + branchReferrerLink);
                }

                // Return the deep link path first, unless it's a referral link
                if (!StringsKt.contains(String.valueOf(intent.getData()), "_branch_referrer", false)) {
                    return intent.getData();
                }
            }
        }

        return null;
    }

    public static final void handleIncomingIntent(FragmentActivity activity, Intent intent) {
        // Check and handle Branch deep links first
        try {
            // Branch handling and the dynamic-link lookup each have their own catch, so a failure
            // in one does not skip the next stage; the Adjust step at the end has none, so its
            // exceptions reach the caller. The intent must be non-null: the lookup stage would
            // land in its catch and the Adjust step would throw a NullPointerException.
            handleBranchLinks(activity, intent);
        } catch (Exception e) {
            AppUtils.logException(e);
        }

        // Check and handle Firebase Dynamic Links
        try {
            DynamicLinksClient dynamicLinks;
            synchronized (DynamicLinksClient.class) {
                // The client is fetched under the class lock and then cast to
                // DynamicLinksClientImpl to reach its connector and api; any other implementation
                // makes the cast throw, which the catch below reports.
                dynamicLinks = DynamicLinksClient.getInstance(HandlePopup.getInstance());
            }
            DynamicLinksClientImpl client = (DynamicLinksClientImpl) dynamicLinks;
            String dataString = intent.getDataString();
            GetLinkCall getLinkCall = new GetLinkCall(client.connector, dataString);
            // The lookup request is issued for every intent, even one that already carries link
            // data; its Task is only listened to when no payload was attached.
            Task task = client.api.doWrite(getLinkCall);

            // Link data already attached to the intent is used without waiting for the lookup
            Parcelable.Creator<DynamicLinkPayload> creator = DynamicLinkPayload.CREATOR;
            byte[] linkBytes = intent.getByteArrayExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
            PendingLink pendingLink = null;
            DynamicLinkPayload payload = linkBytes == null ? null : SafeParcelableSerializer.deserializeFromBytes(linkBytes, creator);
            if (payload != null) {
                pendingLink = new PendingLink(payload);
            }
            // With a payload attached, the already complete Task from Tasks.forResult is used so
            // the listeners fire without waiting for the lookup; without the extra, payload and
            // pendingLink stay null and the lookup Task is used.
            Task linkTask = pendingLink != null ? Tasks.forResult(pendingLink) : task;

            DispatchLambda onSuccessListener = new DispatchLambda(intent, 14);

            // Both listeners are registered with the activity as scope, so the Task API removes
            // them when the activity stops; success goes to a DispatchLambda holding the intent,
            // wrapped by CallbackAdapter, and failure to a CallbackRouter.
            linkTask
                    .addOnSuccessListener(
                            activity,
                            new CallbackAdapter(4, onSuccessListener))
                    .addOnFailureListener(
                            activity,
                            new CallbackRouter(13)
                    );
        } catch (Exception e) {
            Exception exception = e;
            ErrorReporter.reportException(exception);
        }

        // Pass the deep link to Adjust
        Context applicationContext = activity.getApplicationContext();
        // Adjust receives the raw data Uri on every call whatever the earlier stages did, so a
        // link already passed to Adjust by handleBranchLinks reaches Adjust a second time here.
        Uri data = intent.getData();
        com.adjust.sdk.AdjustDeeplink adjustDeeplink = new com.adjust.sdk.AdjustDeeplink(data);
        Adjust.processDeeplink(adjustDeeplink, applicationContext);
    }

    /**
     * A null intent or one without data is treated as the empty link, which fails both Adjust
     * tests and so takes the Branch route.
     */
    public static void handleBranchLinks(FragmentActivity activity, Intent intent) {
        String link;

        Uri data;
        if (intent != null && (data = intent.getData()) != null) {
            link = data.toString();
        } else {
            link = "";
        }

        // A link takes the Adjust route when it contains a fixed host substring anywhere, or when
        // it starts with the custom scheme and also contains adj_t; both tests are case-sensitive.
        // Example: a custom-scheme link with adj_t in its query goes to Adjust, while the same
        // link without adj_t starts a Branch session.
        boolean containsGoLink = StringsKt.contains(link, "links.example", false);
        boolean containsBelladorScheme = false;

        if (StringsKt.startsWith(link, "readerapp://", false)) {
            containsBelladorScheme = StringsKt.contains(link, "adj_t", false);
        }

        if (!containsGoLink && !containsBelladorScheme) {
            Boolean hasFrequentSession = false;

            if (intent != null) {
                // hasExtra checks only that the key is present, so an existing
                // branch_force_new_session extra keeps its value, even false; only an intent
                // lacking the key gets true added.
                hasFrequentSession = intent.hasExtra("branch_force_new_session");
            }

            Boolean isSessionForced = true;

            if (!Intrinsics.areEqual(hasFrequentSession, isSessionForced)) {
                if (intent != null) {
                    Bundle list = BundleKt.bundleOf(new Pair("branch_force_new_session", isSessionForced));
                    intent.putExtras(list);
                }
            }

            AppLogger.logger.debug("DeeplinkX catchBranchLinks : " + (intent != null ? intent.getData() : null));

            // Create the shared Branch instance on first use
            Context context = MainApplication.appContext;
            // MainApplication.appContext must already be set; if it is null, checkNotNull throws a
            // NullPointerException, which handleIncomingIntent catches and logs.
            Intrinsics.checkNotNull(context);
            // The instance is built here only while it is null, under the class lock, running
            // logging setup, the plugin-runtime defer flag, preference and plugin loading, config
            // reading, creation with the key and finishSetup in that order; later calls skip the
            // whole block.
            synchronized (BranchManager.class) {
                if (BranchManager.instance == null) {
                    if (SpanUtils.isLoggingEnabled(context)) {
                        AppHelpers.logLevel = 4;
                        AppHelpers.loggingEnabled = true;
                        String message = BranchManager.loggingMessage;
                        if (message.length() > 0) {
                            Log.i("BranchSDK", message);
                        }
                    }
                    boolean deferInit = SpanUtils.isPluginRuntimeDeferred(context);
                    AppHelpers.logVerbose("deferInitForPluginRuntime " + deferInit);
                    BranchManager.deferInitForPluginRuntime = deferInit;
                    // delayedInit is only set to true here, never to false.
                    if (deferInit) {
                        BranchManager.delayedInit = deferInit;
                    }
                    SpanUtils.loadPreferences(context);
                    SpanUtils.loadPluginInfo(context);
                    SpanUtils.config = SpanUtils.readConfig(context);
                    BranchManager.instance = BranchManager.createInstance(context, SpanUtils.readBranchKey(context));
                    SpanUtils.finishSetup(BranchManager.instance, context);
                }
            }
            // These three flags are set on every Branch-route call, not only the first, before the
            // session is started.
            BranchManager.autoInitRequested = true;
            BranchManager.reInitRequested = true;
            BranchManager.deepLinkPending = true;

            SessionBuilder branchUniversalSubscriptionBuilder = BranchManager.sessionBuilder(activity);
            CallbackRouter referralCallback = new CallbackRouter(15);
            AppHelpers.logVerbose("InitSessionBuilder setting BranchReferralInitListener withCallback with " + referralCallback);
            branchUniversalSubscriptionBuilder.callback = referralCallback;
            // forceNewSession is always true because isSessionForced never changes; data may be
            // null when the intent has none, and init runs only after callback, flag and data are
            // in place.
            branchUniversalSubscriptionBuilder.forceNewSession = isSessionForced;

            Uri originalData = null;
            if (intent != null) {
                originalData = intent.getData();
            }

            AppHelpers.logVerbose("InitSessionBuilder setting withData with " + originalData);
            branchUniversalSubscriptionBuilder.data = originalData;
            branchUniversalSubscriptionBuilder.initRequested = true;

            branchUniversalSubscriptionBuilder.init();
        } else {
            // Adjust resolution runs only when both the intent and its data are non-null; the
            // resolved result is delivered to a CallbackRouter.
            AppLogger.logger.info("Utmx Adjust app will open url " + (intent != null ? intent.getData() : null));
            if (intent != null) {
                Uri linkData = intent.getData();

                if (linkData != null) {
                    Context applicationContext = activity.getApplicationContext();
                    com.adjust.sdk.AdjustDeeplink adjustDeeplink = new com.adjust.sdk.AdjustDeeplink(linkData);
                    Adjust.processAndResolveDeeplink(adjustDeeplink, applicationContext, new CallbackRouter(14));
                }
            }
        }
    }
}
