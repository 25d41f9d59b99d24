/*
 * Holds the single version string that Gson reads from the JSON "version" field.
 */
package com.bellador.app.model.api.response;

import com.google.gson.annotations.SerializedName;

public class CurrentVersionInReview {
    @SerializedName("version")
    public String version;

    public String getVersion() {
        return version;
    }
}
