// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links, not served by the registries here): the
// client that DeepLinkHandler asks for a pending link. No link service is reachable, so lookups find no link.
package app.dynamiclinks;

import app.dynamiclinks.internal.DynamicLinksClientImpl;
import popup.HandlePopup;

public abstract class DynamicLinksClient {
    private static DynamicLinksClient instance;

    public static synchronized DynamicLinksClient getInstance(HandlePopup app) {
        if (instance == null) {
            instance = new DynamicLinksClientImpl(app);
        }
        return instance;
    }
}
