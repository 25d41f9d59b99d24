/*
 * Holds a set of on/off check switches that Gson fills from JSON through the SerializedName keys,
 * five of which carry a RootStatus instead of a plain flag. The constructor either leaves every
 * field at its default or, when given true, turns every check on, and the setters change single
 * checks afterwards. Two switches are boxed Booleans that start as null, so a caller can tell "not
 * set" apart from false.
 */
package com.bellador.app.model.api.response.block;

import com.google.gson.annotations.SerializedName;

public final class ThirdRootOptions {

    @SerializedName(value = "checkRootPaths")
    private boolean checkRootPaths;
    @SerializedName(value = "activateMagiskKiller")
    private boolean activateMagiskKiller;
    @SerializedName(value = "pMCommandStatus")
    private RootStatus pMCommand;
    @SerializedName(value = "pMConventionalAPIsStatus")
    private RootStatus pMConventionalAPIs;
    @SerializedName(value = "pMSundryAPIsStatus")
    private RootStatus pMSundryAPIs;
    @SerializedName(value = "pMQueryIntentActivitiesStatus")
    private RootStatus pMQueryIntentActivities;
    @SerializedName(value = "xposedModulesStatus")
    private RootStatus xposedModules;
    @SerializedName(value = "catchSubstrateAndXposed")
    private Boolean catchSubstrateAndXposed = null;
    @SerializedName(value = "zygoteCallCount")
    private Boolean zygoteCallCount = null;

    /**
     * With enableAll false no field is touched: both primitive flags stay false, the five
     * RootStatus fields stay null and the two Boolean fields stay null. With true, every check is
     * on and each RootStatus is built from true and the text "found".
     */
    public ThirdRootOptions(boolean enableAll) {
        if (enableAll) {
            checkRootPaths = true;
            activateMagiskKiller = true;
            pMCommand = new RootStatus(true, "found");
            pMConventionalAPIs = new RootStatus(true, "found");
            pMSundryAPIs = new RootStatus(true, "found");
            pMQueryIntentActivities = new RootStatus(true, "found");
            xposedModules = new RootStatus(true, "found");
            // Chained assignment: catchSubstrateAndXposed is set to true first, and that same
            // value is then stored in zygoteCallCount.
            zygoteCallCount = catchSubstrateAndXposed = true;
        }
    }

    public final boolean getActivateMagiskKiller() {
        return this.activateMagiskKiller;
    }

    public final Boolean getCatchSubstrateAndXposed() {
        return this.catchSubstrateAndXposed;
    }

    public final boolean getCheckRootPaths() {
        return this.checkRootPaths;
    }

    public final RootStatus getPMCommand() {
        return this.pMCommand;
    }

    public final RootStatus getPMConventionalAPIs() {
        return this.pMConventionalAPIs;
    }

    public final RootStatus getPMQueryIntentActivities() {
        return this.pMQueryIntentActivities;
    }

    public final RootStatus getPMSundryAPIs() {
        return this.pMSundryAPIs;
    }

    public final RootStatus getXposedModules() {
        return this.xposedModules;
    }

    public final Boolean getZygoteCallCount() {
        return this.zygoteCallCount;
    }

    public final void setActivateMagiskKiller(boolean activateMagiskKiller) {
        this.activateMagiskKiller = activateMagiskKiller;
    }

    public final void setCatchSubstrateAndXposed(Boolean catchSubstrateAndXposed) {
        this.catchSubstrateAndXposed = catchSubstrateAndXposed;
    }

    public final void setCheckRootPaths(boolean checkRootPaths) {
        this.checkRootPaths = checkRootPaths;
    }

    public final void setPMCommand(RootStatus rootStatus) {
        this.pMCommand = rootStatus;
    }

    public final void setPMConventionalAPIs(RootStatus rootStatus) {
        this.pMConventionalAPIs = rootStatus;
    }

    public final void setPMQueryIntentActivities(RootStatus rootStatus) {
        this.pMQueryIntentActivities = rootStatus;
    }

    public final void setPMSundryAPIs(RootStatus rootStatus) {
        this.pMSundryAPIs = rootStatus;
    }

    public final void setXposedModules(RootStatus rootStatus) {
        this.xposedModules = rootStatus;
    }

    public final void setZygoteCallCount(Boolean zygoteCallCount) {
        this.zygoteCallCount = zygoteCallCount;
    }
}
