/*
 * Pairs a display name with a period length in months and a mutable selection flag.
 */
package com.bellador.app.model.common

data class PeriodModel(
    var name: String,
    var monthsPeriod: Int,
    var isSelected: Boolean = false
)
