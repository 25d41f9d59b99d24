package com.bellador.app.model.api.request.auth.login;

import xr.c_2;

public class LoginTwitterRequest {

    @c_2(value = "FirebaseIdToken")
    private final String FirebaseIdToken;
    @c_2(value = "TwitterTokenValue")
    private final String TwitterTokenValue;
    @c_2(value = "TwitterTokenSecret")
    private final String TwitterTokenSecret;
    @c_2(value = "GoogleAdvertisingId")
    private final String GoogleAdvertisingId;

    /**
     * firebaseIdToken comes last here although its field is declared first. All four arguments are
     * Strings, so passing them in the wrong order compiles.
     */
    public LoginTwitterRequest(String twitterTokenValue, String twitterTokenSecret, String googleAdvertisingId, String firebaseIdToken) {
        FirebaseIdToken = firebaseIdToken;
        TwitterTokenValue = twitterTokenValue;
        TwitterTokenSecret = twitterTokenSecret;
        GoogleAdvertisingId = googleAdvertisingId;

    }

}
