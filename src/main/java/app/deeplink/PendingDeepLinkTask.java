package app.deeplink;

import android.app.Activity;

import app.parcel.ActionSource;
import app.util4.AppUtils;

/**
 * A parsed deep link held until the app can open it (kind 0: no screen was up yet; kind 1: the
 * page needs a signed-in member). When run, it opens the page from the current activity.
 */
public final class PendingDeepLinkTask implements Runnable {
    public final PageReference pageReference;
    public final boolean shouldTrack;
    public final ActionSource source;
    public final boolean openWebForVoucher;
    public final int kind;

    public PendingDeepLinkTask(PageReference pageReference, boolean shouldTrack, ActionSource source,
            boolean openWebForVoucher, int kind) {
        this.pageReference = pageReference;
        this.shouldTrack = shouldTrack;
        this.source = source;
        this.openWebForVoucher = openWebForVoucher;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity activity = AppUtils.asActivity(null);
        if (activity != null) {
            DeepLinkRouter.executeDeepLink(pageReference, activity, shouldTrack, source, openWebForVoucher);
        }
    }
}
