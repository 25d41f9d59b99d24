/*
 * Runs one of three root checks as a Rater, chosen by which constructor built it: mode 0 holds a
 * list of apps, mode 1 a SecondRootOptions and mode 2 a RootOptions, all kept in the shared
 * options field and cast back in rate. Mode 0 only gates on a stored preference and then hands
 * context, this and score to an InstallSourceCheck passed to f_2.l. Mode 1 loads a native library
 * once, asks the shared MeatGrinder about each enabled check and gathers reason lines. Mode 2 runs
 * RootDetector helpers, shell commands and file tests per RootOptions flag, plus tests no flag
 * controls. In modes 1 and 2 all reasons go into a single 2-point entry.
 */
package app.emulator;

import android.content.Context;
import android.os.Build;

import com.bellador.app.MainApplication;
import com.bellador.app.MeatGrinder;
import com.bellador.app.model.api.response.block.RootOptions;
import com.bellador.app.model.api.response.block.SecondRootOptions;
import com.scottyab.rootbeer.RootBeerNative;

import app.blocking.Rater;
import app.callbacks3.RiskScore;
import app.checkinfo.CheckInfo;
import app.detection.RootDetector;
import app.errors.ErrorReporter;
import app.prefs.AppPreferences;
import app.rootlists.RootAppLists;
import app.spans.SpanUtils;
import app.startup2.GrinderHolder;

import lx.q_2;

import tw.m_2;

import xw.f_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

public final class RootCheck implements Rater {
    /**
     * 0, 1 or 2 depending on the constructor; rate switches on it, and any value other than 0 or 1
     * takes the RootOptions path.
     */
    public final int mode;
    /**
     * Holds the List, SecondRootOptions or RootOptions that matches mode; rate casts it by mode,
     * so each constructor's pairing must stay in step with the switch in rate.
     */
    public final Object options;
    public final boolean enabled;

    public RootCheck(RootOptions options, boolean enabled) {
        mode = 2;
        this.options = options;
        this.enabled = enabled;
    }

    public RootCheck(List<String> targetApps, boolean enabled) {
        mode = 0;
        this.options = targetApps;
        this.enabled = enabled;
    }

    public RootCheck(SecondRootOptions options, boolean enabled) {
        mode = 1;
        this.options = options;
        this.enabled = enabled;
    }

    @Override // app.blocking.Rater
    public final boolean isTriggered() {
        // Every case returns the same flag, so mode never affects whether the check runs.
        switch(mode) {
            case 0:
                return this.enabled;
            case 1:
                return this.enabled;
            default:
                return this.enabled;
        }
    }

    @Override // app.blocking.Rater
    public final void rate(Context context, RiskScore score) {
        switch(mode) {
            case 0:
                try {
                    AppPreferences appPreferences = AppPreferences.instance;
                    Context context2 = MainApplication.appContext;
                    m_2.f(context2);
                    // Only runs once the stored review version code is above 1062
                    if (appPreferences.getInt(context2, "version_code_in_review", 1062) <= 1062) {
                        return;
                    }
                } catch (Exception e) {
                    ErrorReporter.reportException(e);
                    return;
                }
                // The rest of the check runs inside InstallSourceCheck, which gets this and score,
                // so any scoring for mode 0 happens there and not in this method.
                f_2.l(new InstallSourceCheck(context, this, score, null));
                return;
            case 1: {
                MeatGrinder grinder = GrinderHolder.grinder;
                SecondRootOptions secondOptions = (SecondRootOptions) this.options;
                String reasons;
                // MeatGrinder.libraryLoaded is static and shared by every instance, so the load is
                // tried on each call until it first succeeds and never again after that; a failed
                // load leaves the flag false.
                if (!MeatGrinder.libraryLoaded) {
                    try {
                        System.loadLibrary("native-lib");
                        MeatGrinder.libraryLoaded = true;
                    } catch (UnsatisfiedLinkError ignored) {
                    }
                }
                if (!MeatGrinder.libraryLoaded) {
                    // Without the native library, mode 1 reports nothing at all, not even a
                    // partial reason.
                    reasons = "";
                } else {
                    ArrayList<CheckInfo> checks = new ArrayList<>();
                    // The thirteen codes pair one-to-one with the switch cases below; a code added
                    // here without a matching case falls to default and is ignored.
                    Integer[] checkTypes = {10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 110, 120, 130};
                    for (int i = 0; i < checkTypes.length; i++) {
                        int type = checkTypes[i];
                        CheckInfo info = new CheckInfo();
                        info.state = null;
                        info.typeCheck = type;
                        checks.add(info);
                    }
                    // Each detected reason is appended on its own line after this prefix, for
                    // example "Rooted : \nTest keys are found" when only the test-keys check
                    // fires.
                    StringBuilder rootReasons = new StringBuilder("Rooted : ");
                    for (CheckInfo info : checks) {
                        switch (info.typeCheck) {
                            case 10:
                                // Because && short-circuits, the grinder is queried only for
                                // options that are enabled; a disabled option never calls into the
                                // native check.
                                if (secondOptions.getTest_keys() && grinder.isDetectedTestKeys()) {
                                    rootReasons.append("\nTest keys are found");
                                }
                                continue;
                            case 20:
                                if (secondOptions.getDev_keys() && grinder.isDetectedDevKeys()) {
                                    rootReasons.append("\n developer keys are found");
                                }
                                continue;
                            case 30:
                                if (secondOptions.getNon_release_keys() && grinder.isNotFoundReleaseKeys()) {
                                    rootReasons.append("\n nonrelease keys are found");
                                }
                                continue;
                            case 40:
                                // Code 40 covers four separate property checks, each appending its
                                // own line, so up to four lines can come from this one case.
                                if (secondOptions.getDangerous_props_debuggable()
                                        && grinder.isFoundDangerousPropsDebuggable()) {
                                    rootReasons.append("\n dangerous properties Debuggable");
                                }
                                if (secondOptions.getDangerous_props_secure()
                                        && grinder.isFoundDangerousPropsSecure()) {
                                    rootReasons.append("\n dangerous properties Not Secure");
                                }
                                if (secondOptions.getDangerous_props_os_sys()
                                        && grinder.isFoundDangerousPropsOsInitd()) {
                                    rootReasons.append("\n dangerous properties OsInitd");
                                }
                                if (secondOptions.getDangerous_props_adb_root()
                                        && grinder.isFoundDangerousPropsAdbRoot()) {
                                    rootReasons.append("\n dangerous properties Adb Root");
                                }
                                continue;
                            case 50:
                                if (secondOptions.getPermissive_selinux() && grinder.isPermissiveSelinux()) {
                                    rootReasons.append("\n permissionse selinux are found");
                                }
                                continue;
                            case 60:
                                if (secondOptions.getSu_exists() && grinder.isSuExists()) {
                                    rootReasons.append("\n su exists are found");
                                }
                                continue;
                            case 70:
                                if (secondOptions.getSuperuser_apk() && grinder.isAccessedSuperuserApk()) {
                                    rootReasons.append("\n super user apk are found");
                                }
                                continue;
                            case 80:
                                if (secondOptions.getSu_binary() && grinder.isFoundSuBinary()) {
                                    rootReasons.append("\n binary su are found");
                                }
                                continue;
                            case 90:
                                if (secondOptions.getBusybox_binary() && grinder.isFoundBusyboxBinary()) {
                                    rootReasons.append("\n busybox binary found");
                                }
                                continue;
                            case 100:
                                if (secondOptions.getXposed() && grinder.isFoundXposed()) {
                                    rootReasons.append("\n xposed found");
                                }
                                continue;
                            case 110:
                                if (secondOptions.getResetprop() && grinder.isFoundResetprop()) {
                                    rootReasons.append("\n RESETPROP found");
                                }
                                continue;
                            case 120:
                                if (secondOptions.getWrong_path_permition()
                                        && grinder.isFoundWrongPathPermission()) {
                                    rootReasons.append("\n wrong path permition found");
                                }
                                continue;
                            case 130:
                                if (secondOptions.getHooks() && grinder.isFoundHooks()) {
                                    rootReasons.append("\n hook is found");
                                }
                                continue;
                            default:
                                continue;
                        }
                    }
                    // Nothing was appended after the prefix: report no reasons
                    reasons = (m_2.c(rootReasons.toString(), "Rooted : ") ? new StringBuilder() : rootReasons).toString();
                }
                // An empty string means either the library did not load or no enabled check fired;
                // in both cases no entry is added.
                if (reasons.length() > 0) {
                    score.add(this, 2, reasons);
                }
                return;
            }
            default: {
                RootDetector rootDetector = new RootDetector(context);
                // Held as Object and cast to String where used; it is the binary name passed to
                // checkBinary and which, and appended to each native search path.
                Object obj = rootDetector.suName;
                StringBuilder rootReasons = new StringBuilder();
                if (((RootOptions) this.options).getDetectRootManagementApps()) {
                    // Each block below appends its reason, ending in a newline, only when the
                    // helper returns a non-empty string.
                    String rootedApps = rootDetector.findApps(new ArrayList(Arrays.asList(RootAppLists.managementApps)));
                    if (rootedApps.length() > 0) {
                        rootReasons.append("Rooted : Root management apps : " + rootedApps);
                        rootReasons.append("\n");
                    }
                }
                if (((RootOptions) this.options).getDetectPotentiallyDangerousApps()) {
                    List potentialDangerousAppsList = new ArrayList();
                    potentialDangerousAppsList.addAll(Arrays.asList(RootAppLists.dangerousApps));
                    String potentialDangerousApps = rootDetector.findApps(potentialDangerousAppsList);
                    if (potentialDangerousApps.length() > 0) {
                        rootReasons.append("Rooted : has dangerous apps : " + potentialDangerousApps);
                        rootReasons.append("\n");
                    }
                }
                if (((RootOptions) this.options).getCheckForSuBinary()) {
                    String suBinaryResult = RootDetector.checkBinary((String) obj);
                    if (suBinaryResult.length() > 0) {
                        rootReasons.append("Rooted : has binary su " + suBinaryResult);
                        rootReasons.append("\n");
                    }
                }
                if (((RootOptions) this.options).getCheckForDangerousProps()) {
                    StringBuilder badProps = new StringBuilder();
                    // A property is flagged when one getprop line contains both its key and the
                    // bracketed bad value: a line "[ro.debuggable]: [1]" contains "ro.debuggable"
                    // and "[1]" and yields "ro.debuggable = [1] detected!".
                    HashMap<String, String> dangerousProps = new HashMap<>();
                    dangerousProps.put("ro.debuggable", "1");
                    dangerousProps.put("ro.secure", "0");
                    String[] lines;
                    Process process = null;
                    try {
                        process = Runtime.getRuntime().exec("getprop");
                        InputStream inputStream = process.getInputStream();
                        if (inputStream != null) {
                            // The \A delimiter makes next return the whole output as one token,
                            // which is then split into lines; empty output throws
                            // NoSuchElementException, handled like a failed command by leaving
                            // lines null.
                            lines = new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
                        } else {
                            lines = null;
                        }
                    } catch (IOException | NoSuchElementException e) {
                        e.printStackTrace();
                        lines = null;
                    } finally {
                        if (process != null) {
                            process.destroy();
                        }
                    }
                    String dangerousProbsResult;
                    // With null lines badProps is still empty, so this probe contributes nothing.
                    if (lines == null) {
                        dangerousProbsResult = badProps.toString();
                    } else {
                        for (String line : lines) {
                            for (String key : dangerousProps.keySet()) {
                                if (line.contains(key)) {
                                    String badValue = "[" + dangerousProps.get(key) + "]";
                                    if (line.contains(badValue)) {
                                        // Matches from several lines are concatenated with no
                                        // separator between them.
                                        badProps.append(key).append(" = ").append(badValue).append(" detected!");
                                    }
                                }
                            }
                        }
                        dangerousProbsResult = badProps.toString();
                    }
                    if (dangerousProbsResult.length() > 0) {
                        rootReasons.append("Rooted : has dangerous probs " + dangerousProbsResult);
                        rootReasons.append("\n");
                    }
                }
                if (((RootOptions) this.options).getCheckForRWPaths()) {
                    StringBuilder rwPaths = new StringBuilder();
                    String[] lines;
                    Process process = null;
                    try {
                        process = Runtime.getRuntime().exec("mount");
                        InputStream inputStream = process.getInputStream();
                        if (inputStream != null) {
                            lines = new Scanner(inputStream).useDelimiter("\\A").next().split("\n");
                        } else {
                            lines = null;
                        }
                    } catch (IOException | NoSuchElementException e) {
                        lines = null;
                    } finally {
                        if (process != null) {
                            process.destroy();
                        }
                    }
                    String rwPathsResult;
                    if (lines == null) {
                        rwPathsResult = rwPaths.toString();
                    } else {
                        int sdkVersion = Build.VERSION.SDK_INT;
                        for (String line : lines) {
                            // Fields are split on single spaces; the positions of the mount point
                            // and its options depend on the API level.
                            String[] args = line.split(" ");
                            // Mount lines have at least 4 fields up to API 23 and 6 fields above it
                            if ((sdkVersion > 23 || args.length >= 4) && (sdkVersion <= 23 || args.length >= 6)) {
                                String mountPoint;
                                String mountOptions;
                                // For example, above API 23 the line "/dev/block/dm-0 on /system
                                // type ext4 (ro,seclabel)" gives mountPoint args[2] = "/system"
                                // and mountOptions args[5] = "(ro,seclabel)".
                                if (sdkVersion > 23) {
                                    mountPoint = args[2];
                                    mountOptions = args[5];
                                } else {
                                    mountPoint = args[1];
                                    mountOptions = args[3];
                                }
                                String[] notWritablePaths = RootAppLists.notWritablePaths;
                                // notWritablePaths must hold at least 7 entries; only the first 7
                                // are compared with the mount point, ignoring case.
                                for (int i = 0; i < 7; i++) {
                                    String pathToCheck = notWritablePaths[i];
                                    if (mountPoint.equalsIgnoreCase(pathToCheck)) {
                                        if (Build.VERSION.SDK_INT > 23) {
                                            // Stripping parentheses turns "(ro,seclabel)" into
                                            // "ro,seclabel" before it is split on commas.
                                            mountOptions = mountOptions.replace("(", "").replace(")", "");
                                        }
                                        for (String option : mountOptions.split(",")) {
                                            // The first rw option records the path once for this
                                            // line and stops scanning its remaining options.
                                            if (option.equalsIgnoreCase("rw")) {
                                                rwPaths.append(pathToCheck + " path is mounted with rw permissions! " + line);
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Lines with too few fields for this API level are logged and
                                // skipped rather than indexed.
                                SpanUtils.warn("Error formatting mount line: " + line);
                            }
                        }
                        rwPathsResult = rwPaths.toString();
                    }
                    if (rwPathsResult.length() > 0) {
                        rootReasons.append("Rooted : has rw paths " + rwPathsResult);
                        rootReasons.append("\n");
                    }
                }
                if (((RootOptions) this.options).getCheckSuExists()) {
                    Process process = null;
                    boolean suFound = false;
                    try {
                        // which is run with the su name; any first output line counts as found,
                        // while any Throwable, including a failed exec, leaves suFound false.
                        process = Runtime.getRuntime().exec(new String[]{"which", (String) obj});
                        suFound = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null;
                    } catch (Throwable ignored) {
                    } finally {
                        if (process != null) {
                            process.destroy();
                        }
                    }
                    if (suFound) {
                        rootReasons.append("Rooted : has binary su with checkSuExists\n");
                    }
                }
                if (((RootOptions) this.options).getCheckForRootNative()) {
                    // A fresh RootBeerNative is used only to ask whether its native library
                    // loaded; if not, the native check is skipped with a warning.
                    if (!new RootBeerNative().wasNativeLibraryLoaded()) {
                        SpanUtils.warn("We could not load the native library to test for root");
                    } else {
                        String[] inputPaths = RootAppLists.nativeRootPaths();
                        String[] arrayPaths = new String[inputPaths.length];
                        int length = inputPaths.length;
                        for (int i = 0; i < length; i++) {
                            // Each search directory is joined straight to the su name with no
                            // separator added, so a directory "/sbin/" and a name "su" give
                            // "/sbin/su".
                            arrayPaths[i] = inputPaths[i] + ((String) obj);
                        }
                        RootBeerNative rootBeerNative = new RootBeerNative();
                        try {
                            rootBeerNative.setLogDebugMessages(rootDetector.debugLogging);
                            // A result above 0 adds the reason; an UnsatisfiedLinkError from the
                            // native calls is swallowed and adds nothing.
                            if (rootBeerNative.checkForRoot(arrayPaths) > 0) {
                                rootReasons.append("Rooted : has binary su with checkForRootNative\n");
                            }
                        } catch (UnsatisfiedLinkError ignored) {
                        }
                    }
                }
                if (((RootOptions) this.options).getCheckForMagiskBinary()) {
                    String magiskBinaryResult = RootDetector.checkBinary("magisk");
                    if (magiskBinaryResult.length() > 0) {
                        rootReasons.append("Rooted : has magisk binary " + magiskBinaryResult);
                        rootReasons.append("\n");
                    }
                }
                if (((RootOptions) this.options).getCanWriteToSystem()) {
                    // canWrite on the /system/bin/ directory is true only when this process may
                    // write there.
                    if (new File("/system/bin/").canWrite()) {
                        rootReasons.append("Rooted : can write to system\n");
                    }
                }
                if (((RootOptions) this.options).getCanExecuteRooTCommand()) {
                    try {
                        // Starting the process is enough: it is destroyed at once without waiting,
                        // and only a failure to start, which throws, keeps this reason out.
                        Process suProcess = Runtime.getRuntime().exec("su");
                        suProcess.destroy();
                        rootReasons.append("Rooted : can execute su command\n");
                    } catch (Exception ignored) {
                    }
                }
                // The remaining tests run whatever the RootOptions flags say.
                String str = Build.TAGS;
                if (str != null) {
                    if (q_2.f0(str, "test-keys", false)) {
                        rootReasons.append("Rooted : Has test-keys\n");
                    }
                }
                // Because of else if, /system/xbin/su is checked only when Superuser.apk is
                // absent, so at most one of these two lines is added.
                if (new File("/system/app/Superuser.apk").exists()) {
                    rootReasons.append("Rooted : has /system/app/Superuser.apk\n");
                } else if (new File("/system/xbin/su").exists()) {
                    rootReasons.append("Rooted : has /system/xbin/su\n");
                }
                // Every block above ends its reason with a newline, so a non-empty result always
                // ends in one, and all reasons go into a single score entry.
                String reasons2 = rootReasons.toString();
                if (reasons2.length() > 0) {
                    score.add(this, 2, reasons2);
                }
                return;
            }
        }
    }
}
