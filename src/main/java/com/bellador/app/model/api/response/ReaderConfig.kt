/*
 * Wraps the session timing settings found under the JSON key "SessionConfigs", which Gson maps
 * into this class.
 */
package com.bellador.app.model.api.response

import com.google.gson.annotations.SerializedName

data class ReaderConfig(
    @SerializedName("SessionConfigs") var sessionConfigs: SessionConfigs
)
