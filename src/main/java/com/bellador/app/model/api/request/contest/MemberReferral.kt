/*
 * Holds one Long that Gson serializes under the key referredById.
 */
package com.bellador.app.model.api.request.contest

import com.google.gson.annotations.SerializedName

data class MemberReferral(
    @SerializedName("referredById")
    var referredById: Long
)
