/*
 * Packs one subscription offer as a Parcelable: store identifier, numeric and formatted prices,
 * optional introductory and discount prices, period and badge texts, and selection state.
 */
package com.bellador.app.model.common.subs

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class SubscriptionPackage(
    var priceInMacros: Float,
    var identifier: String,
    var fullPrice: String,
    var isTicked: Boolean,
    var noteText: String?,
    var packagePeriodText: String? = null,
    var advantageText: String = "",
    var periodText: String? = null,
    var packagePricePeriodText: String = "",
    var isChangePackage: Boolean = false,
    var introductoryPriceInMacros: Float = 0f,
    var introductoryFullPrice: String = "",
    var realCurrencyCode: String = "",
    var months: Int,
    var index: Int,
    // The store-card texts of the packages the subscribe screen builds (SubscriptionViewModel).
    var bottomBadgeText: String? = null,
    var units: String? = null,
    var isPaused: Boolean = false,
    var discountPriceNumber: Float = 0f,
    var localizedDiscountPrice: String? = null,
) : Parcelable
