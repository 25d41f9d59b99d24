/*
 * Immutable Gson body for Google login, carrying a token and the advertising id.
 */
package com.bellador.app.model.api.request.auth.login;

import com.google.gson.annotations.SerializedName;

public class LoginGoogleRequst {

    @SerializedName(value = "GooglePlusToken")
    private final String GooglePlusToken;
    @SerializedName(value = "GoogleAdvertisingId")
    private final String GoogleAdvertisingId;

    public LoginGoogleRequst(String idToken, String googleAdvertisingId) {
        // The idToken parameter is stored under the GooglePlusToken key.
        this.GooglePlusToken = idToken;
        this.GoogleAdvertisingId = googleAdvertisingId;
    }
}
