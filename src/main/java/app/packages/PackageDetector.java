package app.packages;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

/**
 * Looks for packages on the device in one of four ways, chosen by mode: 0 lists the packages
 * through the "pm list packages" command, 1 through the package manager's installed packages and
 * applications, 2 through the launcher activities it resolves; 3 ignores the given packages and
 * finds the installed Xposed modules (applications whose meta-data names "xposedmodule"). Each
 * package adds one (name, result) pair to results; a way that cannot be used gives
 * METHOD_UNAVAILABLE.
 */
public final class PackageDetector extends PackageChecker {
    public final int mode;

    public PackageDetector(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public final DetectionResult check(Collection packages, ArrayList results) {
        PackageManager packageManager = context.getPackageManager();
        if (mode == 3) {
            DetectionResult overall = DetectionResult.NOT_FOUND;
            for (ApplicationInfo info : packageManager.getInstalledApplications(PackageManager.GET_META_DATA)) {
                if (info.metaData != null && info.metaData.containsKey("xposedmodule")) {
                    results.add(new Pair(info.packageName, DetectionResult.FOUND));
                    overall = DetectionResult.FOUND;
                }
            }
            return overall;
        }
        Set<String> visible = visiblePackages(packageManager);
        DetectionResult overall = DetectionResult.NOT_FOUND;
        for (Object name : packages) {
            DetectionResult result = visible == null ? DetectionResult.METHOD_UNAVAILABLE
                    : visible.contains(name) ? DetectionResult.FOUND : DetectionResult.NOT_FOUND;
            overall = ComparisonsKt.maxOf(overall, result);
            results.add(new Pair(name, result));
        }
        return overall;
    }

    /** The package names this mode can see, or null when its way of looking fails. */
    private Set<String> visiblePackages(PackageManager packageManager) {
        Set<String> names = new HashSet<>();
        try {
            if (mode == 0) {
                Process process = Runtime.getRuntime().exec(new String[]{"pm", "list", "packages"});
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.startsWith("package:")) {
                            names.add(line.substring("package:".length()).trim());
                        }
                    }
                } finally {
                    process.destroy();
                }
            } else if (mode == 1) {
                for (PackageInfo info : packageManager.getInstalledPackages(0)) {
                    names.add(info.packageName);
                }
                for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
                    names.add(info.packageName);
                }
            } else {
                Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
                for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
                    names.add(info.activityInfo.packageName);
                }
            }
        } catch (Exception e) {
            return null;
        }
        return names;
    }
}
