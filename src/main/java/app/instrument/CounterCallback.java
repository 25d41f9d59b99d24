/*
 * Folds one sample, a count and a duration, into running per-key totals on a listener request. The
 * key comes from the job's queue state and session. Kind 0 only checks that the listener is
 * non-null.
 */
package app.instrument;

import j3.j1_2;

import java.util.HashMap;

public final class CounterCallback implements m3.p_2 {

    public final int kind;
    public final EmulatorCheckJob screenSimJob;
    public final int count;
    public final long duration;

    public CounterCallback(EmulatorCheckJob screenSimJob, int count, long duration, long creationMillis, int kind) {
        this.kind = kind;
        this.screenSimJob = screenSimJob;
        this.count = count;
        this.duration = duration;
    }

    @Override
    public final void invoke(Object o) {
        int kind = this.kind;
        AudioBookDao listener = (AudioBookDao) o;
        // Any kind other than 0 takes the accumulating path, and the listener must then be an
        // AldaRelRequest, or the cast throws ClassCastException.
        switch (kind) {
        case 0: {
            listener.getClass();
            return;
        }
        default: {
            AldaRelRequest request = (AldaRelRequest) listener;
            request.getClass();
            EmulatorCheckJob job = this.screenSimJob;
            z3.a0_2 session = job.session;
            // Without a session no key can be built, so the sample is dropped and nothing is
            // recorded.
            if (session != null) {
                j1_2 queueState = job.queueState;
                String key = request.keyBuilder.keyFor(queueState, session);
                HashMap durations = request.durations;
                Long previousDuration = (Long) durations.get(key);
                HashMap counts = request.counts;
                Long previousCount = (Long) counts.get(key);
                // A key not yet present counts as 0. A stored duration of 100 plus this duration
                // of 50 gives 150, while an absent count entry simply becomes this count.
                durations.put(key, (previousDuration == null ? 0L : previousDuration.longValue()) + this.duration);
                counts.put(key, (previousCount != null ? previousCount.longValue() : 0L) + this.count);
            }
            return;
        }
        }
    }
}
