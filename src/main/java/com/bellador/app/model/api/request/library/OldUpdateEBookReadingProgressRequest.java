package com.bellador.app.model.api.request.library;

import xr.c_2;

public final class OldUpdateEBookReadingProgressRequest {
    @c_2("editionId")
    private Long editionId;

    @c_2("percentage")
    private Double percentage;

    @c_2("deviceId")
    private String deviceId;

    @c_2("isSample")
    private boolean isSample;

    /**
     * The double is boxed into a Double, so percentage is never null here; editionId may be.
     */
    public OldUpdateEBookReadingProgressRequest(Long editionId, double percentage, String deviceId, boolean isSample) {
        this.editionId = editionId;
        this.percentage = percentage;
        this.deviceId = deviceId;
        this.isSample = isSample;
    }
}
