package checks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One package check of app.packages.DefaultPackageChecker: a function of a package name that
 * answers whether the check found that package on the device.
 */
public abstract class PackageCheck extends Lambda<Boolean> implements Function1<String, Boolean> {
    protected PackageCheck() {
        super(1);
    }
}
