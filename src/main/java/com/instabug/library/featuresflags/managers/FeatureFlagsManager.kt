package com.instabug.library.featuresflags.managers

import com.instabug.library.featuresflags.model.IBGFeatureFlag

/**
 * Stand-in for the Instabug SDK's feature-flags manager contract (com.instabug.library:instabug-core, not served
 * here): the members that FeatureFlagsManagerImpl implements.
 */
interface FeatureFlagsManager {
    fun trimToLimit()

    fun addFlags(vararg ibgFeatureFlags: IBGFeatureFlag)

    fun addFlagKeys(vararg featuresFlags: String)

    fun clearFlags()

    fun getFlagsByRatio(ratio: Float): List<IBGFeatureFlag>?
}
