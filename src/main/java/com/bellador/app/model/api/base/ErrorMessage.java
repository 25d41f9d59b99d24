/*
 * A Gson model of a message with "ar" and "en" text fields; only the "ar" text has an accessor.
 */
package com.bellador.app.model.api.base;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ErrorMessage implements Serializable {
    @SerializedName("ar")
    private String ar;
    @SerializedName("en")
    private String en;

    public String ar() {
        return this.ar;
    }
}
