// Stand-in for the Branch SDK's session builder (io.branch.sdk.android:library, not served by the registries here). It keeps
// what DeepLinkHandler sets; init() marks the session as started without contacting Branch's servers and answers the
// callback, on the main thread as the SDK does, with the link it was opened with as a link Branch does not know.
package app.branch;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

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
        if (started && callback instanceof ReferralInitListener) {
            JSONObject params = new JSONObject();
            try {
                params.put("+clicked_branch_link", false);
                if (data != null) params.put("+non_branch_link", data.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            ReferralInitListener listener = (ReferralInitListener) callback;
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinished(params, null));
        }
    }
}
