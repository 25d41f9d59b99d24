/*
 * Contest section of AppConfig, read from its Contest key; showFAQ is nullable.
 */
package com.bellador.app.model.api.response

import com.google.gson.annotations.SerializedName

data class ContestConfig(
    @SerializedName("showFAQ")
    var showFAQ: Boolean?
)
