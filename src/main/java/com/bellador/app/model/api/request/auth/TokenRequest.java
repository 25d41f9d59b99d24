package com.bellador.app.model.api.request.auth;

import kotlin.jvm.internal.Intrinsics;
import tw.m_2;

import xr.c_2;

public final class TokenRequest {
    @c_2(value = "token")
    private String token;

    public TokenRequest(String token) {
        // The token goes through Intrinsics.checkNotNullParameter before storing, in both the constructor and the setter.
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setToken(String token) {
        Intrinsics.checkNotNullParameter(token, "<set-?>");
        this.token = token;
    }
}
