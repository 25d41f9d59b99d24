package com.instabug.library.featuresflags.caching

import com.instabug.library.featuresflags.model.IBGFeatureFlag

/**
 * Stand-in for the Instabug SDK's feature-flags store contract (com.instabug.library:instabug-core, not served here):
 * the members that FeatureFlagsManagerImpl calls.
 */
interface FeatureFlagsDBManager {
    fun addFlags(vararg flags: IBGFeatureFlag)

    fun addFlagKeys(keys: List<String>)

    fun trimToLimit(limit: Int)

    fun deleteAll()

    fun getFlagsByRatio(ratio: Float): List<IBGFeatureFlag>?
}
