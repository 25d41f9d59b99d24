/*
 * Exposes the feature-flag mode and the flag store limit as properties delegated to core
 * preferences, with defaults of hybrid mode and 200.
 */
package com.instabug.library.featuresflags.configs

import com.instabug.library.internal.servicelocator.CoreServiceLocator

class DefaultFeatureFlagsConfigsProvider : FeatureFlagsConfigsProvider {

    companion object {
        private const val MODE_KEY = "mode"
        private const val LIMIT_KEY = "limit"
        const val DISABLED_MODE: Int = 0
        const val HYBRID_MODE: Int = 2

        private const val LIMIT: Int = 200
    }

    override var mode: Int by CoreServiceLocator.corePref(MODE_KEY, HYBRID_MODE)

    override var storeLimit: Int by CoreServiceLocator.corePref(LIMIT_KEY, LIMIT)
}
