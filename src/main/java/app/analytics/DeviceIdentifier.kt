/*
 * Builds a list of key/value Identification entries describing the device, the install and its
 * environment, and sends such lists to every analytics listener and to the debug log.
 * collectDeviceInfo is suspend because two lookups run in withContext(l0_2.b).
 * registerIdentification is the single exit used by addProperties, addCampaignInfo and the
 * collector. Entries are appended in a fixed order and keys are not deduplicated. Failures in the
 * accessibility and root probes are caught, so the rest of the list is still returned.
 */
package app.analytics

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.app.Service
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import app.checks.addInfoEntry
import app.emulator.FridaCheck
import app.emulator.RootCheck
import app.emulator.RootDetector
import app.errors.ErrorReporter
import app.parcel.Identification
import app.parcel.IdentificationKey
import app.parcel.UtmParams
import app.prefs.PrefsReader
import app.startup.AppInitializer
import mw.ThemeColors
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.Secrets
import com.bellador.app.model.api.response.block.RootOptions
import com.bellador.app.model.api.response.block.SecondRootOptions
import com.bellador.app.model.api.response.block.ThirdRootOptions
import debug.AnalyticsLogItem
import debug.DebugListsFragment
import kotlinx.coroutines.withContext
import nx.l0_2

object DeviceIdentifier {

    /**
     * The activity is only used for the tablet flag, so a null activity reports "phone". The
     * application context must be non-null, or the !! throws.
     */
    suspend fun collectDeviceInfo(activity: Activity?): MutableList<Identification> {
        val identification = mutableListOf<Identification>()
        val context = MainApplication.appContext!!

        identification.add(
            Identification(
                "install_source", AnalyticsUtils.fetchInstallSource(context)
            )
        )

        identification.add(
            Identification(
                "directory", context.filesDir.path
            )
        )
        identification.add(
            Identification(
                "sig", ThemeColors.getAppSignature(context)
            )
        )
        identification.add(
            Identification(
                "obfuscated_sig", Secrets().getsig(ThemeColors.getAppSignature(context))
            )
        )
        identification.add(
            Identification(
                "android_store", "google"
            )
        )
        identification.add(
            Identification(
                "fingerprint", Build.FINGERPRINT
            )
        )
        identification.add(
            Identification(
                "product", Build.PRODUCT
            )
        )
        identification.add(
            Identification(
                "hardware", Build.HARDWARE
            )
        )
        identification.add(
            Identification(
                "model", Build.MODEL
            )
        )
        identification.add(
            Identification(
                "manufacturer", Build.MANUFACTURER
            )
        )
        identification.add(
            Identification(
                "board", Build.BOARD
            )
        )
        identification.add(
            Identification(
                "bootloader", Build.BOOTLOADER
            )
        )
        identification.add(
            Identification(
                "serial", Build.SERIAL
            )
        )
        identification.add(
            Identification(
                "host", Build.HOST
            )
        )
        identification.add(
            Identification(
                "device", Build.DEVICE
            )
        )
        identification.add(
            Identification(
                "brand", Build.BRAND
            )
        )
        identification.add(
            Identification(
                "tags", Build.TAGS
            )
        )
        identification.add(
            Identification(
                "display", Build.DISPLAY
            )
        )
        // The device id goes through AppInitializer.deviceIdToLong and is sent as its decimal
        // string.
        identification.add(
            Identification(
                IdentificationKey.DEVICE_ID.key, AppInitializer.deviceIdToLong(context).toString()
            )
        )
        identification.add(
            Identification(
                "user", Build.USER
            )
        )
        identification.add(
            Identification(
                "incremental", Build.VERSION.INCREMENTAL
            )
        )
        identification.add(
            Identification(
                "flavor", com.bumptech.glide.e_2.I()
            )
        )
        // Reads the stored offline time inside withContext. A missing pref falls back to 0L and is
        // sent as "0".
        identification.add(
            Identification(
                "time_spent_offline", withContext(l0_2.b) {
                    PrefsReader.readLong(
                        context, "timeSpentOfflineSharedPrefKey", 0L
                    )
                }.toString()
            )
        )

        identification.add(
            Identification(
                "system_id", Build.ID
            )
        )

        identification.add(
            Identification(
                "system_android_device_type", when {
                    // This is true only when the activity exists and its resources mark a tablet.
                    // In every other case the when falls through to "phone".
                    activity?.resources?.getBoolean(R.bool.isTablet) ?: false -> "tablet"
                    else -> "phone"
                }
            )
        )

        // If this block throws, the exception is reported and only the spoken-feedback entry is
        // left out.
        try {
            val manager =
                context.getSystemService(Service.ACCESSIBILITY_SERVICE) as AccessibilityManager
            // Only services offering spoken feedback are counted, so the flag is "true" when at
            // least one such service is enabled.
            val enabledServices = manager.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_SPOKEN
            )

            identification.add(
                Identification(
                    "system_spoken_feedback", AnalyticsUtils.toBoolString(enabledServices.isNotEmpty())
                )
            )
        } catch (ignore: Exception) {
            ErrorReporter.reportException(ignore)
        }

        // Each check writes its result under its own key through addInfoEntry. An exception stops
        // the remaining checks in this block and is swallowed, so later keys such as
        // user_usb_debugging can be missing from the list.
        try {

            val rootCheck = RootCheck(RootOptions(true), false)
            identification.addInfoEntry(rootCheck, "user_rooted_reason")

            val rootCheckExperimental = RootCheck(SecondRootOptions(true), false)
            identification.addInfoEntry(
                rootCheckExperimental, "user_rooted_experimental_reason"
            )

            val rootDetector = RootDetector(ThirdRootOptions(true))
            identification.addInfoEntry(rootDetector, "user_rooted_experimental_reason_v2")

            val fridaCheck = FridaCheck(false)
            identification.addInfoEntry(fridaCheck, "user_using_frida_reason")

            // A missing setting defaults to 0 and reports "false". Only the value 1 reports
            // "true".
            identification.add(
                Identification(
                    "user_usb_debugging", AnalyticsUtils.toBoolString(
                        Settings.Secure.getInt(
                            context.contentResolver, Settings.Global.ADB_ENABLED, 0
                        ) == 1
                    )
                )
            )

        } catch (ignore: Exception) {

        }

        // The battery saver state is read after both try blocks, so it is added even when one of
        // the probes above failed.
        val powerManager = context.getSystemService(Service.POWER_SERVICE) as PowerManager
        val isBatterySaveModeOn = powerManager.isPowerSaveMode

        identification.add(
            Identification(
                "store_build", "google"
            )
        )
        identification.add(
            Identification(
                "system_battery_save_mode", AnalyticsUtils.toBoolString(isBatterySaveModeOn)
            )
        )

        return identification
    }

    /**
     * Every listener receives the same list instance. The list is then wrapped in an
     * AnalyticsLogItem and appended to DebugListsFragment.analyticsLogs, so the debug screen sees
     * each batch that was sent.
     */
    @JvmStatic
    fun registerIdentification(identification: List<Identification>) {
        AnalyticsUtils.identificationListeners.forEach { listener ->
            listener.onPagesLoaded(identification)
        }

        AnalyticsLogItem(
            identification
        ).also {
            DebugListsFragment.analyticsLogs.add(it)
        }
    }

    /**
     * Each value is turned into text with toString, so {"plan" to 3} becomes the entry "plan"="3".
     * Entry order follows the HashMap's iteration order, not the order of insertion.
     */
    fun addProperties(props: HashMap<String, Any>) {
        val identification = mutableListOf<Identification>()

        for ((key, value) in props) {
            val idn = Identification(
                key, value.toString()
            )

            identification.add(idn)
        }

        registerIdentification(identification)
    }

    @JvmStatic
    fun addCampaignInfo(utm: UtmParams) {
        // Nothing is sent when the UTM params are empty or unset. Otherwise all five fields go out
        // together under last_* keys.
        if (!utm.isEmptyOrNotSet) {
            val identification = listOf(
                Identification(
                    "last_campaign", utm.utmCampaign
                ),

                Identification(
                    "last_source", utm.utmSource
                ),

                Identification(
                    "last_medium", utm.utmMedium
                ),

                Identification(
                    "last_term", utm.utmTerm
                ),

                Identification(
                    "last_content", utm.utmContent
                ),
            )

            registerIdentification(identification)
        }
    }
}
