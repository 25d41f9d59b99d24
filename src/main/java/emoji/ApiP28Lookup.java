/*
 * Overrides the legacy lookup and falls back to it when the package info carries no signing info.
 */
package emoji;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

/** Android P and later: the package's current signers from GET_SIGNING_CERTIFICATES. */
public final class ApiP28Lookup extends LegacyLookup {
    @Override
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // getPackageInfo throws NameNotFoundException for an unknown package, and it reaches the
        // caller.
        SigningInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
        // On null signing info the fallback queries again with GET_SIGNATURES.
        return info == null ? super.getSignatures(packageManager, packageName) : info.getApkContentsSigners();
    }
}
