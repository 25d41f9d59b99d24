package com.bellador.app.model.api.request.auth;

import xr.c_2;

public class ForgetPasswordRequest {

    @c_2("Email")
    private final String Email;

    /**
     * The email is stored as given, without format or null checks.
     */
    public ForgetPasswordRequest(String email) {
        this.Email = email;
    }
}
