/*
 * Collects one of two flows for a DriveModeViewModel, chosen by action: 0 takes ActivityType
 * values, and any other value takes DriveModeModel states. Both branches read the view model's
 * isDriveModeActive, so a request is raised only while drive mode is off. Each emit returns Unit
 * without suspending.
 */
package app.audio_book.sync;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsUtils;
import app.audiobook2.ActivityType;
import app.drivemode.DriveModeModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class MovementStateCollector implements FlowCollector {

    public final int action;
    public final DriveModeViewModel viewModel;

    public MovementStateCollector(DriveModeViewModel driveModeViewModel, int action) {
        this.action = action;
        this.viewModel = driveModeViewModel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        var unit = Unit.INSTANCE;
        DriveModeViewModel driveModeViewModel = this.viewModel;

        switch (action) {
            case 0 -> {
                // The cast throws if a collector built with action 0 is attached to a flow of
                // other values.
                ActivityType activityType = (ActivityType) value;
                // the first five activity types prompt for drive mode, the last two are ignored
                switch (activityType.ordinal()) {
                    case 0, 1, 2, 3, 4 -> {
                        // Skipped while drive mode is active, so continued movement does not
                        // prompt again.
                        if (!driveModeViewModel.isDriveModeActive) {
                            DriveModeViewModel.logDriveModeRequest(driveModeViewModel, "fitness_activity", activityType.name());
                        }
                    }
                    case 5, 6 -> {
                    }
                    // Reached only if ActivityType has more than seven constants.
                    default -> throw new NoWhenBranchMatchedException();
                }

                return unit;
            }

            default -> {
                DriveModeModel newState = (DriveModeModel) value;
                // An inactive state resets to idle; an active state arriving while already
                // active changes nothing.
                if (newState.isActive && !driveModeViewModel.isDriveModeActive) {
                    // Optional states ask the user first. Mandatory states stop playback and mark
                    // the mode active at once, tracked with false as the third argument.
                    boolean isOptionally = newState.isOptionally;

                    var causeType = newState.type;
                    var causeReason = newState.reason;
                    if (isOptionally) {
                        // isDriveModeActive stays false here, so a second optional active state
                        // prompts again until the user answers through setDriveMode.
                        DriveModeViewModel.logDriveModeRequest(driveModeViewModel, causeType, causeReason);
                    } else {
                        driveModeViewModel.mutableEvents.setValue(StopPlaybackEvent.INSTANCE);
                        // Set after StopPlaybackEvent is emitted. Further active states are then
                        // ignored until an inactive state resets the flag.
                        driveModeViewModel.isDriveModeActive = true;
                        AnalyticsUtils.tracker.getClass();
                        AnalyticsTracker.trackDriveModeActivated(causeType, causeReason, false);
                    }
                } else if (!newState.isActive) {
                    driveModeViewModel.mutableEvents.setValue(DriveModeIdle.INSTANCE);
                    driveModeViewModel.isDriveModeActive = false;
                }

                return unit;
            }
        }
    }
}
