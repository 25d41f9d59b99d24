/*
 * Holds the string from the JSON key Token. It starts as an empty string, so getToken returns ""
 * rather than null until the token is set.
 */
package com.bellador.app.model.api.response.auth;

import com.google.gson.annotations.SerializedName;

public final class GetConnectedAccountToPurchaseResponse {

    @SerializedName("Token")
    private String token = "";

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
