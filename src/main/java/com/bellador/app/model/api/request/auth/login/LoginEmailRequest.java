/*
 * Gson body for email login; email and password are fixed at construction, while the advertising
 * id is optional and set afterwards.
 */
package com.bellador.app.model.api.request.auth.login;

import com.google.gson.annotations.SerializedName;

public class LoginEmailRequest {

    @SerializedName(value = "GoogleAdvertisingId")
    private String GoogleAdvertisingId;
    @SerializedName("Email")
    private final String Email;
    @SerializedName("Password")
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

    /**
     * Must be called before serialization for the id to be included; if it is never set, the field
     * stays null and Gson omits it by default.
     */
    public void setGoogleAdvertisingId(String googleAdvertisingId) {
        GoogleAdvertisingId = googleAdvertisingId;

    }
}
