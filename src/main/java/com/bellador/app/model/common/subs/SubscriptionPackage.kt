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
    var packagePeriodText: String?,
    var advantageText: String,
    var periodText: String?,
    var packagePricePeriodText: String,
    var isChangePackage: Boolean = false,
    var introductoryPriceInMacros: Float,
    var introductoryFullPrice: String,
    var realCurrencyCode: String,
    var months: Int,
    var index: Int,
) : Parcelable
