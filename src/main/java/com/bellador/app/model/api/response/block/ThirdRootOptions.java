package com.bellador.app.model.api.response.block;

import xr.c_2;

/**
 * Every check stays at its Java default unless the constructor enables all of them or a setter
 * runs. Primitives default to false; status objects and boxed flags default to null.
 */
public final class ThirdRootOptions {

    @c_2(value = "checkRootPaths")
    private boolean checkRootPaths;
    @c_2(value = "activateMagiskKiller")
    private boolean activateMagiskKiller;
    @c_2(value = "pMCommandStatus")
    private RootStatus pMCommand;
    @c_2(value = "pMConventionalAPIsStatus")
    private RootStatus pMConventionalAPIs;
    @c_2(value = "pMSundryAPIsStatus")
    private RootStatus pMSundryAPIs;
    @c_2(value = "pMQueryIntentActivitiesStatus")
    private RootStatus pMQueryIntentActivities;
    @c_2(value = "xposedModulesStatus")
    private RootStatus xposedModules;
    /**
     * Boxed Boolean, so the value can be absent. The getter returns null unless enableAll was true
     * or a setter ran.
     */
    @c_2(value = "catchSubstrateAndXposed")
    private Boolean catchSubstrateAndXposed = null;
    @c_2(value = "zygoteCallCount")
    private Boolean zygoteCallCount = null;

    /**
     * With enableAll false nothing is assigned, so every RootStatus getter returns null and
     * callers must check before use.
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
            // The chained assignment sets both boxed flags to true in one statement.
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
