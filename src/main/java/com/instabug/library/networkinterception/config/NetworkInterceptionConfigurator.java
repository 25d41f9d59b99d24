/*
 * Copies the "network_config" object of a feature-flags response into the provider's W3C external
 * trace id settings, then notifies the cross-platform provider of the change. When the object is
 * absent, the provider is reset instead, so values from an earlier response don't linger.
 */
package com.instabug.library.networkinterception.config;

import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsHandler;
import com.instabug.library.internal.crossplatform.CrossPlatformConfigurationsProvider;

import org.json.JSONObject;

public final class NetworkInterceptionConfigurator implements FeatureFlagsConfigsHandler {
    private final IBGNetworkInterceptionConfigurationProvider configurationProvider;
    private final CrossPlatformConfigurationsProvider cpConfigurationsProvider;

    public NetworkInterceptionConfigurator(
            IBGNetworkInterceptionConfigurationProvider configurationProvider,
            CrossPlatformConfigurationsProvider cpConfigurationsProvider) {
        this.configurationProvider = configurationProvider;
        this.cpConfigurationsProvider = cpConfigurationsProvider;
    }

    private final void applyNetworkConfig(JSONObject networkConfigs) {
        // A missing or non-numeric value becomes 0.0; it is stored as an availability percentage,
        // not a flag. Both header keys below default to false when absent.
        double optDouble = networkConfigs.optDouble("w3c_external_trace_id_enabled", 0.0);
        this.configurationProvider.setW3CNetworkExternalTraceIdFeatureAvailabilityPercentage(optDouble);
        boolean optBoolean = networkConfigs.optBoolean("w3c_generated_header", false);
        this.configurationProvider.setAttachingGeneratedW3CExternalTraceIdFeatureAvailable(optBoolean);
        boolean optBoolean2 = networkConfigs.optBoolean("w3c_caught_header", false);
        this.configurationProvider.setAttachingCapturedW3CExternalTraceIdFeatureAvailable(optBoolean2);
    }

    @Override
    public void handleFeatures(JSONObject featuresResponse) {
        JSONObject optJSONObject = featuresResponse.optJSONObject("network_config");
        if (optJSONObject != null) {
            applyNetworkConfig(optJSONObject);
        } else {
            this.configurationProvider.reset();
        }
        // Placed after both branches, so the notification fires whether settings were applied or
        // reset.
        this.cpConfigurationsProvider.notifyConfigChanged();
    }
}
