/*
 * Gson body holding only the email address, sent under the key "Email".
 */
package com.bellador.app.model.api.request.auth;

import com.google.gson.annotations.SerializedName;

public class ForgetPasswordRequest {

    @SerializedName("Email")
    private final String Email;

    public ForgetPasswordRequest(String email) {
        this.Email = email;
    }
}
