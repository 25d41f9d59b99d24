package app.analytics;

import androidx.media3.common.util.Assertions;

/** media3's Assertions under the name the shrinker gave it. */
public final class AdjustManager {
    private AdjustManager() {
    }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        return Assertions.checkNotNull(reference, errorMessage);
    }
}
