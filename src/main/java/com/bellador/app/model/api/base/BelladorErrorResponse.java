/*
 * A Gson model of an error response body that holds the JSON "error" object as an ErrorBody.
 */
package com.bellador.app.model.api.base;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BelladorErrorResponse implements Serializable {
    @SerializedName("error")
    private ErrorBody error;

    public ErrorBody getError() {
        return this.error;
    }
}
