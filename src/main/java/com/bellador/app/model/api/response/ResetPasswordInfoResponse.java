package com.bellador.app.model.api.response;

import xr.c_2;

public final class ResetPasswordInfoResponse {
    /**
     * Starts empty, so an unset user name reads as an empty string.
     */
    @c_2("Username")
    private String userName = "";

    public final String getUserName() {
        return userName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }
}
