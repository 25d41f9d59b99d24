package com.bellador.app.model.api.request.abjjadayah.add;

import xr.c_2;

/**
 * Immutable status text and member id, with no getters; the text is stored without null or length
 * checks.
 */
public class AddAbjjadyehRequest {

    @c_2(value = "StatusText")
    private final String StatusText;
    @c_2(value = "MemberId")
    private final long MemberId;

    public AddAbjjadyehRequest(String statusText, long memberId) {
        StatusText = statusText;
        MemberId = memberId;
    }
}
