package com.instabug.library.sessionreplay.monitoring;

import androidx.annotation.NonNull;

import com.instabug.library.sessionV3.providers.FeatureSessionDataController;
import com.instabug.library.sessionV3.providers.FeatureSessionDataControllerHost;

/**
 * Serves as a {@link FeatureSessionDataControllerHost} implementation, the host for
 * SR {@link FeatureSessionDataController} that manages the `sra` session data
 *
 * @param sessionDataController sr-specific a.k.a feature-specific session data controller
 */
public final class SessionDataControllerHost implements FeatureSessionDataControllerHost {

    @NonNull
    private final FeatureSessionDataController sessionDataController;

    /**
     * Holds the given controller as is, and getSessionDataController returns that same instance on
     * every call.
     */
    public SessionDataControllerHost(@NonNull FeatureSessionDataController sessionDataController) {
        this.sessionDataController = sessionDataController;
    }

    @NonNull
    @Override
    public FeatureSessionDataController getSessionDataController() {
        return sessionDataController;
    }
}
