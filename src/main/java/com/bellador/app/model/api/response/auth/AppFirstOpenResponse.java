/*
 * Carries one flag from the JSON key IsRedownload, telling whether the server treats this install
 * as a redownload. It can also be set locally.
 */
package com.bellador.app.model.api.response.auth;

import com.google.gson.annotations.SerializedName;

public final class AppFirstOpenResponse {

    @SerializedName("IsRedownload")
    private boolean isRedownload;

    public AppFirstOpenResponse(boolean isRedownload) {
        this.isRedownload = isRedownload;
    }

    public final boolean isRedownload() {
        return isRedownload;
    }

    public final void setRedownload(boolean isRedownload) {
        this.isRedownload = isRedownload;
    }
}
