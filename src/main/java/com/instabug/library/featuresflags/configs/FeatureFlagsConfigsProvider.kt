package com.instabug.library.featuresflags.configs

/**
 * Stand-in for the Instabug SDK's feature-flags settings contract (com.instabug.library:instabug-core, not served
 * here): the properties that DefaultFeatureFlagsConfigsProvider keeps.
 */
interface FeatureFlagsConfigsProvider {
    var mode: Int

    var storeLimit: Int
}
