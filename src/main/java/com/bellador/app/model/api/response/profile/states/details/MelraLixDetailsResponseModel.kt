/*
 * Gson fills this response envelope, and the actual page of items sits inside result; every field
 * is nullable because absent JSON keys leave it null.
 */
package com.bellador.app.model.api.response.profile.states.details

import com.google.gson.annotations.SerializedName

data class MelraLixDetailsResponseModel(
    @SerializedName("isError")
    var isError: Boolean?,

    @SerializedName("message")
    var message: String?,

    @SerializedName("result")
    var result: Result?,

    @SerializedName("statusCode")
    var statusCode: Int?,

    @SerializedName("version")
    var version: String?
)
