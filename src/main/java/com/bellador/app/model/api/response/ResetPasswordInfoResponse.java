/*
 * Holds one user name under the JSON key "Username". It starts as an empty string, but the setter
 * also accepts null.
 */
package com.bellador.app.model.api.response;

import com.google.gson.annotations.SerializedName;

public final class ResetPasswordInfoResponse {
    @SerializedName("Username")
    private String userName = "";

    public final String getUserName() {
        return userName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }
}
