package tasks;

import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.instrument.InstrumentManager;

/** A start task of the Facebook SDK, chosen by mode: 11 starts its instrument manager, 17 enables its on-device models. */
public final class ModeTask implements Runnable {
    public final int mode;

    public ModeTask(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 11:
                InstrumentManager.start();
                return;
            case 17:
                ModelManager.enable();
                return;
            default:
        }
    }
}
