package com.instabug.apm.compose.compose_spans.configuration

/**
 * Stand-in for Instabug APM's compose-spans settings contract (com.instabug.library:instabug-apm, not served here):
 * the members that ComposeSpansConfigImpl implements.
 */
interface ComposeSpansConfiguration {
    val enabled: Boolean

    fun setFeatureEnabled(enabled: Boolean)

    fun isFeatureEnabled(): Boolean

    fun setRequestLimit(requestLimit: Int)

    fun setStoreLimit(storeLimit: Int)

    fun setInitialized(initialized: Boolean)

    fun getRequestLimit(): Int

    fun getStoreLimit(): Int

    fun setComposeLayoutBEEnabled(isEnabled: Boolean)

    fun isComposeLayoutBEEnabled(): Boolean

    fun reset()
}
