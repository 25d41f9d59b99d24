package shield;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/** The Facebook SDK's CrashShieldHandler under another name: is* asks whether the object was shut off after a crash, the others report one. */
public final class CrashShield {
    private CrashShield() {
    }

    public static boolean isCrashing(Object o) {
        return CrashShieldHandler.isObjectCrashing(o);
    }

    public static void handle(Throwable t, Object o) {
        CrashShieldHandler.handleThrowable(t, o);
    }
}
