// Stand-in for the Branch SDK's session builder (io.branch.sdk.android:library, not served by the registries here). It keeps
// what DeepLinkHandler sets; init() marks the session as started without contacting Branch's servers.
package app.branch;

import android.app.Activity;
import android.net.Uri;

public final class SessionBuilder {
    public final Activity activity;
    public Object callback;
    public Boolean forceNewSession;
    public Uri data;
    public boolean initRequested;
    public boolean started;

    SessionBuilder(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        if (BranchManager.instance == null) {
            throw new IllegalStateException("Branch instance is not created");
        }
        started = initRequested;
        BranchManager.deepLinkPending = false;
    }
}
