package com.bellador.app.model.api.request.auth.login;

import xr.c_2;

public class LoginFacebookRequest {

    @c_2(value = "FacebookToken")
    private final String FacebookToken;
    @c_2(value = "GoogleAdvertisingId")
    private final String GoogleAdvertisingId;

    /**
     * Both values are final and stored unchecked, so the advertising id may be null.
     */
    public LoginFacebookRequest(String facebookToken, String googleAdvertisingId) {
        FacebookToken = facebookToken;
        GoogleAdvertisingId = googleAdvertisingId;
    }
}
