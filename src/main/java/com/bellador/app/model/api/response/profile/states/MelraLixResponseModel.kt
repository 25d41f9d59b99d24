/*
 * Wraps a profile state response: error flag, message, status code, version and a Result payload,
 * all nullable for Gson.
 */
package com.bellador.app.model.api.response.profile.states

import com.google.gson.annotations.SerializedName

data class MelraLixResponseModel(
    @SerializedName("isError")
	var isError: Boolean?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("result")
    var result: Result?,
    @SerializedName("statusCode")
    var statusCode: Int?,
    @SerializedName("version")
    var version: String?,
)
