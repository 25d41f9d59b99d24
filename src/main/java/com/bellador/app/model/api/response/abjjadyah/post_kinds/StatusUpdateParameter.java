/*
 * Gson model holding only the StatusText of a status update's params.
 */
package com.bellador.app.model.api.response.abjjadyah.post_kinds;

import com.google.gson.annotations.SerializedName;

public class StatusUpdateParameter {
    @SerializedName("StatusText")
    public String StatusText;
}
