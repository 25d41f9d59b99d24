// Stand-in for the Branch deep-linking SDK (io.branch.sdk.android:library, not served by the registries here): its shared
// instance and the start flags DeepLinkHandler sets, under the names DeepLinkHandler uses. No Branch server is called.
package app.branch;

import android.app.Activity;
import android.content.Context;

public final class BranchManager {
    public static BranchManager instance;
    public static String loggingMessage = "";
    public static boolean deferInitForPluginRuntime;
    public static boolean delayedInit;
    public static boolean autoInitRequested;
    public static boolean reInitRequested;
    public static boolean deepLinkPending;

    public final Context context;
    public final String branchKey;

    private BranchManager(Context context, String branchKey) {
        this.context = context;
        this.branchKey = branchKey;
    }

    public static BranchManager createInstance(Context context, String branchKey) {
        return new BranchManager(context.getApplicationContext() != null ? context.getApplicationContext() : context, branchKey);
    }

    /** A session builder for the given activity; init() starts the session. */
    public static SessionBuilder sessionBuilder(Activity activity) {
        return new SessionBuilder(activity);
    }
}
