package app.checkout

import com.bellador.app.model.common.GlobalSkuDetails
import com.bellador.app.model.common.subs.SubscriptionPackage

/**
 * Orderings used for subscription packages.
 *
 * Two kinds:
 *  - 0 → PRICE_ORDER  : compares [GlobalSkuDetails] by original display price
 *  - 1 → MONTHS_ORDER : compares [SubscriptionPackage] by number of months
 */
class PackageComparators(private val kind: Int) :
    (Any?, Any?) -> Int {

    /**
     * Both arguments must be of the kind's type. A null argument or any other type makes the cast
     * throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Int {
        // Every kind other than 0 compares by months.
        return when (kind) {
            0 -> {
                val a = p1 as GlobalSkuDetails
                val b = p2 as GlobalSkuDetails
                // Sorts ascending, cheapest first: prices 10 and 25 give a negative result.
                a.originalDisplayPriceNumber.compareTo(b.originalDisplayPriceNumber)
            }
            else -> {
                val a = p1 as SubscriptionPackage
                val b = p2 as SubscriptionPackage
                a.months.compareTo(b.months)
            }
        }
    }

    companion object {
        val PRICE_ORDER = PackageComparators(0)
        val MONTHS_ORDER = PackageComparators(1)
    }
}
