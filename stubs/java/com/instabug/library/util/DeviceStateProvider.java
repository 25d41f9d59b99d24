// Stand-in for the Instabug SDK's device-state reader (com.instabug.library:instabug-core), which no registry here
// serves. Only the called members, read from the platform: the OS API level and the app's version.
package com.instabug.library.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class DeviceStateProvider {
    private DeviceStateProvider() {
    }

    public static int getOSVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** The app's version name with its version code, e.g. "1.2.0 (120)", or null when it cannot be read. */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + " (" + info.getLongVersionCode() + ")";
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
