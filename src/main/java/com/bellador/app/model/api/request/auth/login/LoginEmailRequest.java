package com.bellador.app.model.api.request.auth.login;

import xr.c_2;

public class LoginEmailRequest {

    /**
     * This is the only mutable field. It has no constructor argument and stays null unless
     * setGoogleAdvertisingId is called.
     */
    @c_2(value = "GoogleAdvertisingId")
    private String GoogleAdvertisingId;
    @c_2("Email")
    private final String Email;
    @c_2("Password")
    private final String Password;

    public LoginEmailRequest(String email, String password) {
        Email = email;
        Password = password;
    }

    public String getEmail() {
        return Email;
    }

    public String getPassword() {
        return Password;
    }

    public void setGoogleAdvertisingId(String googleAdvertisingId) {
        GoogleAdvertisingId = googleAdvertisingId;

    }
}
