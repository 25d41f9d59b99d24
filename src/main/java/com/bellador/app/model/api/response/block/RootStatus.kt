/*
 * Pairs an enabled flag with a block status string, read from camel-case JSON keys.
 */
package com.bellador.app.model.api.response.block

import com.google.gson.annotations.SerializedName

data class RootStatus(
    @field:SerializedName("isEnabled")
    var isEnabled: Boolean,
    @field:SerializedName("blockStatus")
    var blockStatus: String
)
