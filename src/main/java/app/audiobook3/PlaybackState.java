/*
 * Static playback state shared app-wide: a state flow starting at OnPlaybackStopped, position and
 * duration counters, a retry count and the job started by start. reset clears the counters,
 * cancels that job and publishes OnSleepTimeEnded; start replaces the job with a new one running
 * SleepTimerTask.
 */
package app.audiobook3;

import audiobook.OnPlaybackStopped;
import audiobook.OnSleepTimeEnded;

public abstract class PlaybackState {

    public static final kotlinx.coroutines.flow.MutableStateFlow _state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(OnPlaybackStopped.INSTANCE);
    /**
     * Same instance as _state, so a value set through either name reaches collectors of both.
     */
    public static final kotlinx.coroutines.flow.MutableStateFlow state = _state;

    public static long durationMillis;
    public static long positionMillis;
    public static int retryCount;
    public static kotlinx.coroutines.Job playbackJob;
    public static boolean ready = false;

    public static void reset(boolean autoResume) {
        retryCount = 0;
        positionMillis = 0;
        durationMillis = 0;
        kotlinx.coroutines.Job job = playbackJob;
        if (job != null) job.cancel((java.util.concurrent.CancellationException) null);
        OnSleepTimeEnded event = new OnSleepTimeEnded(autoResume);
        // StateFlow drops a value equal to the current one, so collectors see this event only if
        // it differs from the current state.
        _state.setValue(event);
    }

    public static void start() {
        kotlinx.coroutines.Job job = playbackJob;
        // The previous job is cancelled before a new one is stored, so repeated starts do not
        // leave an earlier timer job running under this field.
        if (job != null) job.cancel((java.util.concurrent.CancellationException) null);
        playbackJob = xw.f_2.h(xw.f_2.a(kotlinx.coroutines.Dispatchers.getDefault()), null, 0,
                (scope, continuation) -> SleepTimerTask.INSTANCE.run((kotlin.coroutines.Continuation) continuation), 3);
    }
}
