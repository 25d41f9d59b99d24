/*
 * Picks, on first open only, the campaign data to store by combining the Play install referrer
 * with Adjust's attribution. The first-open flag is read off the main thread. The referrer string
 * is then parsed into UTM fields, and the Adjust network decides which source is saved through
 * AppUtils and DeviceIdentifier.
 */
package app.aldarel

import app.parcel.UtmParams
import android.content.Context
import com.bellador.app.MainApplication
import com.android.installreferrer.api.ReferrerDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import attribution.AdjustManager
import app.prefs.PreferenceReader
import app.analytics.DeviceIdentifier
import app.util4.AppUtils

/**
 * Records the install attribution unless first open was already reported:
 * a non-organic Adjust attribution wins, otherwise the Play install referrer is used.
 */
suspend fun handleInstallReferrer(referrerDetails: ReferrerDetails) {
    val appContext: Context = MainApplication.appContext!!
    // Read on the IO dispatcher because it reads preferences; this function never sets the flag
    // itself.
    val alreadyCalledFirstOpen = withContext(Dispatchers.IO) {
        PreferenceReader(appContext, "did_call_first_open", false)
    }
    if (!alreadyCalledFirstOpen) {
        val firstVisitInfo = AppUtils.parseUtmLink(referrerDetails.installReferrer)
        val adjustAttribution = AdjustManager.attribution
        // With no Adjust attribution yet, nothing is stored, even if the referrer carries UTMs.
        if (adjustAttribution != null) {
            val network = adjustAttribution.network
            // A null network counts as organic, and the comparison ignores case, so "Organic" also
            // takes this branch.
            if (network == null || network.lowercase() == "organic") {
                if (!firstVisitInfo.isEmptyOrNotSet) {
                    if (firstVisitInfo.utmCampaign.isEmpty()) {
                        firstVisitInfo.utmCampaign = "attributed_from_install_referrer"
                    }
                    AppUtils.saveUtms(firstVisitInfo)
                    DeviceIdentifier.addCampaignInfo(firstVisitInfo)
                }
            } else {
                val adjust = UtmParams().apply {
                    utmCampaign = adjustAttribution.campaign
                    utmSource = adjustAttribution.network
                    utmMedium = adjustAttribution.adgroup
                }
                // Skipped when the params built from Adjust report isEmptyOrNotSet, in which case
                // nothing is stored.
                if (!adjust.isEmptyOrNotSet) {
                    if (firstVisitInfo.utmCampaign.isEmpty()) {
                        firstVisitInfo.utmCampaign = "attributed_from_adjust"
                    }
                    AppUtils.saveUtms(adjust)
                    DeviceIdentifier.addCampaignInfo(firstVisitInfo)
                }
            }
        }
    }
}
