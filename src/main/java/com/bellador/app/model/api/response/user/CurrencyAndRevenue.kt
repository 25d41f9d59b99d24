/*
 * Pairs a mutable Double amount with a currency string, with no serialization annotations.
 */
package com.bellador.app.model.api.response.user

data class CurrencyAndRevenue(
    var amount: Double ,
    var currency: String
)
