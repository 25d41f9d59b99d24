/*
 * Checks a collection of package names against a fixed list of three checks and reports, for each
 * package and overall, whether any check matched. check walks the packages in iteration order and
 * runs the checks on each name until one returns true. It appends a name/result pair to the
 * caller's list and folds each result into a running maximum. The checker list is built once per
 * instance and reused by every call.
 */
package app.packages;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import checks.PackageCheck;

import kotlin.jvm.functions.Function1;

import lists.ListUtils;

import kotlin.comparisons.ComparisonsKt;

import kotlin.Pair;

public final class DefaultPackageChecker extends PackageChecker {
    /**
     * Each CheckFunction gets this checker and an index of 0, 1 or 2; list order sets which check
     * runs first, since evaluation stops at the first match.
     */
    public final List checkers = ListUtils.listOf(new PackageCheck[]{new CheckFunction(this, 0),
            new CheckFunction(this, 1), new CheckFunction(this, 2)});

    public DefaultPackageChecker(Context context) {
        super(context);
    }

    @Override
    public final DetectionResult check(Collection packages, ArrayList results) {
        if (packages == null) {
            throw new IllegalArgumentException("packages should not be null");
        }
        DetectionResult notFound = DetectionResult.NOT_FOUND;
        Iterator iterator = packages.iterator();
        DetectionResult overall = notFound;
        while (iterator.hasNext()) {
            String packageName = (String) iterator.next();
            Iterable checks = (Iterable) this.checkers;
            DetectionResult packageResult;
            // A package counts as FOUND as soon as one check matches it.
            found: {
                notMatched: {
                    // An empty check collection skips the loop and falls through to NOT_FOUND for
                    // that package.
                    if (!(checks instanceof Collection) || !((Collection) checks).isEmpty()) {
                        Iterator checkIterator = checks.iterator();
                        do {
                            if (!checkIterator.hasNext()) {
                                break notMatched;
                            }
                        } while (!(Boolean) ((Function1) (PackageCheck) checkIterator.next()).invoke(packageName));
                        packageResult = DetectionResult.FOUND;
                        break found;
                    }
                }
                packageResult = notFound;
            }
            // The overall result starts at NOT_FOUND and is combined with each package's result
            // through ComparisonsKt.maxOf.
            overall = ComparisonsKt.maxOf(overall, packageResult);
            results.add(new Pair(packageName, packageResult));
        }
        return overall;
    }
}
