package com.bellador.app.model.api.request.setting;

import xr.c_2;

public class ConnectTwitterRequest {
    @c_2("Token")
    private final String token;

    @c_2("Secret")
    private final String secret;

    /**
     * Token and secret are kept as a pair; neither is checked.
     */
    public ConnectTwitterRequest(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
