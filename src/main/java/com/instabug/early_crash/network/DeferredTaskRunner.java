/*
 * Runs one of a fixed set of static no-argument actions chosen by an integer id, so a single
 * Runnable class covers many small deferred tasks. The id is fixed at construction, and every run
 * repeats the same action.
 */
package com.instabug.early_crash.network;

import com.instabug.featuresrequest.FeaturesRequestPlugin;
import com.instabug.fatalhangs.FatalHangsFeature;
import com.instabug.library.experiments.ExperimentsManager;
import com.instabug.library.internal.orchestrator.OrchestratorManager;
import com.instabug.library.internal.video.InternalAutoScreenRecorderHelper;
import com.instabug.library.networkv2.detectors.NetworkDetector;
import com.instabug.library.networkv2.request.DeferredCallBack;
import com.instabug.library.sessionV3.manager.SessionManager;
import com.instabug.library.sessionV3.sync.SessionSyncManager;
import com.instabug.library.user.UserManager;
import com.instabug.library.visualusersteps.VisualUserStepsHelper;
import com.instabug.survey.SurveyPlugin;
import com.instabug.survey.announcements.AnnouncementsManager;
import com.instabug.survey.announcements.cache.AnnouncementsCache;

import io.flutter.plugins.firebase.crashlytics.FirebaseCrashlyticsTestCrash;

public final class DeferredTaskRunner implements Runnable {

	/**
	 * The field is public and final, so the chosen action can be read but not changed after
	 * construction.
	 */
	public final int taskId;

	public DeferredTaskRunner(int taskId) {
		this.taskId = taskId;
	}

	@Override
	public final void run() {
		// Ids 0 to 15 each map to one action; SynchronousEarlyCrashUploader uses id 0, an empty
		// no-op, as the filler result when a request completes nothing.
		switch (taskId) {
			case 0:
				SynchronousEarlyCrashUploader.runNoOp();
				break;
			case 1:
				FatalHangsFeature.triggerStoredHangReport();
				break;
			case 2:
				FeaturesRequestPlugin.runPendingRequests();
				break;
			case 3:
				ExperimentsManager.flushPendingExperiments();
				break;
			case 4:
				OrchestratorManager.runPendingTasks();
				break;
			case 5:
				InternalAutoScreenRecorderHelper.stopRecordingIfNeeded();
				break;
			case 6:
				NetworkDetector.flushDetection();
				break;
			case 7:
				DeferredCallBack.doNothing();
				break;
			case 8:
				SessionManager.stopSessionTracking();
				break;
			case 9:
				SessionManager.resetSession();
				break;
			case 10:
				SessionSyncManager.syncPendingSessions();
				break;
			case 11:
				UserManager.clearUserData();
				break;
			case 12:
				VisualUserStepsHelper.startCapturing();
				break;
			case 13:
				SurveyPlugin.showPendingSurveys();
				break;
			case 14:
				AnnouncementsCache.clear();
				break;
			case 15:
				AnnouncementsManager.refresh();
				break;
                // Any id outside 0 to 15 throws instead of doing nothing, so a new id needs its
                // own case here.
                default: throw new FirebaseCrashlyticsTestCrash();
		}
	}
}
