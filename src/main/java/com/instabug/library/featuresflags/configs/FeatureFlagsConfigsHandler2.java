/*
 * Reads the "feature_flags" section of a features response and stores its mode and store limit in
 * the configs provider. It then has the flags manager either clear its flags or trim them,
 * depending on the mode the provider holds.
 */
package com.instabug.library.featuresflags.configs;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public final class FeatureFlagsConfigsHandler2 implements FeatureFlagsConfigsHandler {

    private final FeatureFlagsConfigsProvider configsProvider;
    private final com.instabug.library.featuresflags.managers.FeatureFlagsManager featureFlagsManager;

    public FeatureFlagsConfigsHandler2(
            @NonNull FeatureFlagsConfigsProvider featureFlagsConfigsProvider,
            @NonNull com.instabug.library.featuresflags.managers.FeatureFlagsManager featureFlagsManager) {
        configsProvider = featureFlagsConfigsProvider;
        this.featureFlagsManager = featureFlagsManager;
    }

    @Override
    public void handleFeatures(@NonNull JSONObject featuresResponse) {
        final JSONObject jsonObject = featuresResponse.optJSONObject("feature_flags");
        // If the section is absent or lacks a field, mode defaults to 2 and limit to 200. So a
        // response without "feature_flags" ends in trimToLimit.
        configsProvider.setMode(jsonObject != null ? jsonObject.optInt("mode", 2) : 2);
        configsProvider.setStoreLimit(jsonObject != null ? jsonObject.optInt("limit", 200) : 200);
        // Mode 0 calls only clearFlags() on the manager. Every other mode calls only trimToLimit().
        if (configsProvider.getMode() == 0) {

            // The mode is read back through the provider and not from the JSON, so the branch
            // follows whatever getMode returns after setMode.
            this.featureFlagsManager.clearFlags();
            return;

        }

        this.featureFlagsManager.trimToLimit();
    }


}
