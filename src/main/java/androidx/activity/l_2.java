package androidx.activity;

import app.blocking.DelayedRunner;

/**
 * The app's runnable shared by several handlers; kind selects the job and what target is.
 * 22: the DelayedRunner tick, which runs its job and posts itself again after the delay.
 */
public final class l_2 implements Runnable {
    public final int kind;
    public final Object target;

    public l_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 22: {
                DelayedRunner runner = (DelayedRunner) this.target;
                if (runner.job != null) {
                    runner.job.invoke(android.provider.Settings.Global.getInt(runner.context.getContentResolver(), "adb_wifi_enabled", 0) == 1);
                }
                runner.handler.postDelayed(this, runner.delayMillis);
                return;
            }
            default:
                return;
        }
    }
}
