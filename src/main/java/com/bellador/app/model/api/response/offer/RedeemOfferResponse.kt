package com.bellador.app.model.api.response.offer

import xr.c_2

/**
 * All four fields are non-null with no defaults, so each needs a value.
 */
data class RedeemOfferResponse(
    @c_2("Success") var Success: Boolean,
    @c_2("Title") var Title: String,
    @c_2("Description") var Description: String,
    @c_2("BackButtonLabel") var BackButtonLabel: String
)
