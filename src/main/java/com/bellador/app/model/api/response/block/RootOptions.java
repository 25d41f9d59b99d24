/*
 * Ten boolean switches for root-related checks, each bound to a JSON key through SerializedName
 * and exposed by a getter and a setter. The only constructor takes enableAll and either turns
 * every switch on or leaves all of them false. BlockResponse holds one instance under the
 * "rootOptions" key.
 */
package com.bellador.app.model.api.response.block;

import com.google.gson.annotations.SerializedName;

public final class RootOptions {
    @SerializedName("detectRootManagementApps")
    private boolean detectRootManagementApps;

    @SerializedName("detectPotentiallyDangerousApps")
    private boolean detectPotentiallyDangerousApps;

    @SerializedName("checkForSuBinary")
    private boolean checkForSuBinary;

    @SerializedName("checkForDangerousProps")
    private boolean checkForDangerousProps;

    @SerializedName("checkForRWPaths")
    private boolean checkForRWPaths;

    /**
     * Separate from checkForSuBinary above; the two are read from different keys and can be set
     * independently.
     */
    @SerializedName("checkSuExists")
    private boolean checkSuExists;

    @SerializedName("checkForRootNative")
    private boolean checkForRootNative;

    @SerializedName("checkForMagiskBinary")
    private boolean checkForMagiskBinary;

    @SerializedName("canWriteToSystem")
    private boolean canWriteToSystem;

    /**
     * The key keeps the capital T in "canExecuteRooTCommand", and the payload must spell it the
     * same way or this stays false.
     */
    @SerializedName("canExecuteRooTCommand")
    private boolean canExecuteRooTCommand;

    /**
     * enableAll true sets all ten fields; false relies on Java's default of false, so the
     * constructor never gives a mixed state. With no no-arg constructor, Gson may create this
     * class from JSON without running it, in which case enableAll plays no part and each missing
     * key stays false.
     */
    public RootOptions(boolean enableAll) {
        super();
        if(enableAll) {
            this.detectRootManagementApps = true;
            this.detectPotentiallyDangerousApps = true;
            this.checkForSuBinary = true;
            this.checkForDangerousProps = true;
            this.checkForRWPaths = true;
            this.checkSuExists = true;
            this.checkForRootNative = true;
            this.checkForMagiskBinary = true;
            this.canWriteToSystem = true;
            this.canExecuteRooTCommand = true;
        }
    }

    public final boolean getCanExecuteRooTCommand() {
        return this.canExecuteRooTCommand;
    }

    public final boolean getCanWriteToSystem() {
        return this.canWriteToSystem;
    }

    public final boolean getCheckForDangerousProps() {
        return this.checkForDangerousProps;
    }

    public final boolean getCheckForMagiskBinary() {
        return this.checkForMagiskBinary;
    }

    public final boolean getCheckForRWPaths() {
        return this.checkForRWPaths;
    }

    public final boolean getCheckForRootNative() {
        return this.checkForRootNative;
    }

    public final boolean getCheckForSuBinary() {
        return this.checkForSuBinary;
    }

    public final boolean getCheckSuExists() {
        return this.checkSuExists;
    }

    public final boolean getDetectPotentiallyDangerousApps() {
        return this.detectPotentiallyDangerousApps;
    }

    public final boolean getDetectRootManagementApps() {
        return this.detectRootManagementApps;
    }

    /**
     * Each setter overwrites one switch only, so an instance started all on or all off can then be
     * adjusted check by check.
     */
    public final void setCanExecuteRooTCommand(boolean canExecuteRooTCommand) {
        this.canExecuteRooTCommand = canExecuteRooTCommand;
    }

    public final void setCanWriteToSystem(boolean canWriteToSystem) {
        this.canWriteToSystem = canWriteToSystem;
    }

    public final void setCheckForDangerousProps(boolean checkForDangerousProps) {
        this.checkForDangerousProps = checkForDangerousProps;
    }

    public final void setCheckForMagiskBinary(boolean checkForMagiskBinary) {
        this.checkForMagiskBinary = checkForMagiskBinary;
    }

    public final void setCheckForRWPaths(boolean checkForRWPaths) {
        this.checkForRWPaths = checkForRWPaths;
    }

    public final void setCheckForRootNative(boolean checkForRootNative) {
        this.checkForRootNative = checkForRootNative;
    }

    public final void setCheckForSuBinary(boolean checkForSuBinary) {
        this.checkForSuBinary = checkForSuBinary;
    }

    public final void setCheckSuExists(boolean checkSuExists) {
        this.checkSuExists = checkSuExists;
    }

    public final void setDetectPotentiallyDangerousApps(boolean detectPotentiallyDangerousApps) {
        this.detectPotentiallyDangerousApps = detectPotentiallyDangerousApps;
    }

    public final void setDetectRootManagementApps(boolean detectRootManagementApps) {
        this.detectRootManagementApps = detectRootManagementApps;
    }
}
