/*
 * Holds a main-thread Handler and a callback object for delayed work, with a fixed delay of 5000
 * ms; DeveloperOptionsChecker removes that callback from the handler when pausing or
 * unregistering.
 */
package app.blocking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function1;

public final class DelayedRunner {
    public final androidx.activity.l_2 callback;
    public final Context context;
    public final long delayMillis;
    public final Handler handler;
    public Function1 job;
    public boolean scheduled;

    public DelayedRunner(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.delayMillis = 5000;
        this.callback = new androidx.activity.l_2(this, 22);
    }
}
