/*
 * Immutable Gson body carrying a status text and a member id; with no getters, its values leave
 * the object through Gson's reflective field access.
 */
package com.bellador.app.model.api.request.abjjadayah.add;

import com.google.gson.annotations.SerializedName;

public class AddAbjjadyehRequest {

    @SerializedName(value = "StatusText")
    private final String StatusText;
    @SerializedName(value = "MemberId")
    private final long MemberId;

    public AddAbjjadyehRequest(String statusText, long memberId) {
        StatusText = statusText;
        MemberId = memberId;
    }
}
