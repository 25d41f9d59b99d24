/*
 * Holds a product's price in micro-units with its currency code, and exposes it as a two-decimal
 * number and as display text. Getters recompute on each access, and displayed currency goes
 * through getCurrencyStatic's mapping.
 */
package com.bellador.app.model.common

import app.payment.SubscriptionFlow
import app.util.ListUtils
import com.bellador.app.model.common.subs.MappedCurrency

class GlobalSkuDetails(
    val productIdentifier: String,
    price: Long,
    currency: String
) {
    val realCurrency: String = currency
    private var macroPrice: Double = price.toDouble()


    fun getCurrency() = getCurrencyStatic(realCurrency)
    val finalPriceNumber: Double get() = originalDisplayPriceNumber
    val originalPrice: String get() = "${originalDisplayPriceNumber.toString()} ${getCurrency()}"
    // Price is held in micro-units; convert and round to two decimals
    val originalDisplayPriceNumber: Double get() {
        val numberP = macroPrice / 1000000
        // Scale factor 100.0: for example, 12,345,678 micro-units gives 12.345678, which becomes
        // 1234.5678 for roundValue and is then divided back by 100.
        val rounded = Math.pow(10.0, 2.0)
        return ListUtils.roundValue(numberP * rounded) / rounded
    }
    companion object{
        /**
         * Returns the arCurrency of the first entry whose enCurrency equals the input, or the
         * input unchanged when no entry matches.
         */
        fun getCurrencyStatic(realCurrency : String): String {
            var currency = realCurrency
            for (sc in (SubscriptionFlow.getCurrencies() as ArrayList<MappedCurrency>)) {
                if (sc.enCurrency == realCurrency) {
                    currency = sc.arCurrency
                    break
                }
            }
            return currency
        }
    }

}
