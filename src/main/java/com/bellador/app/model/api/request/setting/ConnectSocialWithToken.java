package com.bellador.app.model.api.request.setting;

import xr.c_2;

public class ConnectSocialWithToken {
    @c_2("AccessToken")
    private final String accessToken;

    /**
     * Holds only the access token string; nothing checks it for null.
     */
    public ConnectSocialWithToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
