/*
 * Holds sign-up form fields that Gson writes to JSON under the annotated keys.
 */
package com.bellador.app.model.api.request.auth

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var, so a partly filled form can still be serialized; the advertising
 * id defaults to null and uses a capitalised key.
 */
data class SignupRequestModel(
    @SerializedName("birthdate") var birthdate: String?,
    @SerializedName("email") var email: String?,
    @SerializedName("gender") var gender: Int?,
    @SerializedName("password") var password: String?,
    @SerializedName("phoneCode") var phoneCode: String?,
    @SerializedName("phoneNumber") var phoneNumber: String?,
    @SerializedName("username") var username: String?,
    @SerializedName("GoogleAdvertisingId") var googleAdvertisingId: String? = null
)
