// Stand-in for Firebase Dynamic Links' client (firebase-dynamic-links, not served by the registries here). There is no link
// service to ask, so every lookup completes with no pending link.
package app.dynamiclinks.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.dynamiclinks.DynamicLinksClient;
import app.dynamiclinks.PendingLink;
import popup.HandlePopup;

public final class DynamicLinksClientImpl extends DynamicLinksClient {
    public final Object connector;
    public final Api api = new Api();

    public DynamicLinksClientImpl(HandlePopup app) {
        this.connector = app;
    }

    public static final class Api {
        public Task<PendingLink> doWrite(GetLinkCall call) {
            return Tasks.forResult(null);
        }
    }
}
