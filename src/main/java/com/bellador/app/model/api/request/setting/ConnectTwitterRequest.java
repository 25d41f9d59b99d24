/*
 * Links a Twitter account by sending a token and its paired secret under Token and Secret.
 */
package com.bellador.app.model.api.request.setting;

import com.google.gson.annotations.SerializedName;

public class ConnectTwitterRequest {
    @SerializedName("Token")
    private final String token;

    @SerializedName("Secret")
    private final String secret;

    public ConnectTwitterRequest(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
