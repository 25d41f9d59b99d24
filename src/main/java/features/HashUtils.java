package features;

import com.facebook.FacebookSdk;

/** Runs work on the Facebook SDK's executor. */
public final class HashUtils {
    private HashUtils() {
    }

    public static void execute(Runnable task) {
        FacebookSdk.getExecutor().execute(task);
    }
}
