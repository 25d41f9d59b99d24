/*
 * Record of one device check: the name to check against, the item to block and how detection is
 * done, all strings from matching JSON keys. The constructor passes each argument to
 * Intrinsics.checkParameterNotNull with its name before storing it, and both setters do the same
 * with their new value. Only blockItem and detectionBy have setters; nameOfCheckAgainst is final
 * and fixed at construction.
 */
package com.bellador.app.model.api.response.block;

import runtime.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DeviceCheck {
    @SerializedName("nameOfCheckAgainst")
    private final String nameOfCheckAgainst;

    @SerializedName("blockItem")
    private String blockItem;

    @SerializedName("detectionBy")
    private String detectionBy;

    public DeviceCheck(String nameOfCheckAgainst, String blockItem, String detectionBy) {
        super();
        Intrinsics.checkParameterNotNull(nameOfCheckAgainst, "nameOfCheckAgainst");
        Intrinsics.checkParameterNotNull(blockItem, "blockItem");
        Intrinsics.checkParameterNotNull(detectionBy, "detectionBy");
        this.nameOfCheckAgainst = nameOfCheckAgainst;
        this.blockItem = blockItem;
        this.detectionBy = detectionBy;
    }

    public final String getBlockItem() {
        return this.blockItem;
    }

    public final String getDetectionBy() {
        return this.detectionBy;
    }

    public final String getNameOfCheckAgainst() {
        return this.nameOfCheckAgainst;
    }

    public final void setBlockItem(String blockItem) {
        Intrinsics.checkParameterNotNull(blockItem, "<set-?>");
        this.blockItem = blockItem;
    }

    public final void setDetectionBy(String detectionBy) {
        Intrinsics.checkParameterNotNull(detectionBy, "<set-?>");
        this.detectionBy = detectionBy;
    }
}
