package integrity;

import java.util.concurrent.atomic.AtomicBoolean;

/** The Facebook SDK's integrity checks of app-event parameters, turned on through its IntegrityManager. */
public final class IntegrityManager {
    public static final IntegrityManager INSTANCE = new IntegrityManager();
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private IntegrityManager() {
    }

    public static void enable() {
        com.facebook.appevents.integrity.IntegrityManager.enable();
    }
}
