package app.audiobook3;

import audiobook.OnPlaybackStopped;
import audiobook.OnSleepTimeEnded;

public abstract class PlaybackState {

    public static final qx.o0_2 _state = qx.k0_2.b(OnPlaybackStopped.INSTANCE);
    public static final qx.o0_2 state = _state;

    public static long durationMillis;
    public static long positionMillis;
    public static int retryCount;
    public static nx.t1_2 playbackJob;
    public static boolean ready = false;

    public static void reset(boolean autoResume) {
        retryCount = 0;
        positionMillis = 0;
        durationMillis = 0;
        nx.m1_2 job = playbackJob;
        if (job != null) job.a(null);
        OnSleepTimeEnded event = new OnSleepTimeEnded(autoResume);
        _state.e(event);
    }

    public static void start() {
        nx.m1_2 job = playbackJob;
        if (job != null) job.a(null);
        playbackJob = xw.f_2.h(xw.f_2.a(nx.l0_2.a), null, 0,
                new SleepTimerTask(2, null), 3);
    }
}
