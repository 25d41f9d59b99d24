package app.detection;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.List;

import app.rootlists.RootAppLists;

/**
 * The root check's look-ups on the device: which of a list of apps are installed and where a
 * binary lies. Each answer is the text of what was found, empty when nothing was.
 */
public final class RootDetector {
    public final Context context;
    /** The name of the su binary looked for. */
    public final String suName = "su";
    /** Whether the native root check logs what it does. */
    public boolean debugLogging;

    public RootDetector(Context context) {
        this.context = context;
    }

    /** The installed apps among packageNames, joined by ", ". */
    public final String findApps(List packageNames) {
        PackageManager packageManager = context.getPackageManager();
        StringBuilder found = new StringBuilder();
        for (Object packageName : packageNames) {
            try {
                packageManager.getPackageInfo((String) packageName, 0);
                found.append(found.length() > 0 ? ", " : "").append(packageName);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return found.toString();
    }

    /** The paths of RootAppLists.nativeRootPaths() that hold a file named binaryName, joined by ", ". */
    public static String checkBinary(String binaryName) {
        StringBuilder found = new StringBuilder();
        for (String path : RootAppLists.nativeRootPaths()) {
            if (new File(path, binaryName).exists()) {
                found.append(found.length() > 0 ? ", " : "").append(path).append(binaryName);
            }
        }
        return found.toString();
    }
}
