package androidx.activity;

import app.blocking.DelayedRunner;

/**
 * The app's runnable shared by several handlers; kind selects the job and what target is.
 * 20: FabHost's hideTask: while the menu is collapsed, the main button shows the next queued button's look, each in turn.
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
            case 20: {
                new app.fab.ActionPopup((app.fab.FabHost) this.target).invoke();
                ((app.fab.FabHost) this.target).handler.postDelayed(this, 4000L);
                return;
            }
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
