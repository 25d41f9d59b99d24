/*
 * Fourteen boolean flags keyed by capitalised names such as "LineageOs", "RootRater", "FridaRater"
 * and "AppCloneRater", read into the public shouldDeleteZip field of BlockResponse. The class has
 * only its implicit no-arg constructor, so every flag starts false and a key missing from the
 * payload means false. Each flag has one getter and one setter, and none of them does more than
 * read or write its field.
 */
package com.bellador.app.model.api.response.block;

import com.google.gson.annotations.SerializedName;

public final class ShouldDeleteZips {
    /**
     * LineageOs and BasicRater keep a capital first letter like their keys, while their accessors
     * use the usual getLineageOs and getBasicRater form.
     */
    @SerializedName("LineageOs")
    private boolean LineageOs;

    /**
     * From here on the fields start lowercase while the keys are capitalised, so only the
     * SerializedName values have to match the payload.
     */
    @SerializedName("ThermalRater")
    private boolean thermalRater;

    @SerializedName("InstallSourceRater")
    private boolean installSourceRater;

    @SerializedName("PackageDetector")
    private boolean packageDetector;

    @SerializedName("PackageNameDetector")
    private boolean packageNameDetector;

    @SerializedName("HookingRater")
    private boolean hookingRater;

    @SerializedName("RootRater")
    private boolean rootRater;

    @SerializedName("BasicRater")
    private boolean BasicRater;

    @SerializedName("FridaRater")
    private boolean fridaRater;

    @SerializedName("FileDetector")
    private boolean fileDetector;

    @SerializedName("DebuggerRater")
    private boolean debuggerRater;

    @SerializedName("CopyAppsDetector")
    private boolean copyAppsDetector;

    /**
     * A flag of its own, apart from the secondRootOptions object in BlockResponse.
     */
    @SerializedName("SecondRoot")
    private boolean secondRoot;


    @SerializedName("AppCloneRater")
    private boolean appCloneRater;


    public final boolean getAppCloneRater() {
        return this.appCloneRater;
    }

    public final boolean getBasicRater() {
        return this.BasicRater;
    }

    public final boolean getCopyAppsDetector() {
        return this.copyAppsDetector;
    }

    public final boolean getDebuggerRater() {
        return this.debuggerRater;
    }

    public final boolean getFileDetector() {
        return this.fileDetector;
    }

    public final boolean getFridaRater() {
        return this.fridaRater;
    }

    public final boolean getHookingRater() {
        return this.hookingRater;
    }

    public final boolean getInstallSourceRater() {
        return this.installSourceRater;
    }

    /**
     * BlockResponse also has a shouldEnableLineageOs flag under a different key; the two are read
     * and stored independently.
     */
    public final boolean getLineageOs() {
        return this.LineageOs;
    }

    public final boolean getPackageDetector() {
        return this.packageDetector;
    }

    public final boolean getPackageNameDetector() {
        return this.packageNameDetector;
    }

    public final boolean getRootRater() {
        return this.rootRater;
    }

    public final boolean getSecondRoot() {
        return this.secondRoot;
    }

    public final boolean getThermalRater() {
        return this.thermalRater;
    }

    public final void setAppCloneRater(boolean appCloneRater) {
        this.appCloneRater = appCloneRater;
    }

    /**
     * The parameter differs from the capitalised field BasicRater only in case; this method writes
     * that field.
     */
    public final void setBasicRater(boolean basicRater) {
        this.BasicRater = basicRater;
    }

    public final void setCopyAppsDetector(boolean copyAppsDetector) {
        this.copyAppsDetector = copyAppsDetector;
    }

    public final void setDebuggerRater(boolean debuggerRater) {
        this.debuggerRater = debuggerRater;
    }

    public final void setFileDetector(boolean fileDetector) {
        this.fileDetector = fileDetector;
    }

    public final void setFridaRater(boolean fridaRater) {
        this.fridaRater = fridaRater;
    }

    public final void setHookingRater(boolean hookingRater) {
        this.hookingRater = hookingRater;
    }

    public final void setInstallSourceRater(boolean installSourceRater) {
        this.installSourceRater = installSourceRater;
    }

    public final void setLineageOs(boolean lineageOs) {
        this.LineageOs = lineageOs;
    }

    public final void setPackageDetector(boolean packageDetector) {
        this.packageDetector = packageDetector;
    }

    public final void setPackageNameDetector(boolean packageNameDetector) {
        this.packageNameDetector = packageNameDetector;
    }

    public final void setRootRater(boolean rootRater) {
        this.rootRater = rootRater;
    }

    public final void setSecondRoot(boolean secondRoot) {
        this.secondRoot = secondRoot;
    }

    public final void setThermalRater(boolean thermalRater) {
        this.thermalRater = thermalRater;
    }
}
