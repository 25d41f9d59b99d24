/*
 * Validates feature-flag writes, reads, trims and clears, and forwards them to the database
 * manager, running each as a task on the ordered executor. Adding flags filters and trims them,
 * stores what passes and then trims the store to the configured limit. Reading by ratio waits for
 * its task and returns null in disabled mode.
 */
package com.instabug.library.featuresflags.managers

import com.instabug.library.featuresflags.caching.FeatureFlagsDBManager
import com.instabug.library.featuresflags.configs.DefaultFeatureFlagsConfigsProvider.Companion.DISABLED_MODE
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsProvider
import com.instabug.library.featuresflags.model.IBGFeatureFlag
import com.instabug.library.util.extenstions.logError
import com.instabug.library.util.threading.OrderedExecutorService

/**
 * Every task is submitted under the single ff_executor key, and each task but the delete checks the
 * mode when it runs rather than when it is queued; the delete also runs in disabled mode, which
 * clears the stored flags.
 */
class FeatureFlagsManagerImpl(
    private val configsProvider: FeatureFlagsConfigsProvider,
    private val featuresFlagDBManager: FeatureFlagsDBManager,
    private val executor: OrderedExecutorService,
) : FeatureFlagsManager {

    companion object {
        private const val ff_executor = "ff_executor"
    }

    override fun trimToLimit() {
        executor.execute(ff_executor) { trimStoreToLimit(this) }
    }
    override fun addFlags(vararg ibgFeatureFlags: IBGFeatureFlag) {
        executor.execute(ff_executor) { addFlagsTask(this, ibgFeatureFlags) }
    }
    override fun addFlagKeys(vararg featuresFlags: String) {
        executor.execute(ff_executor) { addFlagKeysTask(this,featuresFlags) }
    }
    override fun clearFlags() {
        executor.execute(ff_executor) { deleteAllFlags(this) }
    }
    /**
     * Blocks the calling thread until the queued task returns its result.
     */
    override fun getFlagsByRatio(ratio: Float): List<IBGFeatureFlag>? {
        return executor.submit<List<IBGFeatureFlag>?>(ff_executor) { getFlagsTask(this,ratio) }
            .get()
    }

    private fun addFlagsTask(manager: FeatureFlagsManagerImpl,ibgFeatureFlags: Array<out IBGFeatureFlag>) {
        if (manager.configsProvider.mode == DISABLED_MODE) {
            "Feature flags mode is disabled from BE".logError()

            return
        }

        // duplicates are dropped before validation
        val flags = ibgFeatureFlags.toSet().filter {
            when {
                //max characters limit for key and value is 70
                it.key.trim().length > 70 || (it.value?.trim()?.length ?: 0) > 70 -> {
                    "Feature Flag %1s wasn’t added. Max allowed key/value characters limit is 70 characters."
                        .format(it.key)
                        .logError()
                    false
                }

                // Checked only after the length rule, so a key made only of spaces, which trims to
                // empty, is caught here.
                it.key.trim().isEmpty() -> {
                    "Feature Flag with empty key wasn’t added.".logError()
                    false
                }

                else -> true
            }
        }.map { it.copy(key = it.key.trim(), value = it.value?.trim()) }.toTypedArray()

        // A batch where every flag was rejected returns without touching the database or trimming.
        if (flags.isNullOrEmpty())
            return

        manager.featuresFlagDBManager.addFlags(*flags)
        // Trimming right after the insert bounds the store by storeLimit after each batch.
        manager.featuresFlagDBManager.trimToLimit(manager.configsProvider.storeLimit)
    }

    private fun addFlagKeysTask(manager: FeatureFlagsManagerImpl,featuresFlags: Array<out String>) {
        if (manager.configsProvider.mode == DISABLED_MODE) {
            "Feature flags mode is disabled from BE".logError()
            return
        }

        // Keys are only trimmed here; none of the length or empty checks from addFlagsTask apply.
        val flags = featuresFlags.map { it.trim() }
        manager.featuresFlagDBManager.addFlagKeys(flags)
    }

    private fun deleteAllFlags(manager: FeatureFlagsManagerImpl) {
        manager.featuresFlagDBManager.deleteAll()
    }

    private fun getFlagsTask(manager: FeatureFlagsManagerImpl,ratio: Float): List<IBGFeatureFlag>?{
        if (manager.configsProvider.mode == DISABLED_MODE) {
            "Feature flags mode is disabled from BE".logError()
            // Null, not an empty list, marks the disabled case for callers.
            return null
        }
        return manager.featuresFlagDBManager.getFlagsByRatio(ratio)
    }

    private fun trimStoreToLimit(manager: FeatureFlagsManagerImpl) {
        if (manager.configsProvider.mode == DISABLED_MODE) {
            "Feature flags mode is disabled from BE".logError()
            return
        }
        // The limit is read when the task runs, so a limit changed while the task waits in the
        // queue still applies.
        manager.featuresFlagDBManager.trimToLimit(manager.configsProvider.storeLimit)
    }
}
