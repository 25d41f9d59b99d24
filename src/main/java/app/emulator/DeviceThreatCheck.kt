/*
 * Scores a device for signs of app cloning, method hooking, a changed package name, or an
 * emulator-like thermal layout, with one kind of check per instance chosen by raterType.
 * isTriggered reads the matching switch from the ShouldDeleteZips config. rate runs the matching
 * probe and, for each finding, passes a weight of 2 and a message to score.reduce. Failures in the
 * installed-package scan and in the thermal branch go to ErrorReporter instead of propagating.
 */
package app.emulator

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import app.blocking.Rater
import app.callbacks3.RiskScore
import app.errors.ErrorReporter
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.response.block.ShouldDeleteZips
import com.google.gson.Gson
import com.google.gson.JsonElement
import java.io.File
import java.io.FileReader

class DeviceThreatCheck(private val raterConfig: ShouldDeleteZips, private val raterType: Int) : Rater {
    override fun isTriggered(): Boolean {
        // Any raterType outside 0..2, THERMAL included, falls through to thermalRater, which
        // matches the else branch in rate.
        return when (raterType) {
            APP_CLONE -> raterConfig.appCloneRater
            HOOKING -> raterConfig.hookingRater
            PACKAGE_NAME -> raterConfig.packageNameDetector
            else -> raterConfig.thermalRater
        }
    }

    override fun rate(context: Context, score: RiskScore) {
        // Only the HOOKING branch fills this, and a later stack match there overwrites an earlier
        // one.
        var details: String = ""

        when (raterType) {
            APP_CLONE -> {
                var content = ""
                // The clone settings file and the shared-prefs file below are checked
                // independently, so both can add a reduction.
                val file = File(context.filesDir, "cloneSettings.json")
                if (file.exists()) {
                    val gson = Gson()
                    val json: JsonElement = FileReader(file.absolutePath).use {
                        gson.fromJson(it, JsonElement::class.java)
                    }
                    // Re-serialising the parsed tree puts the file's JSON into the message; a
                    // missing file leaves content empty and adds no reduction.
                    content = gson.toJson(json)
                }

                if (content.isNotEmpty()) {
                    score.reduce(
                        this,
                        2,
                        "App Clone settings.json detected  with configs $content"
                    )
                }
                // Built from MainApplication.appContext rather than the context argument; the !!
                // throws if that static is unset.
                val sharedPrefsDir =
                    MainApplication.appContext!!.applicationInfo.dataDir + "/shared_prefs/com.applisto.appcloner.classes.xml"
                val sharedPrefsFile = File(sharedPrefsDir)
                if (sharedPrefsFile.exists()) {
                    score.reduce(this, 2, "App Clone sharedPrefs detected")
                }


            }

            HOOKING -> {
                try {
                    // The exception is thrown only to capture the current call stack for
                    // inspection in the catch block.
                    throw Exception();
                } catch (e: Exception) {
                    var substrateCount = 0;
                    val stackTrace = e.stackTrace;

                    for (i in 0..stackTrace.size - 1) {
                        val el = stackTrace.get(i);
                        // Because of the pre-increment, the Substrate message is set on the second
                        // ZygoteInit frame, not the first.
                        if (el.className.equals("com.android.internal.os.ZygoteInit") &&
                            ++substrateCount == 2
                        ) {
                            details = "Substrate is active on the device.";
                        }
                        if (el.className.equals("com.saurik.substrate.MS\$2") &&
                            el.methodName.equals("invoked")
                        ) {
                            details =
                                "Hoooking detected : A method on the stack trace has been hooked using Substrate.";

                        }

                        if (el.className.equals("de.robv.android.xposed.XposedBridge") &&
                            el.methodName.equals("main")
                        ) {
                            details = "Hoooking detected : Xposed is active on the device.";
                        }
                        if (el.className.equals("de.robv.android.xposed.XposedBridge") &&
                            el.methodName.equals("handleHookedMethod")
                        ) {
                            details =
                                "Hoooking detected : A method on the stack trace has been hooked using Xposed.";
                        }

                    }
                    // The stack scan gives at most one reduction, carrying the message of the last
                    // matching frame.
                    if (details.length > 0){
                        score.reduce(this, 2, details)
                    }

                    try {
                        val packageManager = context.packageManager;
                        val packages =
                            packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
                        val suspiciousApps = arrayOf(
                            "de.robv.android.xposed.installer",
                            "com.saurik.substrate",
                            "de.robv.android.xposed"
                        );
                        for (packageInfo in packages) {
                            // Each listed package found installed adds its own reduction, so two
                            // matches reduce twice.
                            if (suspiciousApps.contains(packageInfo.packageName))
                                score.reduce(this, 2, "Hooking detected : installed app : "+packageInfo.packageName)
                        }
                    } catch (ex: Exception) {
                        ErrorReporter.reportException(ex)
                    }


                    val manager =
                        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    // At most 300 running services are returned; a null list is skipped by the
                    // safe call below.
                    @Suppress("DEPRECATION") val services = manager.getRunningServices(300)

                    services?.forEach {
                        // This is a substring match on the process name, so any process containing
                        // fridaserver counts, once per service.
                        if (it.process.contains("fridaserver")) {
                            score.reduce(this, 2, "Hoooking detected : Has fridaserver in services ")
                        }


                    }


                }
            }

            PACKAGE_NAME -> {
                val packageNameLocal =
                    context.packageName.replace(".huawei", "")
                val truePackageName = context.getString(R.string.pack_name)

                if (packageNameLocal != truePackageName) {
                    score.reduce(
                        this,
                        2,
                        "Package name doesn't match " + context.packageName
                    )
                }
            }

            else -> {
                try {
                    val thermalDir = File("/sys/class/thermal");
                    val files = thermalDir.list();
                    var hasThermalZone = false;
                    var hasCoolingDevice = false;

                    // Elvis binds before the comparison, so an unreadable directory gives null,
                    // then -1, and skips the block; an empty listing enters it and finds nothing.
                    if (files?.size?:-1 >= 0) {
                        for(file : String in files!!){
                            if(TextUtils.isEmpty(file)) continue;

                            if(file.contains("thermal_zone"))  hasThermalZone = true;

                            if(file.contains("cooling_device"))  hasCoolingDevice = true;

                            // Finding both kinds of entry returns from rate at once, which skips
                            // nothing because this is the last branch.
                            if(hasThermalZone && hasCoolingDevice) return;
                        }

                        // Reaching here means the two flags were not both set, so this case is
                        // cooling devices with no thermal zone.
                        if(hasCoolingDevice){
                            score.reduce(this, 2,
                                "Emulator : has cooling_device but not have thermal_zone")
                        }
                    }
                }catch (ex: Exception){
                    ErrorReporter.reportException(ex)
                }
            }
        }

    }

    companion object {
        // Values accepted as raterType
        const val APP_CLONE = 0
        const val HOOKING = 1
        const val PACKAGE_NAME = 2
        /**
         * No branch tests THERMAL by name; it reaches the else branches like any other unmatched
         * value.
         */
        const val THERMAL = 3
    }
}
