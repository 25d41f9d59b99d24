// Stand-in for the Instabug SDK's feature-flags configuration handler contract (com.instabug.library:instabug-core,
// not served here): reads the feature-flags part of the SDK's features response.
package com.instabug.library.featuresflags.configs;

import org.json.JSONObject;

public interface FeatureFlagsConfigsHandler {
    void handleFeatures(JSONObject featuresResponse);
}
