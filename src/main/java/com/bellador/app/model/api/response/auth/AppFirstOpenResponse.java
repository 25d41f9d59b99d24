package com.bellador.app.model.api.response.auth;

import xr.c_2;

public final class AppFirstOpenResponse {

    /**
     * Primitive, so it reads false unless the response or the setter assigns it.
     */
    @c_2("IsRedownload")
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
