/*
 * Links a social account by sending a single access token string under AccessToken.
 */
package com.bellador.app.model.api.request.setting;

import com.google.gson.annotations.SerializedName;

public class ConnectSocialWithToken {
    @SerializedName("AccessToken")
    private final String accessToken;

    public ConnectSocialWithToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
