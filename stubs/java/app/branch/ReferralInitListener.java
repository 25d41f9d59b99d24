// Stand-in for the Branch SDK's session listener (io.branch.sdk.android:library, not served by the registries here): the
// callback a session builder answers once its session has started, with the link's parameters or an error.
package app.branch;

import org.json.JSONObject;

import common.LinkError;

public interface ReferralInitListener {
    void onInitFinished(JSONObject referringParams, LinkError error);
}
