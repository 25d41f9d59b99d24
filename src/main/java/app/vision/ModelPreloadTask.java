package app.vision;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.concurrent.Callable;

/// Task run when a detector is created; it returns no result.
public final class ModelPreloadTask implements Callable {
    public static final ModelPreloadTask INSTANCE = new ModelPreloadTask();

    /**
     * Does no work and always returns null. Failures of this task are handled by
     * ComponentRegistrar.onFailure.
     */
    @Override
    public final Object call() {
        GmsLogger logger = MobileVisionBase.logger;
        return null;
    }
}
