package app.config

import app.prefs.PrefsStore
import com.bellador.app.MainApplication

/**
 * The free-trial and discount state of the subscription screens, as the store and the server
 * report it for this user and device. The device's answer is kept under deserves_free_trial_v2,
 * which SubscriptionFlow.checkTrialEligibility reads back before asking the server again.
 */
class ConfigManager {
    /** Records whether the current user may start a free trial. */
    fun setFreeTrialEligible(eligible: Boolean) {
        freeTrialEligible = eligible
    }

    companion object {
        const val KEY_DESERVES_FREE_TRIAL = "deserves_free_trial_v2"

        /** Null until the store or the server has answered. */
        @Volatile
        @JvmStatic
        var freeTrialEligible: Boolean? = null

        @Volatile
        @JvmStatic
        var useDiscount: Boolean = false

        /** The store's answer for this device: stored, and the user's state follows it. */
        @JvmStatic
        fun setDeservesFreeTrial(deserves: Boolean) {
            freeTrialEligible = deserves
            val context = MainApplication.appContext ?: return
            PrefsStore.edit(context)?.putBoolean(KEY_DESERVES_FREE_TRIAL, deserves)?.apply()
        }

        @JvmStatic
        fun updateUseDiscount(useDiscount: Boolean) {
            this.useDiscount = useDiscount
        }
    }
}
