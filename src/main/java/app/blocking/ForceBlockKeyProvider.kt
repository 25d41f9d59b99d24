/*
 * Returns a force-block key made from the installed package's version code and a fixed suffix,
 * falling back to 1062 when the package lookup fails.
 */
package app.blocking

import android.content.pm.PackageInfo
import com.bellador.app.MainApplication
import app.errors.ErrorReporter

/** Builds the force-block key from the app's version code. */
object ForceBlockKeyProvider : () -> String {
    @JvmField
    val instance = this

    override fun invoke(): String {
        val context = MainApplication.appContext!!
        val pm = context.packageManager
        val pi: PackageInfo? = try {
            pm.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            ErrorReporter.report(e)
            null
        }
        val versionCode = pi?.versionCode ?: 1062
        // For version code 250 this returns "250.force_block".
        return "$versionCode.force_block"
    }
}
