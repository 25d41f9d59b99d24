package com.bellador.app.model.api.request.auth.login;

import xr.c_2;

public class LoginGoogleRequst {

    @c_2(value = "GooglePlusToken")
    private final String GooglePlusToken;
    @c_2(value = "GoogleAdvertisingId")
    private final String GoogleAdvertisingId;

    /**
     * The idToken argument is stored in the GooglePlusToken field.
     */
    public LoginGoogleRequst(String idToken, String googleAdvertisingId) {
        this.GooglePlusToken = idToken;
        this.GoogleAdvertisingId = googleAdvertisingId;
    }
}
