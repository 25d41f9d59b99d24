// Stand-in for the setup helpers of the Branch deep-linking SDK (io.branch.sdk.android:library, not served by the registries
// here) that DeepLinkHandler calls, plus the warning logger RootCheck calls. Settings come from the manifest's meta-data.
package app.spans;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import app.branch.BranchManager;

public final class SpanUtils {
    public static Bundle config;
    public static boolean preferencesLoaded;
    public static boolean pluginInfoLoaded;

    private SpanUtils() {
    }

    /**
     * Any failure to read the manifest yields an empty Bundle, so the reads below fall back to
     * false, or null for the key.
     */
    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData : new Bundle();
        } catch (Exception e) {
            return new Bundle();
        }
    }

    public static boolean isLoggingEnabled(Context context) {
        return metaData(context).getBoolean("io.branch.sdk.EnableLogging", false);
    }

    public static boolean isPluginRuntimeDeferred(Context context) {
        return metaData(context).getBoolean("io.branch.sdk.deferInitForPluginRuntime", false);
    }

    public static void loadPreferences(Context context) {
        context.getSharedPreferences("branch_referral_shared_pref", Context.MODE_PRIVATE);
        preferencesLoaded = true;
    }

    /**
     * The context is ignored here; only the flag is set.
     */
    public static void loadPluginInfo(Context context) {
        pluginInfoLoaded = true;
    }

    public static Bundle readConfig(Context context) {
        return metaData(context);
    }

    public static String readBranchKey(Context context) {
        return metaData(context).getString("io.branch.sdk.BranchKey");
    }

    public static void finishSetup(BranchManager instance, Context context) {
        if (instance != null && instance.branchKey == null) {
            Log.i("BranchSDK", "No Branch key in the manifest; links are not resolved");
        }
    }

    public static void warn(String message) {
        Log.w("SpanUtils", message);
    }
}
