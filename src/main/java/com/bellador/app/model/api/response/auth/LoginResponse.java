package com.bellador.app.model.api.response.auth;

import xr.c_2;

public class LoginResponse {

    /**
     * The token is null until assigned.
     */
    @c_2("Token")
    private String token;

    /**
     * Both flags are primitive and read false unless assigned.
     */
    @c_2("IsSignup")
    private boolean isSignUp;

    @c_2("FirstTimeSignInFromApps")
    private boolean FirstTimeSignInFromApps;

    public boolean isFirstTimeSignInFromApps() {
        return FirstTimeSignInFromApps;
    }

    public String getToken() {
        return token;
    }

    public boolean isSignUp() {
        return isSignUp;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
