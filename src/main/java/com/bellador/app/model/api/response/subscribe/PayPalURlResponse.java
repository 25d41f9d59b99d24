/*
 * Holds a URL read from the JSON key "Url". The field starts as an empty string, so it stays empty
 * rather than null when the key is absent.
 */
package com.bellador.app.model.api.response.subscribe;

import com.google.gson.annotations.SerializedName;

public final class PayPalURlResponse {

    @SerializedName("Url")
    private String url = "";

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
