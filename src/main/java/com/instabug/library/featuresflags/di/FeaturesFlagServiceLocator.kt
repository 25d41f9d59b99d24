/*
 * Lazily builds and caches the feature-flag components. The manager is wired from the configs
 * provider, the database manager and the ordered executor, and the configs handler from the
 * provider and the manager. Each getter looks up a weak reference under a key made from the
 * interface's class string, and builds and stores a new instance when that reference is missing or
 * cleared. Getters are synchronized on the object and call one another, which works because the
 * monitor is reentrant on the same thread. Only weak references are kept, so an instance no caller
 * holds can be collected and replaced on the next access.
 */
package com.instabug.library.featuresflags.di

import com.instabug.library.featuresflags.caching.FeatureFlagsDBManager
import com.instabug.library.featuresflags.caching.FeatureFlagsDBManagerImpl
import com.instabug.library.featuresflags.configs.DefaultFeatureFlagsConfigsProvider
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsHandler
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsHandler2
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsProvider
import com.instabug.library.featuresflags.managers.FeatureFlagsManager
import com.instabug.library.featuresflags.managers.FeatureFlagsManagerImpl
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.util.threading.PoolProvider
import java.lang.ref.WeakReference

object FeaturesFlagServiceLocator {

    /**
     * Keys are class strings and values are weak, so this map never keeps a component alive by
     * itself.
     */
    private val featureFlagObjectMap: MutableMap<String, WeakReference<Any>> = LinkedHashMap()

    @JvmStatic
    val featureFlagsManager: FeatureFlagsManager
        @Synchronized get() {
            val cachedKey = FeatureFlagsManager::class.toString()
            return getIfKeyRefExist(cachedKey) as FeatureFlagsManager?
                ?: FeatureFlagsManagerImpl(
                    featuresFlagsConfigsProvider,
                    featuresFlagDBManager,
                    PoolProvider.getInstance().orderedExecutor
                ).also { saveRefValues(cachedKey, it) }
        }

    @JvmStatic
    val featuresFlagsConfigsProvider: FeatureFlagsConfigsProvider
        @Synchronized get() {
            val cachedKey = FeatureFlagsConfigsProvider::class.toString()
            return getIfKeyRefExist(cachedKey) as FeatureFlagsConfigsProvider?
                ?: DefaultFeatureFlagsConfigsProvider().also {
                    saveRefValues(
                        cachedKey,
                        it
                    )
                }
        }

    @JvmStatic
    val featuresFlagsConfigsHandler: FeatureFlagsConfigsHandler
        @Synchronized get() {
            val cachedKey = FeatureFlagsConfigsHandler::class.toString()
            return getIfKeyRefExist(cachedKey) as FeatureFlagsConfigsHandler?
                ?: FeatureFlagsConfigsHandler2(
                    featuresFlagsConfigsProvider,
                    featureFlagsManager
                ).also { saveRefValues(cachedKey, it) }
        }

    @JvmStatic
    val featuresFlagDBManager: FeatureFlagsDBManager
        @Synchronized get() {
            val cachedKey = FeatureFlagsDBManager::class.toString()
            // Reads under the interface key but casts to the implementation, since this file
            // writes that key only with a FeatureFlagsDBManagerImpl.
            return getIfKeyRefExist(cachedKey) as FeatureFlagsDBManagerImpl?
                ?: FeatureFlagsDBManagerImpl(IBGDbManager.getInstance()).also {
                    saveRefValues(
                        cachedKey,
                        it
                    )
                }
        }


    private fun getIfKeyRefExist(key: String): Any? = featureFlagObjectMap[key]?.get()

    private fun saveRefValues(key: String, any: Any) {
        val weakReference = WeakReference(any)
        featureFlagObjectMap[key] = weakReference
    }

    /**
     * Drops every cached reference, so each getter builds new instances on its next call;
     * instances already handed out stay in use.
     */
    fun reset(){
        featureFlagObjectMap.clear()
    }
}
