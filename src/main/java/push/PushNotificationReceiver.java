/*
 * Handles notification intents, processing only those whose Type extra is broadcast. From their
 * extras it may route a deep link and report the click to analytics, then queue an acknowledgement
 * of the notification id. The two steps are independent, so one intent can trigger both, one or
 * neither. The constructor only stores the context, the extra key names and lazy values, so
 * nothing is built until a lazy value is first read.
 */
package push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.base.UserSignedOutException;
import com.bellador.app.model.api.response.marketing.AcknowledgePushNotificationRequest;
import com.bellador.app.model.common.PrefixAndID;

import app.network.ApiFactory;

import app.deeplink.DeepLinkRouter;

import java.util.Map;
import java.util.UUID;

import app.offline.dispatch.OfflineRequestDispatchModel;
import app.offline.dispatch.EmptySuccessCallback;
import app.offline.dispatch.PersistentNetworkDispatcher;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;


import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

import app.util5.AppUtils;

public final class PushNotificationReceiver {
    public final Context context;
    /**
     * Both are created on first access through SenderInitializer, told apart by the index 0 or 1.
     */
    public final Lazy lazyRequestQueue;
    public final Lazy lazyClient;
    public final String typeKey;
    public final String deepLinkKey;
    public final String notificationIdKey;
    public final String campaignNameKey;
    public final String notificationTitleKey;
    public final String notificationBodyKey;
    public final String notificationNameKey;
    /** The channel the push service posts its notifications in, and the name the user sees for it. */
    public final Lazy channelId;
    /**
     * Read from the string resources on first access, using the context captured in the
     * constructor.
     */
    public final Lazy channelName;

    public PushNotificationReceiver(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.lazyRequestQueue = LazyKt.lazy(new SenderInitializer(this, 0));
        this.lazyClient = LazyKt.lazy(new SenderInitializer(this, 1));
        this.typeKey = "Type";
        this.deepLinkKey = "deepLink";
        this.notificationIdKey = "notificationId";
        this.campaignNameKey = "campaignName";
        this.notificationTitleKey = "notificationTitle";
        this.notificationBodyKey = "notificationBody";
        this.notificationNameKey = "notificationName";
        this.channelId = LazyKt.lazyOf("push_notifications");
        this.channelName = LazyKt.lazy(() -> context.getString(R.string.notifications));
    }

    public final void handleNotificationIntent(Intent intent) {
        // One empty map is passed as the extra argument to both the queued request and the
        // sign-out call.
        Map emptyMap = MapsKt.emptyMap();
        if (intent == null) {
            return;
        }
        // areEqual accepts a null value, so a missing Type extra just fails the comparison and the
        // intent is ignored.
        if (Intrinsics.areEqual(intent.getStringExtra(this.typeKey), "broadcast")) {
            String deepLink = intent.getStringExtra(this.deepLinkKey);
            String notificationId = intent.getStringExtra(this.notificationIdKey);
            String campaignName = intent.getStringExtra(this.campaignNameKey);
            // Missing text extras fall back to empty strings so analytics and the action source
            // get no null. deepLink and notificationId stay nullable because they decide which
            // steps run.
            if (campaignName == null) {
                campaignName = "";
            }
            String notificationTitle = intent.getStringExtra(this.notificationTitleKey);
            if (notificationTitle == null) {
                notificationTitle = "";
            }
            String notificationBody = intent.getStringExtra(this.notificationBodyKey);
            if (notificationBody == null) {
                notificationBody = "";
            }
            String notificationName = intent.getStringExtra(this.notificationNameKey);
            if (notificationName == null) {
                notificationName = "";
            }
            if (deepLink != null) {
                // The link is split into a prefix and an id for analytics, and parsed separately
                // into a Uri for routing.
                PrefixAndID prefixAndId = PrefixAndID.Companion.parse(deepLink);
                String prefix = prefixAndId.component1();
                String contentId = prefixAndId.component2();
                Uri uri = Uri.parse(deepLink);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(deepLink)");
                ActionSourceScreen screen = ActionSourceScreen.push_notifiication;
                // Marks the navigation as coming from a push notification and carries the campaign
                // name and title along.
                ActionSource actionSource = new ActionSource(screen, campaignName, notificationTitle);
                DeepLinkRouter.handleDeepLink(uri, false, actionSource, false, null, 24);
                AnalyticsUtils.instance.getClass();
                // The click is reported only when a deep link is present.
                AnalyticsTracker.trackNotificationClicked(prefix, contentId, campaignName, notificationName, notificationBody);
            }
            if (notificationId != null) {
                try {
                    // Lets the compiler accept the UserSignedOutException handler below
                    if (false) {
                        throw (UserSignedOutException) null;
                    }
                    // Each acknowledgement gets a fresh random UUID as its request id.
                    String requestId = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(requestId, "randomUUID().toString()");
                    AcknowledgePushNotificationRequest request = new AcknowledgePushNotificationRequest(requestId, notificationId);
                    // The request is wrapped for the persistent dispatcher and given an empty
                    // success callback, so nothing here reacts to success.
                    OfflineRequestDispatchModel model = new OfflineRequestDispatchModel("abjjadx/push-notifications/acknowledge", 1, request, emptyMap);
                    PersistentNetworkDispatcher dispatcher = PersistentNetworkDispatcher.INSTANCE;
                    EmptySuccessCallback successCallback = EmptySuccessCallback.INSTANCE;
                    PersistentNetworkDispatcher.sendRequest(model, successCallback);
                } catch (UserSignedOutException unused) {
                    try {
                        Context appContext = MainApplication.appContext;
                        Intrinsics.checkNotNull(appContext);
                        ApiFactory.getDefaultApi(appContext).signOut(emptyMap).execute();
                    } catch (Exception e) {
                        AppUtils.logException(e);
                    }
                } catch (Exception e2) {
                    AppUtils.logException(e2);
                }
            }
        }
    }
}
