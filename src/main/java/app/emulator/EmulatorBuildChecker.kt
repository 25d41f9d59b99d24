/*
 * Scores the device as an emulator by matching build properties, the carrier name and the install
 * source against a configured list of checks, and records hits in the RiskScore passed to rate.
 * rate starts one IO coroutine per check. Each coroutine reads values through getPropertyValue and
 * compares them in checkProperty, which either scores a single-block match at once or collects
 * messages for a check whose blocks must all match. A shared foundEmulator flag lets coroutines
 * that start later skip their work. A final coroutine waits for all of them before it may add a
 * full build report.
 */
package app.emulator

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import app.analytics.AnalyticsUtils
import app.blocking.Rater
import app.callbacks3.RiskScore
import com.bellador.app.MainApplication
import com.bellador.app.model.api.response.block.EmulatorCheck
import com.bellador.app.model.api.response.block.ShouldDeleteZips
import com.bumptech.glide.e_2
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class EmulatorBuildChecker : Rater {

    /**
     * Set at the start of each rate call. checkProperty adds to it, so calling checkProperty
     * before rate throws UninitializedPropertyAccessException.
     */
    internal lateinit var score: RiskScore

    /**
     * Both lists must be assigned before rate or isTriggered runs, since reading an unset lateinit
     * property throws.
     */
    lateinit var checks: ArrayList<EmulatorCheck>
    lateinit var config: ShouldDeleteZips

    /**
     * Written from several IO coroutines. Once it is true, any check coroutine that has not
     * started its work yet returns immediately.
     */
    var foundEmulator = false

    /**
     * Returns as soon as the coroutines are launched, so scores and the report are added to score
     * asynchronously, after this call ends.
     */
    override fun rate(context: Context, score: RiskScore) {
        this.score = score

        val jobs = ArrayList<Job>()
        for (emulatorCheck in checks) {
            jobs += MainApplication.ioScope.launch {
                //if we already found emulator then terminate here
                if (foundEmulator) {
                    return@launch
                }

                // A check with two or more blocks needs every block to match, and then adds
                // reduceBy once. A single block scores on its own inside checkProperty. For
                // example, with the blocks model contains "sdk" and brand equals "generic", both
                // must hit.
                val mustHaveAllSetTogether = emulatorCheck.listOfBlocks.size > 1
                val verifyDetailBuilder = StringBuilder()
                for (property in emulatorCheck.listOfBlocks) {
                    val result = checkProperty(property.blockItem, property.nameOfCheckAgainst,
                        property.detectionBy, mustHaveAllSetTogether, emulatorCheck.reduceBy, verifyDetailBuilder)
                    // checkProperty gives false only for a missed block in an all-blocks check,
                    // which ends this check without scoring.
                    if (!result) {
                        return@launch
                    }
                }

                // Single-block checks already scored inside checkProperty, so only the all-blocks
                // case adds here, with the block messages joined by " && ".
                if (mustHaveAllSetTogether) {
                    foundEmulator = true
                    this@EmulatorBuildChecker.score.add(this@EmulatorBuildChecker, emulatorCheck.reduceBy, verifyDetailBuilder.toString())
                }
            }
        }

        MainApplication.ioScope.launch {
        // Waits for every check coroutine before reading foundEmulator, so the decision reflects
        // all checks.
        jobs.joinAll()
        if (foundEmulator) {
            val details = " FULL REPORT : " +
                    "Build.FINGERPRINT = " + Build.FINGERPRINT +
                    "  Build.PRODUCT = " + Build.PRODUCT +
                    "  Build.HARDWARE = " + Build.HARDWARE +
                    "   Build.MODEL = " + Build.MODEL +
                    "  Build.MANUFACTURER = " + Build.MANUFACTURER +
                    "  Build.BOARD = " + Build.BOARD +
                    "  Build.BOOTLOADER =  " + Build.BOOTLOADER +
                    "  Build.SERIAL = " + Build.SERIAL +
                    "  Build.HOST = " + Build.HOST +
                    "  Build.DEVICE = " + Build.DEVICE +
                    "  Build.BRAND = " + Build.BRAND

            // The build dump is added with zero points only when score holds no positive points,
            // so it adds detail without changing the total.
            if(score.points <= 0) {
                score.add(this@EmulatorBuildChecker, 0, details)
            }
        }
        }

    }

    override fun isTriggered(): Boolean {
        return config.basicRater
    }

    /**
     * Returns false only when a block misses in all-blocks mode. It returns true for a match, for
     * a miss in single mode, and for any compareMethod other than the three names, which is
     * skipped without reading a value.
     */
    @JvmName("checkProperty") internal suspend fun checkProperty(expectedValue: String, target: String, compareMethod: String, mustHaveAllSetTogether: Boolean, successScore: Int, comment: StringBuilder): Boolean {
        if (compareMethod == "contains" || compareMethod == "startsWith" || compareMethod == "equals") {

            //get value
            val property = getPropertyValue(target)

            //lower case for insensitive conc. check
            val valueToCheck = property.lowercase(Locale.getDefault())
            // Both sides are lowercased with the default locale, so "Generic" equals "GENERIC".
            val expectedValueLow = expectedValue.lowercase(Locale.getDefault())

            var found = false
            if (compareMethod == "contains") {
                found = valueToCheck.contains(expectedValueLow)
            } else if (compareMethod == "startsWith") {
                found = valueToCheck.startsWith(expectedValueLow)
            } else if (compareMethod == "equals") {
                found = valueToCheck == expectedValueLow
            }

            if (found) {
                // The message shows the raw property value, not the lowercased one, beside the
                // lowercased target key and expected value.
                val msg = "Emulator because : ${getPropertyValue(target)} == (${target.lowercase(Locale.getDefault())}) $compareMethod (${expectedValueLow})"
                // In all-blocks mode a match only appends to comment; scoring waits until rate has
                // seen every block.
                if (mustHaveAllSetTogether) {
                    if (comment.isNotEmpty()) {
                        comment.append(" && ")
                    }
                    comment.append(msg)
                } else {
                    foundEmulator = true
                    score.add(this, successScore, msg)
                    return true
                }
            } else if (mustHaveAllSetTogether) {
                return false
            }
        }
        return true
    }

    private suspend fun getPropertyValue(target: String): String {
        // Maps a target key to a device value. Unknown keys yield an empty string.
        return when (target) {
            "bootloader" -> Build.BOOTLOADER
            "hardware" -> Build.HARDWARE
            "user" -> Build.USER
            "host" -> Build.HOST
            "model" -> Build.MODEL
            "fingerprint" -> Build.FINGERPRINT
            "brand" -> Build.BRAND
            "incremental" -> Build.VERSION.INCREMENTAL
            "serial" -> Build.SERIAL
            "device" -> Build.DEVICE
            "product" -> Build.PRODUCT
            "manufacturer" -> Build.MANUFACTURER
            "board" -> Build.BOARD
            "id" -> Build.ID
            "flavor" -> e_2.I()
            "carrier" -> {
                // The !! throws if the application context has not been set yet.
                val context = MainApplication.appContext!!
                var carrierName = ""
                try {
                    val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    val operatorName = manager.networkOperatorName
                    carrierName =
                        if ("" == operatorName) "" else operatorName
                } catch (e: Throwable) {
                    // Any failure while reading the operator name leaves carrierName empty instead
                    // of failing the check.
                    e.printStackTrace()
                }
                carrierName
            }
                    "install_source" -> AnalyticsUtils.fetchInstallSource(MainApplication.appContext!!)
            else -> ""
        }

    }

}
