/*
 * Describes one emulator check: a flag for whether meeting one condition suffices, an integer
 * reduceBy, a list of DeviceCheck entries and a single OneCheck. Besides the Gson-mapped fields
 * and accessors, toString writes the OneCheck back out as JSON-like text, with changeToRegular
 * turning a "Build.X" check name into a lowercase key. toString needs oneCheck to be set. reduceBy
 * and listOfBlocks are final and have no setters.
 */
package com.bellador.app.model.api.response.block;

import j3.BindingUtils;

import a0.ComponentHelper;

import java.util.ArrayList;

import runtime.Intrinsics;

import com.google.gson.annotations.SerializedName;


import app.session.StringUtils;

public final class EmulatorCheck {
    @SerializedName("shouldMeetOnlyOne")
    private boolean shouldMeetOnlyOne;

    @SerializedName("reduceBy")
    private final int reduceBy;

    @SerializedName("listOfBlocks")
    private final ArrayList<DeviceCheck> listOfBlocks;

    @SerializedName("one_check")
    private OneCheck oneCheck;

    public EmulatorCheck(boolean shouldMeetOnlyOne, int reduceBy, ArrayList<DeviceCheck> listOfBlocks, OneCheck oneCheck) {
        super();
        this.shouldMeetOnlyOne = shouldMeetOnlyOne;
        this.reduceBy = reduceBy;
        this.listOfBlocks = listOfBlocks;
        this.oneCheck = oneCheck;
    }

    /**
     * Maps the eleven listed "Build.X" names to lowercase words, for example "Build.MODEL" to
     * "model". Null or any other string, including an already lowercase "model", gives an empty
     * string.
     */
    private final String changeToRegular(String deviceCheckItemName) {
        if(deviceCheckItemName != null) {
            switch(deviceCheckItemName) {
                case "Build.BOARD":
                    return "board";
                case "Build.BRAND":
                    return "brand";
                case "Build.MODEL":
                    return "model";
                case "Build.FINGERPRINT":
                    return "fingerprint";
                case "Build.PRODUCT":
                    return "product";
                case "Build.BOOTLOADER":
                    return "bootloader";
                case "Build.MANUFACTURER":
                    return "manufacturer";
                case "Build.DEVICE":
                    return "device";
                case "Build.HOST":
                    return "host";
                case "Build.SERIAL":
                    return "serial";
                case "Build.HARDWARE":
                    return "hardware";
                default:
                    break;
            }
        }
        return "";
    }

    public final ArrayList<DeviceCheck> getListOfBlocks() {
        return this.listOfBlocks;
    }

    public final OneCheck getOneCheck() {
        return this.oneCheck;
    }

    public final int getReduceBy() {
        return this.reduceBy;
    }

    public final boolean getShouldMeetOnlyOne() {
        return this.shouldMeetOnlyOne;
    }

    public final void setOneCheck(OneCheck oneCheck) {
        this.oneCheck = oneCheck;
    }

    public final void setShouldMeetOnlyOne(boolean shouldMeetOnlyOne) {
        this.shouldMeetOnlyOne = shouldMeetOnlyOne;
    }

    @Override
    public String toString() {
        // Checked before the loop below dereferences it; once the loop has run, the later null
        // tests on oneCheck cannot see null.
        OneCheck check = this.oneCheck;
        Intrinsics.checkNotNullValue(check);
        String blockItemsJson = "";
        // Each item is wrapped in quotes and followed by a comma, so items a and b give "a","b",
        // and the final comma is removed at the end.
        for (String blockItem : check.getBlockItems()) {
            blockItemsJson = StringUtils.concat(blockItemsJson, "\"", blockItem, "\",");
        }
        OneCheck checkForName = this.oneCheck;
        // name and nameOfCheckAgainst below come out identical. An unmapped check name gives an
        // empty string, so the "name" value then starts with the underscore, as in "_x".
        String name = this.changeToRegular(checkForName == null ? null : checkForName.getNameOfCheckAgainst());
        OneCheck checkForDetection = this.oneCheck;
        String detection = checkForDetection == null ? null : checkForDetection.getDetectionBy();
        boolean meetOnlyOne = this.shouldMeetOnlyOne;
        int reduce = this.reduceBy;
        OneCheck checkForBlockName = this.oneCheck;
        String nameOfCheckAgainst = this.changeToRegular(checkForBlockName == null ? null : checkForBlockName.getNameOfCheckAgainst());
        OneCheck checkForDetectionBy = this.oneCheck;
        Intrinsics.checkNotNullValue(checkForDetectionBy);
        // With nameOfCheckAgainst "Build.MODEL", blockItems a and b, detectionBy "x",
        // shouldMeetOnlyOne true and reduceBy 5, the pieces give
        // {"name":"model_x","shouldMeetOnlyOne":true,"reduceBy":5,"listOfBlocks":{},"one_check":{"nameOfCheckAgainst":"model","blockItems":["a","b"],"detectionBy":"x"}}
        // followed by a comma.
        StringBuilder builder = BindingUtils.newBuilder("\n            {\"name\":\"", name, "_", detection, "\",\"shouldMeetOnlyOne\":");
        builder.append(meetOnlyOne);
        builder.append(",\"reduceBy\":");
        builder.append(reduce);
        // listOfBlocks is always written as an empty object, whatever the field holds.
        builder.append(",\"listOfBlocks\":{},\"one_check\":{\"nameOfCheckAgainst\":\"");
        ComponentHelper.appendAll(builder, nameOfCheckAgainst, "\",\"blockItems\":[", blockItemsJson, "],\"detectionBy\":\"");
        builder.append(checkForDetectionBy.getDetectionBy());
        builder.append("\"}},\n        ");
        // Drop the trailing comma left by the block item loop.
        return Intrinsics.trimIndent(builder.toString()).replace(",]", "]");
    }
}
