/*
 * Immutable Gson body for Twitter login, carrying the Twitter token value and secret, a Firebase
 * id token and the advertising id.
 */
package com.bellador.app.model.api.request.auth.login;

import com.google.gson.annotations.SerializedName;

public class LoginTwitterRequest {

    @SerializedName(value = "FirebaseIdToken")
    private final String FirebaseIdToken;
    @SerializedName(value = "TwitterTokenValue")
    private final String TwitterTokenValue;
    @SerializedName(value = "TwitterTokenSecret")
    private final String TwitterTokenSecret;
    @SerializedName(value = "GoogleAdvertisingId")
    private final String GoogleAdvertisingId;

    /**
     * Argument order differs from field order: firebaseIdToken comes last here but is declared
     * first, and since all four are Strings a misordered call still compiles.
     */
    public LoginTwitterRequest(String twitterTokenValue, String twitterTokenSecret, String googleAdvertisingId, String firebaseIdToken) {
        FirebaseIdToken = firebaseIdToken;
        TwitterTokenValue = twitterTokenValue;
        TwitterTokenSecret = twitterTokenSecret;
        GoogleAdvertisingId = googleAdvertisingId;

    }

}
