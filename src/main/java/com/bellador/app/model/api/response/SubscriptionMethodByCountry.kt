package com.bellador.app.model.api.response

import xr.c_2

/**
 * Both fields are nullable, so callers must handle a missing flag or list.
 */
data class SubscriptionMethodByCountry(
    @c_2("SwitchMethodToAllCountries")
    var switchMethodToAllCountries: Boolean?,
    @c_2("Countries")
    var countries: List<String>?
    )
