/*
 * The base of the P-and-later lookup, which calls this method as its fallback.
 */
package emoji;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import signatures.PackageSignatureLookup;

/** Before Android P: the package's signatures from GET_SIGNATURES. */
public class LegacyLookup implements PackageSignatureLookup {
    @Override
    @SuppressWarnings("deprecation")
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // An unknown package makes getPackageInfo throw NameNotFoundException, which this method
        // passes on to its caller.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
