package sdk;

import com.facebook.FacebookSdk;

import java.util.concurrent.Executor;

/** The Facebook SDK core: its executor and the three feature toggles its checks turn on. */
public final class SdkCore {
    public static final SdkCore INSTANCE = new SdkCore();
    public static boolean primaryToggle;
    public static boolean secondaryToggle;
    public static boolean tertiaryToggle;

    private SdkCore() {
    }

    public static Executor getExecutor() {
        return FacebookSdk.getExecutor();
    }
}
