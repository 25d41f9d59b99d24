package app.campaign

/** Feature switches from the general configuration's OnAndOff block, held for the running process. */
object CampaignFlags {
    /** Set by ConfigResponseHandler; the home page shows the donation campaign banner only while true. */
    @JvmStatic
    var isDonationCampaignActive: Boolean = false
}
