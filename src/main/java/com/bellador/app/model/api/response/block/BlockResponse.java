/*
 * Gson-mapped root of a configuration response. It carries top-level on/off flags for single
 * checks, string lists, and nested objects for package detection, emulator checks and files,
 * accessibility apps, delete-zip flags and three sets of root options. Each field is bound to the
 * JSON key in its SerializedName, which can differ from the field name, as with the debugger flag.
 * Getters return the stored references, so callers share the same list objects. Absent boolean
 * keys read as false and absent object and list keys as null, except deviceBlocks and emailBlocks,
 * which start as empty lists.
 */
package com.bellador.app.model.api.response.block;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class BlockResponse {

    /**
     * Read from the "_v2" key, not from a key matching the field name; changing the key here
     * changes which server value fills this flag.
     */
    @SerializedName("enable_debugger_detection_v2")
    boolean enable_debugger_detection;
    @SerializedName("packagesDetection")
    PackagesDetection packagesDetection;
    @SerializedName("allowedInstallSources")
    ArrayList<String> allowedInstallSources;
    /**
     * Initialised so a response without this key gives an empty list instead of null;
     * allowedInstallSources and the other lists have no such default.
     */
    @SerializedName("device_blocks")
    ArrayList<String> deviceBlocks = new ArrayList<>();
    @SerializedName("email_blocks")
    ArrayList<String> emailBlocks = new ArrayList<>();
    @SerializedName("emulatorDeviceCheck")
    ArrayList<EmulatorCheck> emulatorChecks;

    @SerializedName("emulatorFiles")
    ArrayList<EmaulatorFiles> emulatorFiles;

    @SerializedName("accessibilityApps")
    AccessibilityApps accessibilityApps;

    /**
     * Public like enable_frida_detection, so it can be read or replaced directly as well as
     * through its getter.
     */
    @SerializedName("shouldDeleteZip")
    public ShouldDeleteZips shouldDeleteZip;
    @SerializedName("rootOptions")
    RootOptions rootOptions;

    @SerializedName("secondRootOptions")
    SecondRootOptions secondRootOptions;

    @SerializedName("thirdRootOptions")
    ThirdRootOptions thirdRootOptions;


    @SerializedName("enable_hooking_detection")
    boolean enable_hooking_detection;

    @SerializedName("shouldEnableLineageOs")
    boolean shouldEnableLineageOs;

    @SerializedName("enable_tracer_pid_debug_detection")
    boolean enable_tracer_pid_debug_detection;

    @SerializedName("enable_frida_detection")
    public boolean enable_frida_detection;

    @SerializedName("enable_multi_account_detection")
    boolean enable_multi_account_detection;

    /**
     * Boxes the primitive field, so the result is never null; a missing key yields false.
     */
    public Boolean getEnable_debugger_detection() {
        return enable_debugger_detection;
    }

    public PackagesDetection getPackagesDetection() {
        return packagesDetection;
    }

    public ArrayList<String> getAllowedInstallSources() {
        return allowedInstallSources;
    }

    public ArrayList<String> getDeviceBlocks() {
        return deviceBlocks;
    }

    public ArrayList<String> getEmailBlocks() {
        return emailBlocks;
    }

    public AccessibilityApps getAccessibilityApps() {
        return accessibilityApps;
    }
    public ShouldDeleteZips getShouldDeleteZip() {
        return shouldDeleteZip;
    }

    public SecondRootOptions getSecondRootOptions() {
        return secondRootOptions;
    }

    public ThirdRootOptions getThirdRootOptions() {
        return thirdRootOptions;
    }


    public ArrayList<EmaulatorFiles> getEmulatorFiles() {
        return emulatorFiles;
    }

    public ArrayList<EmulatorCheck> getEmulatorChecks() {
        return emulatorChecks;
    }

    /**
     * Also boxes a primitive, so callers may unbox the result without a null check.
     */
    public Boolean getEnable_hooking_detection() {
        return enable_hooking_detection;
    }

    public boolean isShouldEnableLineageOs() {
        return shouldEnableLineageOs;
    }

    public boolean isEnable_tracer_pid_debug_detection() {
        return enable_tracer_pid_debug_detection;
    }

    /**
     * Named unlike the field and its key, but reads enable_frida_detection.
     */
    public boolean isFridaDetectionEnabled() {
        return enable_frida_detection;
    }

    public boolean isEnable_multi_account_detection() {
        return enable_multi_account_detection;
    }

    public RootOptions getRootOptions() {
        return rootOptions;
    }
}
