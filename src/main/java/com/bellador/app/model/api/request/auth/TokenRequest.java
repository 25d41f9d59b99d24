package com.bellador.app.model.api.request.auth;

import tw.m_2;

import com.google.gson.annotations.SerializedName;

public final class TokenRequest {
    @SerializedName(value = "token")
    private String token;

    public TokenRequest(String token) {
        // The token goes through m_2.i before storing, in both the constructor and the setter.
        m_2.i(token, "token");
        this.token = token;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String token) {
        m_2.i(token, "<set-?>");
        this.token = token;
    }
}
