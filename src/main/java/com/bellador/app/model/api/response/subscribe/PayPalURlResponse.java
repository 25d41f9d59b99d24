package com.bellador.app.model.api.response.subscribe;

import xr.c_2;

public final class PayPalURlResponse {

    /**
     * Starts empty rather than null, but setUrl accepts null.
     */
    @c_2("Url")
    private String url = "";

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
