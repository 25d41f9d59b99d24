/*
 * Adds 2 risk points for each app, service or package on the device that matches a configured name
 * list, when config enables the package detector. rate runs four scans in a fixed order: launcher
 * activities, running services, installed applications and exact package lookups. The first three
 * compare by prefix, report exceptions and then continue to the next scan. Each scan stops at the
 * first score.add call that returns true.
 */
package app.emulator

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.blocking.Rater
import app.callbacks3.RiskScore
import app.errors.reportException
import com.bellador.app.model.api.response.block.ShouldDeleteZips

class InstalledAppDetector : Rater {

    private lateinit var score: RiskScore

    lateinit var activityPackages: ArrayList<String>
    lateinit var runningServiceNames: ArrayList<String>
    /**
     * blockedPackages holds prefixes, while suspiciousPackages holds exact package names.
     */
    lateinit var blockedPackages: ArrayList<String>
    lateinit var suspiciousPackages: ArrayList<String>
    lateinit var config: ShouldDeleteZips

    override fun isTriggered(): Boolean {
        return config.packageDetector
    }

    override fun rate(context: Context, score: RiskScore) {
        this.score = score

        val results = activityPackages
        var i: Int
        val pm = context.packageManager
        val mainIntent = Intent("android.intent.action.MAIN", null)
        mainIntent.addCategory("android.intent.category.LAUNCHER")
        try {
            val pkgAppsList = pm.queryIntentActivities(mainIntent, 0)
            loop@ for (app in pkgAppsList) {
                i = 0
                while (i < results.size) {
                    // This is a prefix match: "com.x" matches both "com.x.app" and "com.xyz".
                    if (app.activityInfo.packageName.startsWith(results[i])) {
                        // The scan ends at the first add that returns true. Until then, every
                        // match is added, including one app matched by several prefixes.
                        if (getScore().add(this, 2, "Emulator : activity info package name has ${app.activityInfo.packageName}")) {
                            break@loop
                        }
                    }
                    i++
                }
            }
        } catch (e: Exception) {
            e.reportException()
        }

        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        try {
            // Passing Int.MAX_VALUE asks for every running service, with no cap.
            val rs = am.getRunningServices(Int.MAX_VALUE)
            loop@ for (anInfo in rs) {
                i = 0
                while (i < runningServiceNames.size) {
                    if (anInfo.service.className.startsWith(runningServiceNames[i])) {
                        if (getScore().add(this, 2, "Emulator : has service : ${anInfo.service.className}")) {
                            break@loop
                        }
                    }
                    i++
                }
            }
        } catch (e: Exception) {
            e.reportException()
        }

        try {
            val apps = context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            val packagesList = blockedPackages
            // The outer loop runs over prefixes and the inner loop over apps. An app matching two
            // prefixes is added twice, and the iTools rule is tested only inside this loop, so it
            // never runs when blockedPackages is empty.
            loop@ for (j in packagesList.indices) {
                for (packageInfo in apps) {
                    if (packageInfo.packageName.startsWith(packagesList[j])) {
                        if (getScore().add(this, 2, "has package : ${packageInfo.packageName}")) {
                            break@loop
                        }
                    } else if ((packageInfo.packageName.startsWith("cn.itools.") && Build.PRODUCT.startsWith("iToolsAVM"))) {
                        if (getScore().add(this, 2, "Emulator : has package : ${packageInfo.packageName}")) {
                            break@loop
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.reportException()
        }

        for (packageName in suspiciousPackages) {
            try {
                // Throws NameNotFoundException when the package is absent, and the empty catch
                // treats that as no match.
                context.packageManager.getPackageInfo(packageName, 0)
                if (getScore().add(this, 2, "Emulator : Has an app that is related to emulators or dangerous apps : $packageName")) {
                    return
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
        }
    }

    /**
     * Returns the score stored by the latest rate call, and throws
     * UninitializedPropertyAccessException if rate has not run.
     */
    fun getScore(): RiskScore {
        return score
    }

}
