/*
 * Handles a tap on a push notification, and ignores notifications without additional data.
 * Otherwise, when no activity is available from AppContextProvider, it initialises services and
 * starts MainTabbedActivity. The notification is then routed through DeepLinkRouter with a
 * push-notification ActionSource and reported to AnalyticsTracker. A launch URL is used when
 * present; otherwise a URL is built from the pageName and id fields.
 */
package app.aldarel;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;
import app.context.AppContextProvider;
import app.deeplink.DeepLinkRouter;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.startup.AppInitializer;
import helpers.ComponentHelper;
import app.util4.AppUtils;

import com.bellador.app.MainApplication;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public final class PushOpenHandler implements OneSignal.OSNotificationOpenedHandler {
    public static final PushOpenHandler instance = new PushOpenHandler();

    @Override
    public final void notificationOpened(OSNotificationOpenedResult result) {
        JSONObject additionalData = result.getNotification().getAdditionalData();
        if (additionalData == null) {
            return;
        }
        if (AppUtils.asActivity(AppContextProvider.getContext()) == null) {
            AppInitializer appInitializer = MainApplication.deviceIdProvider;
            AppInitializer.initServices(false);
            Intent intent = new Intent(AppContextProvider.getContext(), MainTabbedActivity.class);
            // NEW_TASK is required when starting an activity from a context that is not an
            // activity; REORDER_TO_FRONT brings an existing MainTabbedActivity forward instead of
            // stacking another.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            ContextCompat.startActivity(AppContextProvider.getContext(), intent, null);
        }
        // A missing campaign_name becomes the empty string, which is still passed on to routing
        // and analytics.
        String campaignName = additionalData.optString("campaign_name", "");
        String launchURL = result.getNotification().getLaunchURL();
        ActionSourceScreen pushNotification = ActionSourceScreen.push_notifiication;
        if (launchURL == null || launchURL.length() == 0) {
            // Without a launch URL the target page is built from the notification data
            String pageName = additionalData.optString("pageName", "");
            Object idA = additionalData.opt("id");
            // An empty or missing pageName ends handling here, with no routing and no analytics
            // event.
            if (pageName.length() > 0) {
                if (idA != null) {
                    idA.toString();
                }
                String url = ComponentHelper.concat("https://www.bookstore.example/", pageName, "/");
                // The id is appended after the trailing slash when present, so pageName book with
                // id 42 ends in book/42; without an id the URL ends in book/.
                if (idA != null) {
                    url = url + idA;
                }
                DeepLinkRouter.handleDeepLink(Uri.parse(url), false, new ActionSource(pushNotification, campaignName, result.getNotification().getTitle()), false, null, 24);
                AnalyticsTracker tracker = AnalyticsUtils.tracker;
                // The raw id object, possibly null, is passed to analytics as it is.
                AnalyticsTracker.trackNotificationClicked(pageName, idA, campaignName, result.getNotification().getTitle(), result.getNotification().getBody());
            }
            return;
        }
        String launchUrl = result.getNotification().getLaunchURL();
        DeepLinkRouter.handleDeepLink(Uri.parse(launchUrl), false, new ActionSource(pushNotification, campaignName, result.getNotification().getTitle()), false, null, 24);
        AnalyticsTracker tracker = AnalyticsUtils.tracker;
        // For launch URLs the analytics page name is the fixed text launch_url, and the URL takes
        // the id's place.
        AnalyticsTracker.trackNotificationClicked("launch_url", result.getNotification().getLaunchURL(), campaignName, result.getNotification().getTitle(), result.getNotification().getBody());
    }
}
