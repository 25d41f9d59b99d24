/*
 * Reports e-book reading progress by edition as a percentage, with a device id and a sample flag,
 * keyed in camelCase unlike the other library requests.
 */
package com.bellador.app.model.api.request.library;

import com.google.gson.annotations.SerializedName;

public final class OldUpdateEBookReadingProgressRequest {
    @SerializedName("editionId")
    private Long editionId;

    @SerializedName("percentage")
    private Double percentage;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("isSample")
    private boolean isSample;

    /**
     * The primitive percentage is boxed into the Double field, so it is never null here, while
     * editionId and deviceId may arrive null.
     */
    public OldUpdateEBookReadingProgressRequest(Long editionId, double percentage, String deviceId, boolean isSample) {
        this.editionId = editionId;
        this.percentage = percentage;
        this.deviceId = deviceId;
        this.isSample = isSample;
    }
}
