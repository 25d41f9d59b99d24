/*
 * Groups a target name, a list of items and a detection method, read from the keys
 * "nameOfCheckAgainst", "blockItems" and "detectionBy". EmulatorCheck.toString reads all three:
 * the name through changeToRegular, each item as a quoted array element, and detectionBy both
 * inside the combined "name" value and on its own. Constructor arguments and setter values go
 * through Intrinsics.checkParameterNotNull before being stored. Only the name is final and has no
 * setter.
 */
package com.bellador.app.model.api.response.block;

import java.util.ArrayList;

import runtime.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class OneCheck {
    @SerializedName("nameOfCheckAgainst")
    private final String nameOfCheckAgainst;

    @SerializedName("blockItems")
    private ArrayList<String> blockItems;

    @SerializedName("detectionBy")
    private String detectionBy;

    public OneCheck(String nameOfCheckAgainst, ArrayList<String> blockItems, String detectionBy) {
        super();
        Intrinsics.checkParameterNotNull(nameOfCheckAgainst, "nameOfCheckAgainst");
        Intrinsics.checkParameterNotNull(blockItems, "blockItems");
        Intrinsics.checkParameterNotNull(detectionBy, "detectionBy");
        this.nameOfCheckAgainst = nameOfCheckAgainst;
        this.blockItems = blockItems;
        this.detectionBy = detectionBy;
    }

    public final ArrayList<String> getBlockItems() {
        return this.blockItems;
    }

    public final String getDetectionBy() {
        return this.detectionBy;
    }

    public final String getNameOfCheckAgainst() {
        return this.nameOfCheckAgainst;
    }

    public final void setBlockItems(ArrayList<String> blockItems) {
        Intrinsics.checkParameterNotNull(blockItems, "<set-?>");
        this.blockItems = blockItems;
    }

    public final void setDetectionBy(String detectionBy) {
        Intrinsics.checkParameterNotNull(detectionBy, "<set-?>");
        this.detectionBy = detectionBy;
    }
}
