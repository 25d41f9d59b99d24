package app.adjust;

import androidx.media3.common.util.Assertions;

/** media3's Assertions under the name the shrinker gave it. */
public final class AdjustManager {
    private AdjustManager() {
    }

    public static void checkArgument(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
