/*
 * Reads the composables block of an APM configuration JSON into a ComposeSpansConfiguration. A
 * missing block logs and resets the configuration. A disabled block sets the feature off and
 * resets. An enabled block also applies the layout flag and the two limits, falling back to
 * defaults for absent keys.
 */
package com.instabug.apm.compose.compose_spans.configuration;

import com.instabug.apm.configuration.ConfigurationHandler;
import com.instabug.apm.logger.APMLogger;

import org.json.JSONObject;

import com.bellador.app.model.api.response.book.BookResponseUtils;

public final class ComposeSpansConfigurationParser implements ConfigurationHandler {

    private static final String COMPOSABLES_KEY = "composables";
    private static final String COMPOSABLES_ENABLED_KEY = "enabled";
    private static final String COMPOSABLES_LAYOUT_ENABLED_KEY = "custom_ibg_compose_layout_enabled";
    private static final String COMPOSABLES_LIMIT_PER_REQUEST_KEY = "limit_per_request";
    private static final String COMPOSABLES_STORE_LIMIT_KEY = "store_limit";

    private final ComposeSpansConfiguration composeConfigurationProvider;

    public ComposeSpansConfigurationParser(ComposeSpansConfiguration composeConfigurationProvider) {
        this.composeConfigurationProvider = composeConfigurationProvider;
    }

    @Override
    public void parse(JSONObject configurationObject) {
        // A null configuration changes nothing, unlike a configuration that lacks the composables
        // key, which resets.
        if (configurationObject == null) {
            return;
        }
        try {
            if (configurationObject.has(COMPOSABLES_KEY)) {
                parseComposables(configurationObject);
            } else {
                logNullAndReset();
            }
        } catch (Throwable e) {
            // Any exception while parsing is reported here instead of reaching the caller, leaving
            // whatever settings were already applied in place.
            BookResponseUtils.reportError(null, e, e, "IBG-Core", e);
        }
    }

    private void parseComposables(JSONObject configurationObject) {
        JSONObject jsonObjectConfig = configurationObject.optJSONObject(COMPOSABLES_KEY);
        // optJSONObject gives null when the value is not an object, such as "composables": true.
        // The method then returns without enabling, disabling or resetting anything.
        if (jsonObjectConfig == null) {
            return;
        }
        // Enabled defaults to false, so a block without the flag turns the feature off.
        boolean areSpansEnabled = jsonObjectConfig.optBoolean(COMPOSABLES_ENABLED_KEY, false);
        composeConfigurationProvider.setFeatureEnabled(areSpansEnabled);
        if (!areSpansEnabled) {
            reset();
        } else {
            applyLimits(jsonObjectConfig);
        }
    }

    private void applyLimits(JSONObject jsonObjectConfig) {
        ComposeSpansConfiguration provider = composeConfigurationProvider;
        // For example {'enabled': true, 'limit_per_request': 50} yields layout enabled, request
        // limit 50 and store limit 1000. optInt also returns the default when a value is not a
        // number.
        provider.setComposeLayoutBEEnabled(jsonObjectConfig.optBoolean(COMPOSABLES_LAYOUT_ENABLED_KEY, true));
        provider.setRequestLimit(jsonObjectConfig.optInt(COMPOSABLES_LIMIT_PER_REQUEST_KEY, 200));
        provider.setStoreLimit(jsonObjectConfig.optInt(COMPOSABLES_STORE_LIMIT_KEY, 1000));
    }

    @Override
    public void reset() {
        composeConfigurationProvider.reset();
    }

    private void logNullAndReset() {
        APMLogger.logSDKProtected("Can't parse compose spans configurations, object is null.");
        reset();
    }
}
