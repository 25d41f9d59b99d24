/*
 * Runs one evaluation of whether the current user should be blocked. It builds a list of Rater
 * checks from the server's BlockResponse, lets each check add to one RiskScore, and then acts on
 * the total. A BlockEvaluation holds the response, the list of checks, the reason text and the
 * blocked flag, and is passed to BlockMessageCoroutine when a block happens. A total of zero or
 * less leads to reporting, tracking and BlockHandler.blockUser; otherwise the code either enforces
 * screenshot protection or records the user as not blocked.
 */
package app.blocking;

import android.app.Activity;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.response.block.BlockResponse;
import com.bellador.app.model.api.response.block.EmaulatorFiles;
import com.bellador.app.model.api.response.block.EmulatorCheck;
import com.bellador.app.model.api.response.block.RootOptions;
import com.bellador.app.model.api.response.block.SecondRootOptions;
import com.bellador.app.model.api.response.block.ShouldDeleteZips;
import com.bellador.app.model.api.response.block.ThirdRootOptions;
import com.instabug.library.Instabug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import tw.CollectionsKt2;
import kotlin.collections.EmptyList;
import tw.Intrinsics;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;
import app.analytics.DeviceIdentifier;
import app.callbacks3.BlockEvaluation;
import app.callbacks3.RiskScore;
import app.emulator.AccessibilityCheck;
import app.emulator.BlockedUserCheck;
import app.emulator.DebuggerCheck;
import app.emulator.DeviceThreatCheck;
import app.emulator.EmulatorBuildChecker;
import app.emulator.EmulatorCheck2;
import app.emulator.FridaCheck;
import app.emulator.InstalledAppDetector;
import app.emulator.LineageCheck;
import app.emulator.MultiAccountCheck;
import app.emulator.RootCheck;
import app.emulator.RootDetector;
import app.errors.ErrorReporter;
import app.parcel.Identification;
import app.util2.AppHelpers;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class EvaluateUserBlockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BlockResponse blockResponse;
    /**
     * The raters read the device through this context, and screenshot protection is applied to it;
     * the separate activity field is used for tracking and for the block dialog.
     */
    public final Activity context;
    /**
     * When true, only the installed-app and accessibility checks are built and every other check
     * is left out.
     */
    public final boolean skipChecks;
    public final Activity activity;
    /**
     * Forces screenshot protection when the score does not lead to a block, even if no block has
     * been shown before.
     */
    public final boolean force;

    public EvaluateUserBlockCoroutine(BlockResponse blockResponse, Activity activity, boolean z, Activity activity2, boolean z2, Continuation continuation2) {
        super(2, continuation2);
        this.blockResponse = blockResponse;
        this.context = activity;
        this.skipChecks = z;
        this.activity = activity2;
        this.force = z2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new EvaluateUserBlockCoroutine(this.blockResponse, this.context, this.skipChecks, this.activity, this.force, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EvaluateUserBlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(result);
        // The accessibility-service and installed-app reports run only while
        // BlockHandler.dialogShown is still false. The flag is set before the calls, so a report
        // that throws is swallowed and is not retried by later runs.
        if (!BlockHandler.dialogShown) {
            BlockHandler.dialogShown = true;
            try {
                BlockHandler.reportAccessibilityServices();
                BlockHandler.reportInstalledApps();
            } catch (Exception e) {
            }
        }

        BlockResponse blockResponse = this.blockResponse;
        boolean z = this.skipChecks;
        Intrinsics.checkNotNullParameter(blockResponse, "blockResponse");
        BlockEvaluation blockEvaluation = new BlockEvaluation();
        blockEvaluation.blockResponse = blockResponse;
        // The reason starts empty and is overwritten with the score's printed record once all
        // raters have run.
        blockEvaluation.reason = "";
        blockEvaluation.checks = new ArrayList();
        Activity context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Start time taken before any check is built; after the rating loop it is passed with the
        // label Evaluating User.
        long nanoTime = System.nanoTime();
        List list = (List) blockEvaluation.checks;
        // The four package lists come from the response's packagesDetection section and go into
        // one InstalledAppDetector, together with the shouldDeleteZip config object.
        final ArrayList<String> intentActivitiesThatStartWith = ((BlockResponse) blockEvaluation.blockResponse).getPackagesDetection().getIntentActivitiesThatStartWith();
        Intrinsics.checkNotNullExpressionValue(intentActivitiesThatStartWith, "blockResponse.packagesDe\u2026ntActivitiesThatStartWith");
        final ArrayList<String> runningServicesThatStartWith = ((BlockResponse) blockEvaluation.blockResponse).getPackagesDetection().getRunningServicesThatStartWith();
        Intrinsics.checkNotNullExpressionValue(runningServicesThatStartWith, "blockResponse.packagesDe\u2026ningServicesThatStartWith");
        final ArrayList<String> applicationIdsThatStartWith = ((BlockResponse) blockEvaluation.blockResponse).getPackagesDetection().getApplicationIdsThatStartWith();
        Intrinsics.checkNotNullExpressionValue(applicationIdsThatStartWith, "blockResponse.packagesDe\u2026plicationIdsThatStartWith");
        final ArrayList<String> applicationIds = ((BlockResponse) blockEvaluation.blockResponse).getPackagesDetection().getApplicationIds();
        Intrinsics.checkNotNullExpressionValue(applicationIds, "blockResponse.packagesDetection.applicationIds");
        ShouldDeleteZips shouldDeleteZip = ((BlockResponse) blockEvaluation.blockResponse).shouldDeleteZip;
        Intrinsics.checkNotNullExpressionValue(shouldDeleteZip, "blockResponse.shouldDeleteZip");
        InstalledAppDetector installedAppDet = new InstalledAppDetector();
        installedAppDet.activityPackages = intentActivitiesThatStartWith;
        installedAppDet.runningServiceNames = runningServicesThatStartWith;
        installedAppDet.blockedPackages = applicationIdsThatStartWith;
        installedAppDet.suspiciousPackages = applicationIds;
        installedAppDet.config = shouldDeleteZip;
        // list is the evaluation's own checks list, so adding to it fills the list that the rating
        // loop later reads.
        list.add(installedAppDet);
        ArrayList<String> ids = ((BlockResponse) blockEvaluation.blockResponse).getAccessibilityApps().getIds();
        Intrinsics.checkNotNullExpressionValue(ids, "blockResponse.accessibilityApps.ids");
        ArrayList<String> keywords = ((BlockResponse) blockEvaluation.blockResponse).getAccessibilityApps().getKeywords();
        Intrinsics.checkNotNullExpressionValue(keywords, "blockResponse.accessibilityApps.keywords");
        shouldDeleteZip = ((BlockResponse) blockEvaluation.blockResponse).shouldDeleteZip;
        Intrinsics.checkNotNullExpressionValue(shouldDeleteZip, "blockResponse.shouldDeleteZip");
        // The accessibility check gets the known app ids, the keywords and the same config; this
        // check and the installed-app check run even when skipChecks is true.
        AccessibilityCheck accChecker = new AccessibilityCheck();
        accChecker.knownAppIds = ids;
        accChecker.keywords = keywords;
        accChecker.config = shouldDeleteZip;
        list.add(accChecker);
        // Every check from here down to the multi-account one is added only when skipChecks is
        // false, in a fixed order that is also the order in which they rate.
        if (!z) {
            boolean shouldEnableLineageOs = ((BlockResponse) blockEvaluation.blockResponse).isShouldEnableLineageOs();
            boolean lineageOs = ((BlockResponse) blockEvaluation.blockResponse).shouldDeleteZip.getLineageOs();
            LineageCheck lineageChecker = new LineageCheck();
            lineageChecker.lineageDetected = shouldEnableLineageOs;
            lineageChecker.enabled = lineageOs;
            list.add(lineageChecker);
            ArrayList<EmulatorCheck> emulatorChecks = ((BlockResponse) blockEvaluation.blockResponse).getEmulatorChecks();
            Intrinsics.checkNotNullExpressionValue(emulatorChecks, "blockResponse.emulatorChecks");
            shouldDeleteZip = ((BlockResponse) blockEvaluation.blockResponse).shouldDeleteZip;
            Intrinsics.checkNotNullExpressionValue(shouldDeleteZip, "blockResponse.shouldDeleteZip");
            EmulatorBuildChecker checker = new EmulatorBuildChecker();
            checker.checks = emulatorChecks;
            checker.config = shouldDeleteZip;
            list.add(checker);
            Object qemuMarkers = EmulatorCheck2.qemuMarkers;
            ArrayList<EmaulatorFiles> emulatorFiles = ((BlockResponse) blockEvaluation.blockResponse).getEmulatorFiles();
            Intrinsics.checkNotNullExpressionValue(emulatorFiles, "blockResponse.emulatorFiles");
            shouldDeleteZip = ((BlockResponse) blockEvaluation.blockResponse).shouldDeleteZip;
            Intrinsics.checkNotNullExpressionValue(shouldDeleteZip, "blockResponse.shouldDeleteZip");
            EmulatorCheck2 emuChecker = new EmulatorCheck2();
            emuChecker.fileGroups = emulatorFiles;
            emuChecker.config = shouldDeleteZip;
            list.add(emuChecker);
            shouldDeleteZip = ((BlockResponse) blockEvaluation.blockResponse).shouldDeleteZip;
            Intrinsics.checkNotNullExpressionValue(shouldDeleteZip, "blockResponse.shouldDeleteZip");
            // DeviceThreatCheck is built up to four times with the same config and the numbers 3,
            // 1, 2 and 0; each instance is a separate entry in the list.
            DeviceThreatCheck devThreatChecker = new DeviceThreatCheck(shouldDeleteZip, 3);
            list.add(devThreatChecker);
            RootOptions rootedChecks = ((BlockResponse) blockEvaluation.blockResponse).getRootOptions();
            Intrinsics.checkNotNullExpressionValue(rootedChecks, "blockResponse.rootOptions");
            boolean f = ((BlockResponse) blockEvaluation.blockResponse).shouldDeleteZip.getRootRater();
            // RootCheck is used three ways here: with the root options, with the allowed install
            // sources and with the second root options, each paired with its own flag from the
            // config.
            RootCheck rootChecker = new RootCheck(rootedChecks, f);
            list.add(rootChecker);
            Boolean enable_debugger_detection = ((BlockResponse) blockEvaluation.blockResponse).getEnable_debugger_detection();
            Intrinsics.checkNotNullExpressionValue(enable_debugger_detection, "blockResponse.enable_debugger_detection");
            // The debugger check and the hooking check are added only when their response flags
            // are true.
            if (enable_debugger_detection.booleanValue()) {
                shouldDeleteZip = ((BlockResponse) blockEvaluation.blockResponse).shouldDeleteZip;
                Intrinsics.checkNotNullExpressionValue(shouldDeleteZip, "blockResponse.shouldDeleteZip");
                boolean enable_tracer_pid_debug_detection = ((BlockResponse) blockEvaluation.blockResponse).isEnable_tracer_pid_debug_detection();
                DebuggerCheck debugChecker = new DebuggerCheck(shouldDeleteZip, enable_tracer_pid_debug_detection);
                list.add(debugChecker);
            }
            Boolean enable_hooking_detection = ((BlockResponse) blockEvaluation.blockResponse).getEnable_hooking_detection();
            Intrinsics.checkNotNullExpressionValue(enable_hooking_detection, "blockResponse.enable_hooking_detection");
            if (enable_hooking_detection.booleanValue()) {
                shouldDeleteZip = ((BlockResponse) blockEvaluation.blockResponse).shouldDeleteZip;
                Intrinsics.checkNotNullExpressionValue(shouldDeleteZip, "blockResponse.shouldDeleteZip");
                DeviceThreatCheck hookingChecker = new DeviceThreatCheck(shouldDeleteZip, 1);
                list.add(hookingChecker);
            }
            ArrayList<String> allowedInstallSources = ((BlockResponse) blockEvaluation.blockResponse).getAllowedInstallSources();
            // A missing allowed-sources list becomes an empty list, not null, before it reaches
            // RootCheck.
            List allowedSources = allowedInstallSources != null ? CollectionsKt2.toList(allowedInstallSources) : EmptyList.INSTANCE;
            boolean installSourceRater = ((BlockResponse) blockEvaluation.blockResponse).shouldDeleteZip.getInstallSourceRater();
            RootCheck instSourceChecker = new RootCheck(allowedSources, installSourceRater);
            list.add(instSourceChecker);
            boolean fridaRater = ((BlockResponse) blockEvaluation.blockResponse).shouldDeleteZip.getFridaRater();
            FridaCheck fridaChecker = new FridaCheck(fridaRater);
            list.add(fridaChecker);
            shouldDeleteZip = ((BlockResponse) blockEvaluation.blockResponse).shouldDeleteZip;
            Intrinsics.checkNotNullExpressionValue(shouldDeleteZip, "blockResponse.shouldDeleteZip");
            DeviceThreatCheck devThreatChecker2 = new DeviceThreatCheck(shouldDeleteZip, 2);
            list.add(devThreatChecker2);
            shouldDeleteZip = ((BlockResponse) blockEvaluation.blockResponse).shouldDeleteZip;
            Intrinsics.checkNotNullExpressionValue(shouldDeleteZip, "blockResponse.shouldDeleteZip");
            DeviceThreatCheck devThreatChecker0 = new DeviceThreatCheck(shouldDeleteZip, 0);
            list.add(devThreatChecker0);
            ArrayList<String> deviceBlocks = ((BlockResponse) blockEvaluation.blockResponse).getDeviceBlocks();
            Intrinsics.checkNotNullExpressionValue(deviceBlocks, "blockResponse.deviceBlocks");
            // BlockedUserCheck takes 0 with the device block list and 1 with the email block list.
            BlockedUserCheck buc = new BlockedUserCheck(0, deviceBlocks);
            list.add(buc);
            ArrayList<String> emailBlocks = ((BlockResponse) blockEvaluation.blockResponse).getEmailBlocks();
            Intrinsics.checkNotNullExpressionValue(emailBlocks, "blockResponse.emailBlocks");
            BlockedUserCheck buc2 = new BlockedUserCheck(1, emailBlocks);
            list.add(buc2);
            SecondRootOptions secondRootOptions = ((BlockResponse) blockEvaluation.blockResponse).getSecondRootOptions();
            Intrinsics.checkNotNullExpressionValue(secondRootOptions, "blockResponse.secondRootOptions");
            boolean secondRoot = ((BlockResponse) blockEvaluation.blockResponse).shouldDeleteZip.getSecondRoot();
            list.add(new RootCheck(secondRootOptions, secondRoot));
            ThirdRootOptions rootSo = ((BlockResponse) blockEvaluation.blockResponse).getThirdRootOptions();
            Intrinsics.checkNotNullExpressionValue(rootSo, "blockResponse.thirdRootOptions");
            list.add(new RootDetector(rootSo));
            // Multi-account detection is added last, and only when the response enables it.
            if (((BlockResponse) blockEvaluation.blockResponse).isEnable_multi_account_detection()) {
                list.add(new MultiAccountCheck());
            }
        }

        // One RiskScore is shared by every rater, so records and the total build up across the
        // whole loop.
        RiskScore to = new RiskScore();
        for (Rater rater : (List<Rater>) blockEvaluation.checks) {
            rater.rate(context, to);
            ArrayList records = to.records;
            Intrinsics.checkNotNullExpressionValue(records, "score.records");
            // After each rater, the raters named in all records so far are collected, and contains
            // asks whether this rater has any record. For example, a rater that added one reason
            // and reports isTriggered true sets blocked, while one that added none leaves the flag
            // as it was. blocked is only ever set to true here.
            int size = CollectionsKt.collectionSizeOrDefault(records, 10);
            ArrayList list7 = new ArrayList(size);
            Iterator it6 = records.iterator();
            while (it6.hasNext()) {
                list7.add(((RaterReason)it6.next()).rater);
            }
            // A rater that recorded a reason and is marked as triggering makes the block permanent
            if (list7.contains(rater) && rater.isTriggered()) {
                blockEvaluation.blocked = true;
            }
        }

        com.bumptech.glide.f_2.P(nanoTime, "Evaluating User");
        String record = to.printRecord();
        Intrinsics.checkNotNullExpressionValue(record, "score.printRecord()");
        // The printed record becomes the reason used for reporting, tracking, the dialog and
        // blockUser.
        blockEvaluation.reason = record;
        // The block branch is taken when the total is zero or below, e.g. a total of 0 blocks
        // while a total of 1 does not.
        if (to.total <= 0) {
            MainApplication.appInitialized = true;
            String str1 = (String) blockEvaluation.reason;
            // The reason text is reported as an exception message and stored as the block_reason
            // user attribute before tracking.
            ErrorReporter.reportException(new Exception(str1));
            String str2 = (String) blockEvaluation.reason;
            Intrinsics.checkNotNullParameter(str2, "value");
            Instabug.setUserAttribute("block_reason", str2);
            String reason_string = (String) blockEvaluation.reason;
            Activity activity = this.activity;
            AnalyticsTracker.trackUserBlocked(reason_string, activity.getLocalClassName());
            AnalyticsUtils utils = AnalyticsUtils.instance;
            DeviceIdentifier deviceIdentifier = AnalyticsUtils.deviceInfo;
            String boolString = AnalyticsUtils.toBoolString(true);
            // Records user_blocked with the true string from AnalyticsUtils.toBoolString; the last
            // branch records the false string, and the middle branch records nothing.
            Identification[] identifications = {new Identification("user_blocked", boolString, 24)};
            ArrayList deviceInfo = CollectionsKt.arrayListOf(identifications);
            deviceIdentifier.getClass();
            DeviceIdentifier.registerIdentification(deviceInfo);

            // Downloaded books are deleted only when a triggered rater recorded a reason, not on
            // every block.
            if (blockEvaluation.blocked) {
                BlockHandler.deleteDownloadedBooks();
            }
            // BlockMessageCoroutine gets the whole evaluation, whose reason is already set, so the
            // dialog text matches what was reported; blockUser then gets the same reason and the
            // blocked flag.
            xw.f_2.h(nx.y0_2.b, sx.n_2.a, 0, new BlockMessageCoroutine(activity, blockEvaluation, null), 2);
            BlockHandler.blockUser(activity, (String) blockEvaluation.reason, blockEvaluation.blocked);
        } else if (BlockHandler.blockShown || this.force) {
            BlockHandler.enforceScreenshotProtection(context);
        } else {
            AnalyticsUtils utils = AnalyticsUtils.instance;
            DeviceIdentifier deviceIdentifier2 = AnalyticsUtils.deviceInfo;
            String boolString = AnalyticsUtils.toBoolString(false);
            Identification[] identifications1 = {new Identification("user_blocked", boolString, 24)};
            ArrayList deviceInfo2 = CollectionsKt.arrayListOf(identifications1);
            deviceIdentifier2.getClass();
            DeviceIdentifier.registerIdentification(deviceInfo2);
        }

        return Unit.INSTANCE;
    }
}
