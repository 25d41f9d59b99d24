/*
 * Each field maps to a capitalized JSON key such as "FirstTimeSignInFromApps" or "Token". Every
 * field has a getter, and all except the token have a setter, so the token can only be filled by
 * deserialization.
 */
package com.bellador.app.model.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Result of a password reset: account id, login name, sign-up flags and the session token.
 */
public final class ResetPasswordResponse {
    /**
     * This is a primitive boolean, so it reads false when no value has been set.
     */
    @SerializedName("FirstTimeSignInFromApps")
    private boolean firstTimeSignInFromApps;
    /**
     * This is a primitive long, so it reads 0 when no value has been set.
     */
    @SerializedName("Id")
    private long id;
    @SerializedName("IsSignup")
    private boolean isSignup;
    /**
     * Starts as an empty string while token starts null, so reading the login name before it is
     * set gives "" instead of null.
     */
    @SerializedName("LoginName")
    private String loginName = "";
    /** The session the reset signs the member in with. */
    @SerializedName("Token")
    private String token;

    public final boolean getFirstTimeSignInFromApps() {
        return firstTimeSignInFromApps;
    }

    public final long getId() {
        return id;
    }

    public final String getLoginName() {
        return loginName;
    }

    public final String getToken() {
        return token;
    }

    public final boolean isSignup() {
        return isSignup;
    }

    public final void setFirstTimeSignInFromApps(boolean firstTimeSignInFromApps) {
        this.firstTimeSignInFromApps = firstTimeSignInFromApps;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public final void setSignup(boolean isSignup) {
        this.isSignup = isSignup;
    }
}
