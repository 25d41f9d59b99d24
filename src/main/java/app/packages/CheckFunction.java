package app.packages;

import android.content.pm.PackageManager;

import checks.PackageCheck;

/**
 * The three package-manager checks of DefaultPackageChecker, one per kind. Each answers true when
 * the package manager knows the package: kind 0 asks for its uid, kind 1 for its enabled setting,
 * kind 2 for its resources. A package the device does not hold answers false.
 */
public final class CheckFunction extends PackageCheck {
    public final DefaultPackageChecker checker;
    public final int kind;

    public CheckFunction(DefaultPackageChecker checker, int kind) {
        this.checker = checker;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(String packageName) {
        PackageManager packageManager = checker.context.getPackageManager();
        try {
            switch (kind) {
                case 0:
                    packageManager.getPackageUid(packageName, 0);
                    return true;
                case 1:
                    packageManager.getApplicationEnabledSetting(packageName);
                    return true;
                default:
                    packageManager.getResourcesForApplication(packageName);
                    return true;
            }
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
            return false;
        }
    }
}
