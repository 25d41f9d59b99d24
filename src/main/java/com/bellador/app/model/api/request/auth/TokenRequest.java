package com.bellador.app.model.api.request.auth;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class TokenRequest {
    @SerializedName(value = "token")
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
