package clicks;

import app.startup2.DeviceNameLoader;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * A step the start runs later. Kind 3, ten seconds after the start: the device name lookup, which
 * reports the device's name once the app's first work is done.
 */
public final class ClickRunnable implements Runnable {
    public final int kind;

    public ClickRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 3) {
            throw new IllegalStateException("No step for kind " + kind);
        }
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> new DeviceNameLoader().load((Continuation) cont));
    }
}
