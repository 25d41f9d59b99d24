/*
 * Immutable Gson body for Facebook login, carrying the Facebook token and the advertising id, both
 * fixed when constructed.
 */
package com.bellador.app.model.api.request.auth.login;

import com.google.gson.annotations.SerializedName;

public class LoginFacebookRequest {

    @SerializedName(value = "FacebookToken")
    private final String FacebookToken;
    @SerializedName(value = "GoogleAdvertisingId")
    private final String GoogleAdvertisingId;

    public LoginFacebookRequest(String facebookToken, String googleAdvertisingId) {
        FacebookToken = facebookToken;
        GoogleAdvertisingId = googleAdvertisingId;
    }
}
