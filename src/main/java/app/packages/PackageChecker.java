/*
 * Base for checkers that keep an Android Context and map package names to a DetectionResult,
 * appending per-package results.
 */
package app.packages;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

public abstract class PackageChecker {
    public final Context context;

    public PackageChecker(Context context) {
        this.context = context;
    }

    public abstract DetectionResult check(Collection packages, ArrayList results);
}
