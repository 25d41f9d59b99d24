/*
 * Maps a login reply: the Token string, whether the login created a new account, and whether it is
 * the first sign-in from the apps. Only the token can be changed after parsing.
 */
package com.bellador.app.model.api.response.auth;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("Token")
    private String token;

    @SerializedName("IsSignup")
    private boolean isSignUp;

    @SerializedName("FirstTimeSignInFromApps")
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
