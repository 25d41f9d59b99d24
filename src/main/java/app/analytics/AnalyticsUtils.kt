/*
 * Holds shared analytics helpers: text forms for flags, progress buckets and payment periods, the
 * installer lookup, and passing user properties to a fixed list of three trackers. Both
 * setUserProperties and DeviceIdentifier go through identificationListeners, so every tracker gets
 * the same list, in list order.
 */
package app.analytics

import android.content.Context
import app.billing4.AppUtils
import app.tracking.PrimaryTracker
import app.tracking.SecondaryTracker
import app.tracking.TertiaryTracker
import com.bellador.app.model.common.PaymentPeriod
import kotlinx.coroutines.withContext
import nx.l0_2
import reader.callback.ReaderCallback

object AnalyticsUtils {
    @JvmField
    val instance = this

    /**
     * This list is mutable, so any listener added later also receives every property batch sent
     * after that.
     */
    @JvmField
    val identificationListeners = arrayListOf<ReaderCallback>(
        PrimaryTracker, SecondaryTracker, TertiaryTracker
    )

    @JvmStatic
    fun toBoolString(value: Boolean) = if (value) "true" else "false"

    /**
     * The ranges are half-open. Values of 4 or below and values above 100 give an empty string, 24
     * gives "5%", and 90 through 100 give "90%".
     */
    @JvmStatic
    fun getPercentBucket(percentage: Int) = when (percentage) {
        in 5 until 25 -> "5%"
        in 25 until 50 -> "25%"
        in 50 until 75 -> "50%"
        in 75 until 90 -> "75%"
        in 90 until 101 -> "90%"
        else -> ""
    }

    @JvmField
    val tracker = AnalyticsTracker.INSTANCE
    @JvmField
    val deviceInfo = DeviceIdentifier

    /**
     * Runs the package manager query inside withContext(l0_2.b). A null installer name becomes an
     * empty string.
     */
    suspend fun fetchInstallSource(context: Context): String {
        return withContext(l0_2.b) {
            context.packageManager.getInstallerPackageName(context.packageName).orEmpty()
        }
    }

    /** The analytics name of the package's payment period (see getPaymentPeriod). */
    @JvmStatic
    fun paymentPeriodName(packageId: String?): String = getPaymentPeriod(packageId)

    /**
     * A null id returns "unknown". Any period outside the four listed cases becomes "promo_code".
     */
    fun getPaymentPeriod(packageId: String?): String {
        if (packageId == null) return "unknown"

        return when (AppUtils.getPeriodFromPackageId(packageId)) {
            PaymentPeriod.MONTHLY -> "monthly"

            PaymentPeriod.quarterly -> "quarterly"

            PaymentPeriod.BI_YEARLY -> "semi_annual"

            PaymentPeriod.YEARLY -> "annual"

            else -> "promo_code"
        }
    }

    /** Hands the user properties to every identification listener. */
    @JvmStatic
    fun setUserProperties(properties: List<app.parcel.Identification>) =
        identificationListeners.forEach { it.onPagesLoaded(properties) }
}
