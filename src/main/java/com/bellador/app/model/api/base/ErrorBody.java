/*
 * A Gson model of the "error" object, whose "message" field is read into an ErrorMessage.
 */
package com.bellador.app.model.api.base;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ErrorBody implements Serializable {
    @SerializedName("message")
    private ErrorMessage message;

    public ErrorMessage getMessage() {
        return this.message;
    }
}
