// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (firebase-dynamic-links, not served by the registries here):
// the deep link carried by a payload.
package app.dynamiclinks;

import android.net.Uri;

import app.dynamiclinks.internal.DynamicLinkPayload;

public final class PendingLink {
    public final DynamicLinkPayload payload;
    public final Uri link;

    public PendingLink(DynamicLinkPayload payload) {
        this.payload = payload;
        this.link = payload.deepLink != null ? Uri.parse(payload.deepLink) : null;
    }
}
