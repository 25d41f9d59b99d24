/*
 * Turns drive-mode decisions into events on a state flow and logs each decision to analytics. Two
 * coroutines start at construction in the view-model scope, so they end when the view model is
 * cleared. The flow starts idle. A prompt event asks the user, and setDriveMode records the
 * answer. isDriveModeActive holds the current mode, so collectors can skip repeated requests.
 */
package app.audio_book.sync;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.HashMap;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;
import app.audiobook2.DriveModeManager;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import logging.EventLogger;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DriveModeViewModel extends ViewModel {

    public final MutableStateFlow mutableEvents = StateFlowKt.MutableStateFlow(DriveModeIdle.INSTANCE);
    /**
     * The same flow object as mutableEvents.
     */
    public final MutableStateFlow events = mutableEvents;

    public final Lazy activityLazy = LazyKt.lazy(ComponentFactory.three);

    /**
     * Written here by setDriveMode and also by MovementStateCollector. It stays false until a mode
     * is accepted or forced.
     */
    public boolean isDriveModeActive;

    public DriveModeViewModel() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearCacheCoroutine(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncTaskCoroutine(this, null));
    }

    /**
     * Emits a prompt that carries both strings, then logs it with the message prefixed. For
     * example, the message WALKING is logged as cause_reason "type of movement: WALKING".
     */
    public static void logDriveModeRequest(DriveModeViewModel viewModel, String activityType, String activityAnalyticsMessage) {
        viewModel.mutableEvents.setValue(new DriveModePromptEvent(activityType, activityAnalyticsMessage));

        AnalyticsUtils.tracker.getClass();
        String causeReason = "type of movement: ".concat(activityAnalyticsMessage);
        HashMap map = new HashMap<>();
        map.put("cause_type", activityType);
        map.put("cause_reason", causeReason);
        EventLogger.log("drive_mode_request_shown", map, null, 1020);
    }

    public DriveModeManager getActivityState() {
        return (DriveModeManager) this.activityLazy.getValue();
    }

    /**
     * Records the user's answer. Acceptance emits StopPlaybackEvent and tracks activation with
     * true as the third argument, where the forced path in MovementStateCollector passes false.
     * Refusal returns the flow to idle and logs the same cause fields as a rejection.
     */
    public void setDriveMode(String type, String reason, boolean isActive) {
        this.isDriveModeActive = isActive;
        MutableStateFlow flow = this.mutableEvents;
        if (isActive) {
            flow.setValue(StopPlaybackEvent.INSTANCE);
            AnalyticsUtils.tracker.getClass();
            AnalyticsTracker.trackDriveModeActivated(type, reason, true);
        } else {
            this.mutableEvents.setValue(DriveModeIdle.INSTANCE);
            AnalyticsUtils.tracker.getClass();
            HashMap map = new HashMap<>();
            map.put("cause_type", type);
            map.put("cause_reason", reason);
            EventLogger.log("drive_mode_request_rejected", map, null, 1020);
        }
    }
}
