package theme;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** App and package facts for the request headers: the version name and code, and the app identifier the native secrets take. */
public final class ThemeColors {
    private ThemeColors() {
    }

    /** The installed package's versionName, or null when the package manager gives none. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? null : info.versionName;
    }

    /** The installed package's versionCode, or 0 when the package manager gives none. */
    public static long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.getLongVersionCode();
    }

    /** The app's signing certificate digest, as mw.ThemeColors gives it to the other native secrets. */
    public static String getAppIdentifier(Context context) {
        return mw.ThemeColors.getAppSignature(context);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
