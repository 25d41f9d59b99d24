package com.bellador.app.model.api.response.auth;

import xr.c_2;

public final class GetConnectedAccountToPurchaseResponse {

    /**
     * Starts as an empty string, so it is not null before assignment.
     */
    @c_2("Token")
    private String token = "";

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
