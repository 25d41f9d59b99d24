/*
 * Sixteen boolean switches for a second set of root and tampering checks, read from snake-case
 * keys such as "test_keys", "permissive_selinux" and "xposed". Field names equal their keys, and
 * every field has a getter and setter built from that name, such as getSu_binary. The constructor
 * sets all sixteen to true or leaves them false. BlockResponse holds this under
 * "secondRootOptions" next to the ten-switch RootOptions; similar names in the two classes are
 * still separate fields read from different keys.
 */
package com.bellador.app.model.api.response.block;

import com.google.gson.annotations.SerializedName;

public final class SecondRootOptions {
    @SerializedName("test_keys")
    private boolean test_keys;

    @SerializedName("dev_keys")
    private boolean dev_keys;

    @SerializedName("non_release_keys")
    private boolean non_release_keys;

    /**
     * The four dangerous_props switches are independent fields, so a payload must set each one to
     * turn it on.
     */
    @SerializedName("dangerous_props_secure")
    private boolean dangerous_props_secure;

    @SerializedName("dangerous_props_adb_root")
    private boolean dangerous_props_adb_root;

    @SerializedName("dangerous_props_os_sys")
    private boolean dangerous_props_os_sys;

    @SerializedName("dangerous_props_debuggable")
    private boolean dangerous_props_debuggable;

    @SerializedName("permissive_selinux")
    private boolean permissive_selinux;

    /**
     * su_exists and su_binary are two switches from two keys, apart from the checkSuExists and
     * checkForSuBinary switches in RootOptions.
     */
    @SerializedName("su_exists")
    private boolean su_exists;

    @SerializedName("superuser_apk")
    private boolean superuser_apk;

    @SerializedName("su_binary")
    private boolean su_binary;

    @SerializedName("busybox_binary")
    private boolean busybox_binary;

    @SerializedName("xposed")
    private boolean xposed;

    @SerializedName("resetprop")
    private boolean resetprop;

    /**
     * Key, field and accessors keep the spelling "permition"; a payload key spelled "permission"
     * would leave this false.
     */
    @SerializedName("wrong_path_permition")
    private boolean wrong_path_permition;

    /**
     * Separate from the top-level enable_hooking_detection flag in BlockResponse, which is read
     * from its own key.
     */
    @SerializedName("hooks")
    private boolean hooks;

    /**
     * enableAll true sets each of the sixteen fields; false leaves Java's default of false. As
     * with RootOptions, Gson may skip this constructor because there is no no-arg one, so
     * enableAll only affects instances built in code.
     */
    public SecondRootOptions(boolean enableAll) {
        super();
        if(enableAll) {
            this.test_keys = true;
            this.dev_keys = true;
            this.non_release_keys = true;
            this.dangerous_props_secure = true;
            this.dangerous_props_adb_root = true;
            this.dangerous_props_os_sys = true;
            this.dangerous_props_debuggable = true;
            this.permissive_selinux = true;
            this.su_exists = true;
            this.superuser_apk = true;
            this.su_binary = true;
            this.busybox_binary = true;
            this.xposed = true;
            this.resetprop = true;
            this.wrong_path_permition = true;
            this.hooks = true;
        }
    }

    /**
     * Getters return the stored primitive, so a key missing from the payload reads as false.
     */
    public final boolean getBusybox_binary() {
        return this.busybox_binary;
    }

    public final boolean getDangerous_props_adb_root() {
        return this.dangerous_props_adb_root;
    }

    public final boolean getDangerous_props_debuggable() {
        return this.dangerous_props_debuggable;
    }

    public final boolean getDangerous_props_os_sys() {
        return this.dangerous_props_os_sys;
    }

    public final boolean getDangerous_props_secure() {
        return this.dangerous_props_secure;
    }

    public final boolean getDev_keys() {
        return this.dev_keys;
    }

    public final boolean getHooks() {
        return this.hooks;
    }

    public final boolean getNon_release_keys() {
        return this.non_release_keys;
    }

    public final boolean getPermissive_selinux() {
        return this.permissive_selinux;
    }

    public final boolean getResetprop() {
        return this.resetprop;
    }

    public final boolean getSu_binary() {
        return this.su_binary;
    }

    public final boolean getSu_exists() {
        return this.su_exists;
    }

    public final boolean getSuperuser_apk() {
        return this.superuser_apk;
    }

    public final boolean getTest_keys() {
        return this.test_keys;
    }

    public final boolean getWrong_path_permition() {
        return this.wrong_path_permition;
    }

    public final boolean getXposed() {
        return this.xposed;
    }

    /**
     * Setters overwrite one switch each, with no check or side effect.
     */
    public final void setBusybox_binary(boolean busybox_binary) {
        this.busybox_binary = busybox_binary;
    }

    public final void setDangerous_props_adb_root(boolean dangerous_props_adb_root) {
        this.dangerous_props_adb_root = dangerous_props_adb_root;
    }

    public final void setDangerous_props_debuggable(boolean dangerous_props_debuggable) {
        this.dangerous_props_debuggable = dangerous_props_debuggable;
    }

    public final void setDangerous_props_os_sys(boolean dangerous_props_os_sys) {
        this.dangerous_props_os_sys = dangerous_props_os_sys;
    }

    public final void setDangerous_props_secure(boolean dangerous_props_secure) {
        this.dangerous_props_secure = dangerous_props_secure;
    }

    public final void setDev_keys(boolean dev_keys) {
        this.dev_keys = dev_keys;
    }

    public final void setHooks(boolean hooks) {
        this.hooks = hooks;
    }

    public final void setNon_release_keys(boolean non_release_keys) {
        this.non_release_keys = non_release_keys;
    }

    public final void setPermissive_selinux(boolean permissive_selinux) {
        this.permissive_selinux = permissive_selinux;
    }

    public final void setResetprop(boolean resetprop) {
        this.resetprop = resetprop;
    }

    public final void setSu_binary(boolean su_binary) {
        this.su_binary = su_binary;
    }

    public final void setSu_exists(boolean su_exists) {
        this.su_exists = su_exists;
    }

    public final void setSuperuser_apk(boolean superuser_apk) {
        this.superuser_apk = superuser_apk;
    }

    public final void setTest_keys(boolean test_keys) {
        this.test_keys = test_keys;
    }

    public final void setWrong_path_permition(boolean wrong_path_permition) {
        this.wrong_path_permition = wrong_path_permition;
    }

    public final void setXposed(boolean xposed) {
        this.xposed = xposed;
    }
}
