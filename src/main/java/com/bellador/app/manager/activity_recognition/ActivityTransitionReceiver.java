/*
 * Receives Google Play services activity transition broadcasts, decodes the
 * ActivityTransitionResult from the intent's byte-array extra, and maps each event's activity code
 * to the app's ActivityType enum. Each recognised type is logged and emitted by launching a
 * FlowEmitter coroutine in MainApplication.ioScope on the IO dispatcher. Types whose ordinal is 0
 * to 4 are also stored in the static currentActivity field, which is shared by all receiver
 * instances.
 */
package com.bellador.app.manager.activity_recognition;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import app.audiobook2.ActivityType;
import app.flow2.FlowEmitter;
import app.session.StringUtils;

import com.bellador.app.MainApplication;

import kotlinx.coroutines.Dispatchers;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

import runtime.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import logging.AppLogger;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class ActivityTransitionReceiver extends BroadcastReceiver {
    /**
     * Holds the last stored type, or null until a type with ordinal 0 to 4 has been received.
     */
    public static ActivityType currentActivity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Each check throws if the platform passes a null context or intent.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Intents without the transition-result extra are ignored.
        if (intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")) {
            // The transition result arrives as a serialized parcelable byte array.
            ActivityTransitionResult result;
            if (!intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")) {
                result = null;
            } else {
                Parcelable.Creator<ActivityTransitionResult> creator = ActivityTransitionResult.CREATOR;
                byte[] bytes = intent.getByteArrayExtra("com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
                // A missing byte array leaves result null, and the broadcast then does nothing.
                result = bytes == null ? null : SafeParcelableSerializer.deserializeFromBytes(bytes, creator);
            }
            // Declared outside the loop and reassigned for every event, so each event is mapped on
            // its own.
            ActivityType activityType = null;
            if (result != null) {
                List events = result.getTransitionEvents();
                if (events != null) {
                    for (ActivityTransitionEvent activityTransitionEvent : (List<ActivityTransitionEvent>) events) {
                        AppLogger.logger.log("ActivityRecognition: " + activityTransitionEvent.getActivityType() + " (elapsed time: " + activityTransitionEvent.getElapsedRealTimeNanos() + "ns)");
                        // Codes 0 to 4, 7 and 8 map to enum constants. Codes 5 and 6, and any
                        // other value, give null, so such an event is only logged.
                        switch (activityTransitionEvent.getActivityType()) {
                            case 0:
                                activityType = ActivityType.IN_VEHICLE;
                                break;
                            case 1:
                                activityType = ActivityType.ON_BICYCLE;
                                break;
                            case 2:
                                activityType = ActivityType.ON_FOOT;
                                break;
                            case 3:
                                activityType = ActivityType.STILL;
                                break;
                            case 4:
                                activityType = ActivityType.UNKNOWN;
                                break;
                            case 5:
                            case 6:
                            default:
                                activityType = null;
                                break;
                            case 7:
                                activityType = ActivityType.WALKING;
                                break;
                            case 8:
                                activityType = ActivityType.RUNNING;
                                break;
                        }
                        // Events with no mapped type are skipped after logging.
                        if (activityType != null) {
                            switch (activityType.ordinal()) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    // currentActivity is changed only when the new type differs
                                    // from the stored one.
                                    ActivityType activityType2 = currentActivity;
                                    if (activityType2 != activityType) {
                                        currentActivity = activityType;
                                        break;
                                    }
                                    break;
                                // Types with ordinal 5 or 6 are emitted but never stored in
                                // currentActivity.
                                case 5:
                                case 6:
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            // An emission happens for every mapped event, even when the type is
                            // unchanged. For example, two ON_FOOT events launch two emitters.
                            BuildersKt.launch(MainApplication.ioScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FlowEmitter(activityType, null));
                            AppLogger.logger.log(StringUtils.concat("ActivityEvent: Emitted ", activityType.name()));
                        }
                    }
                }
            }
        }
    }
}
