/*
 * Rates the device for signs of root and hooking frameworks and reports each finding to a
 * RiskScore with weight 2. rate runs up to eight checks in fixed order, each switched by a flag or
 * RootStatus from ThirdRootOptions. They are: a list of file paths, five package lookups built
 * through evaluate, a count of stack-trace frames, and a scan of this process's memory map. In a
 * package lookup, a SUSPICIOUS decision whose block status is "found" returns from rate at once,
 * so no later check runs.
 */
package app.emulator;

import android.content.Context;
import android.os.Process;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.response.block.RootStatus;
import com.bellador.app.model.api.response.block.ThirdRootOptions;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import lx.q_2;

import app.packages.DefaultPackageChecker;
import app.packages.DetectionResult;
import app.packages.PackageChecker;
import app.packages.PackageDetector;

import app.blocking.Rater;

import app.callbacks3.RiskScore;

import tw.m_2;

public final class RootDetector implements Rater {

    /**
     * Read afresh for every check during rate. A RootStatus getter that returns null disables that
     * check.
     */
    public final ThirdRootOptions OptionsPathDetector;

    public RootDetector(ThirdRootOptions DetectionResults) {
        this.OptionsPathDetector = DetectionResults;
    }

    // Package names of root managers and hooking frameworks to look for
    public final List DetectionSource = c1.a_2.e0(new String[]{"com.topjohnwu.magisk", "io.github.vvb2060.magisk", "de.robv.android.xposed.installer", "org.meowcat.edxposed.manager", "org.lsposed.manager", "top.canyie.dreamland.manager", "me.weishu.exp", "com.android.vendinf", "moe.shizuku.redirectstorage"});

    /**
     * Gives the checker the collection and a fresh list. The check's return value becomes the
     * decision, and the filled list becomes the detail shown in reports.
     */
    public static RootResult evaluate(PackageChecker packageChecker, Collection collection) {
        ArrayList result = new ArrayList();
        return new RootResult(packageChecker.check(collection, result), result);
    }

    @Override // app.blocking.Rater
    public final boolean isTriggered() {
        // Always true, so this rater is never skipped on that basis.
        return true;
    }

    @Override // app.blocking.Rater
    public final void rate(Context context, RiskScore riskScore) {
        m_2.i(riskScore, "score");
        if (this.OptionsPathDetector.getCheckRootPaths()) {
            // The paths are tested in order and the loop stops at the first that exists. str stays
            // "" when none does, and the length test below uses that.
            String[] strArr = {"/data/data/com.topjohnwu.magisk", "/data/user/0/com.topjohnwu.magisk", "/data/user_de/0/com.topjohnwu.magisk", "/sbin/magisk", "/sbin/magiskhide", "/init.magisk.rc", "/dev/magisk/bin/busybox", "/system/addon.d/99-magisk.sh", "/data/user/0/magisk.db", "/data/user_de/0/magisk.db", "/root/magisk", "/magisk", "/sbin_orig", "/data/magisk", "/sbin/.core"};
            String str;
            int i = 0;
            while (true) {
                // 15 is the length of strArr. Adding a path means raising this bound too.
                if (i < 15) {
                    int i2 = i + 1;
                    str = strArr[i];
                    if (new File(str).exists()) {
                        break;
                    }
                    i = i2;
                } else {
                    str = "";
                    break;
                }
            }
            // Only the first existing path is named in the report.
            if (str.length() > 0) {
                riskScore.report(this, 2, "Rooted: path found ".concat(str));
            }
        }
        RootStatus pmCommand = this.OptionsPathDetector.getPMCommand();
        // A null or disabled pmCommand skips this check. The other package checks below follow the
        // same pattern with a different checker.
        if (pmCommand != null && pmCommand.isEnabled()) {
            Context context2 = MainApplication.appContext;
            m_2.f(context2);
            // The package checks differ only in the checker: PackageDetector with 0, 1, 2 or 3, or
            // DefaultPackageChecker.
            RootResult rootResult = evaluate(new PackageDetector(context2, 0), this.DetectionSource);
            // A suspicious result whose block status is "found" ends all checks without reporting
            if (rootResult.decision == DetectionResult.SUSPICIOUS) {
                RootStatus pmCommand2 = this.OptionsPathDetector.getPMCommand();
                if (m_2.c(pmCommand2 != null ? pmCommand2.getBlockStatus() : null, "found")) {
                    // The block status is read from the options again here, and returning also
                    // skips the stack-trace and memory-map checks.
                    return;
                }
            }
            // Both SUSPICIOUS and FOUND are reported; any other decision adds nothing to the
            // score.
            if (rootResult.decision == DetectionResult.SUSPICIOUS || rootResult.decision == DetectionResult.FOUND) {
                riskScore.report(this, 2, "Rooted: found pMCommand decision : " + rootResult.decision + ", detail : " + rootResult.detail);
            }
        }
        RootStatus pmConventionalAPIs = this.OptionsPathDetector.getPMConventionalAPIs();
        if (pmConventionalAPIs != null && pmConventionalAPIs.isEnabled()) {
            Context context3 = MainApplication.appContext;
            m_2.f(context3);
            // Same flow as the pmCommand check, with argument 1.
            RootResult rootResult2 = evaluate(new PackageDetector(context3, 1), this.DetectionSource);
            if (rootResult2.decision == DetectionResult.SUSPICIOUS) {
                RootStatus pmConventionalAPIs2 = this.OptionsPathDetector.getPMConventionalAPIs();
                if (m_2.c(pmConventionalAPIs2 != null ? pmConventionalAPIs2.getBlockStatus() : null, "found")) {
                    return;
                }
            }
            if (rootResult2.decision == DetectionResult.SUSPICIOUS || rootResult2.decision == DetectionResult.FOUND) {
                riskScore.report(this, 2, "Rooted: found pMConventionalAPIs decision : " + rootResult2.decision + ", detail : " + rootResult2.detail);
            }
        }
        RootStatus pmSundryAPIs = this.OptionsPathDetector.getPMSundryAPIs();
        if (pmSundryAPIs != null && pmSundryAPIs.isEnabled()) {
            Context context4 = MainApplication.appContext;
            m_2.f(context4);
            // Uses DefaultPackageChecker instead of PackageDetector.
            RootResult rootResult3 = evaluate(new DefaultPackageChecker(context4), this.DetectionSource);
            if (rootResult3.decision == DetectionResult.SUSPICIOUS) {
                RootStatus pmSundryAPIs2 = this.OptionsPathDetector.getPMSundryAPIs();
                if (m_2.c(pmSundryAPIs2 != null ? pmSundryAPIs2.getBlockStatus() : null, "found")) {
                    return;
                }
            }
            if (rootResult3.decision == DetectionResult.SUSPICIOUS || rootResult3.decision == DetectionResult.FOUND) {
                riskScore.report(this, 2, "Rooted: found pMSundryAPIs decision : " + rootResult3.decision + ", detail : " + rootResult3.detail);
            }
        }
        RootStatus pmQueryIntentActivities = this.OptionsPathDetector.getPMQueryIntentActivities();
        if (pmQueryIntentActivities != null && pmQueryIntentActivities.isEnabled()) {
            Context context5 = MainApplication.appContext;
            m_2.f(context5);
            // Same flow, with argument 2.
            RootResult rootResult4 = evaluate(new PackageDetector(context5, 2), this.DetectionSource);
            if (rootResult4.decision == DetectionResult.SUSPICIOUS) {
                RootStatus pmQueryIntentActivities2 = this.OptionsPathDetector.getPMQueryIntentActivities();
                if (m_2.c(pmQueryIntentActivities2 != null ? pmQueryIntentActivities2.getBlockStatus() : null, "found")) {
                    return;
                }
            }
            if (rootResult4.decision == DetectionResult.SUSPICIOUS || rootResult4.decision == DetectionResult.FOUND) {
                riskScore.report(this, 2, "Rooted: found pMQueryIntentActivities decision : " + rootResult4.decision + ", detail : " + rootResult4.detail);
            }
        }
        RootStatus pmxposedModules = this.OptionsPathDetector.getXposedModules();
        if (pmxposedModules != null && pmxposedModules.isEnabled()) {
            Context context6 = MainApplication.appContext;
            m_2.f(context6);
            // Passes null instead of the package list, so the checker receives no names from this
            // class.
            RootResult rootResult5 = evaluate(new PackageDetector(context6, 3), null);
            if (rootResult5.decision == DetectionResult.SUSPICIOUS) {
                RootStatus pmxposedModules2 = this.OptionsPathDetector.getXposedModules();
                if (m_2.c(pmxposedModules2 != null ? pmxposedModules2.getBlockStatus() : null, "found")) {
                    return;
                }
            }
            if (rootResult5.decision == DetectionResult.SUSPICIOUS || rootResult5.decision == DetectionResult.FOUND) {
                riskScore.report(this, 2, "Rooted: found xposedModules decision : " + rootResult5.decision + ", detail : " + rootResult5.detail);
            }
        }
        if (m_2.c(this.OptionsPathDetector.getZygoteCallCount(), Boolean.TRUE)) {
            // Counts Zygote and hooking-framework frames in the current stack trace
            try {
                // Thrown and caught at once only to capture the current call stack.
                throw new Exception("PiracyChecker");
            } catch (Exception e2) {
                int i = 0;
                // Each frame adds at most one, since the four conditions need different class or
                // method names.
                for (StackTraceElement stackTraceElement : e2.getStackTrace()) {
                    if (m_2.c(stackTraceElement.getClassName(), "com.android.internal.os.ZygoteInit")) {
                        i++;
                    }
                    if (m_2.c(stackTraceElement.getClassName(), "com.saurik.substrate.MS$2") && m_2.c(stackTraceElement.getMethodName(), "invoked")) {
                        i++;
                    }
                    if (m_2.c(stackTraceElement.getClassName(), "de.robv.android.xposed.XposedBridge") && m_2.c(stackTraceElement.getMethodName(), "main")) {
                        i++;
                    }
                    if (m_2.c(stackTraceElement.getClassName(), "de.robv.android.xposed.XposedBridge") && m_2.c(stackTraceElement.getMethodName(), "handleHookedMethod")) {
                        i++;
                    }
                }
                // Needs more than 2 matching frames. For example, one ZygoteInit frame plus two
                // XposedBridge.handleHookedMethod frames gives 3 and is reported.
                if (i > 2) {
                    riskScore.report(this, 2, "Rooted : found zygoteCallCount " + i);
                }
            }
        }
        if (m_2.c(this.OptionsPathDetector.getCatchSubstrateAndXposed(), Boolean.TRUE)) {
            String str3 = "";
            try {
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                // /proc/<pid>/maps lists the memory mappings of this process, one per line.
                String str2 = "/proc/" + Process.myPid() + "/maps";
                BufferedReader bufferedReader = new BufferedReader(new FileReader(str2));
                // The loop ends when readLine returns null at the end of the file
                String readLine;
                while ((readLine = bufferedReader.readLine()) != null) {
                    m_2.h(readLine, "it");
                    if (q_2.g0(readLine, ".so") || q_2.g0(readLine, ".jar")) {
                        String substring = readLine.substring(q_2.q0(readLine, " ", 6) + 1);
                        m_2.h(substring, "this as java.lang.String).substring(startIndex)");
                        // The LinkedHashSet drops repeated entries and keeps the order in which
                        // they first appear in the map.
                        linkedHashSet.add(substring);
                    }
                }
                bufferedReader.close();
                // The first entry containing either name ends the search. Only whether str3 is
                // non-empty matters, because the report does not include the path.
                for (Object obj : linkedHashSet) {
                    String path = obj.toString();
                    if (path.contains("com.saurik.substrate") || path.contains("XposedBridge")) {
                        str3 = path;
                        break;
                    }
                }
            } catch (Exception unused) {
            }
            if (str3.length() > 0) {
                riskScore.report(this, 2, "Rooted : found catchSubstrateAndXposed ");
            }
        }
    }
}
