/*
 * Keeps the Compose spans settings: a feature flag, a layout flag from the read-once factory, and
 * request and store limits, each read and written through a preference-backed delegate, plus an
 * in-memory initialized flag. The enabled property combines the APM master switch with the three
 * flags, so any single false turns the feature off. Limits are stored raw and pass through the
 * limit applier on every read. reset clears the four preferences but leaves initialized unchanged.
 */
package com.instabug.apm.compose.compose_spans.configuration

import com.instabug.apm.configuration.ApmConfigurations
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.util.LimitConstraintApplier

internal class ComposeSpansConfigImpl(
    private val apmConfig: ApmConfigurations,
    private val limitApplier: LimitConstraintApplier,
    preferencePropertyFactory: PreferencePropertyFactory,
    readOncePreferencePropertyFactory: PreferencePropertyFactory,
) : ComposeSpansConfiguration {

    private val featureEnabledPreference =
        preferencePropertyFactory.create(
            "key_compose_trace_feature_enabled", false
        )
    private val composeLayoutBEEnabledPreference =
        readOncePreferencePropertyFactory.create(
            "key_compose_layout_be_enabled", true
        )
    private val requestLimitPreference =
        preferencePropertyFactory.create(
            "key_compose_trace_request_limit", 200
        )
    private val storeLimitPreference =
        preferencePropertyFactory.create(
            "key_compose_trace_store_limit", 1_000
        )

    /**
     * Setters write the raw value here; only the getters below apply constraints.
     */
    private var _requestLimit: Int by requestLimitPreference
    private var _storeLimit: Int by storeLimitPreference
    /**
     * Renames the generated setter so it does not clash on the JVM with
     * setFeatureEnabled(Boolean).
     */
    @set:JvmName("storeFeatureEnabled") private var featureEnabled: Boolean by featureEnabledPreference
    private var composeCustomLayoutBEEnabled: Boolean by composeLayoutBEEnabledPreference
    /**
     * Not persisted and untouched by reset; it starts true, so only setInitialized(false) can
     * block enabled.
     */
    private var initialized: Boolean = true

    /**
     * For example, with APM on and both stored flags true, setInitialized(false) still makes this
     * false.
     */
    override val enabled: Boolean
        get() =
            apmConfig.isEnabled() && isFeatureEnabled() && isInitialized() && isComposeLayoutBEEnabled()

    override fun setFeatureEnabled(enabled: Boolean) {
        this.featureEnabled = enabled
    }

    override fun isFeatureEnabled(): Boolean {
        return featureEnabled
    }

    override fun setRequestLimit(requestLimit: Int) {
        this._requestLimit = requestLimit
    }

    override fun setStoreLimit(storeLimit: Int) {
        this._storeLimit = storeLimit
    }

    override fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    fun isInitialized(): Boolean {
        return initialized
    }

    override fun getRequestLimit(): Int {
        // With nothing stored, the default 200 is what goes through applyConstraints.
        return limitApplier.applyConstraints(_requestLimit)
    }

    override fun getStoreLimit(): Int {
        return limitApplier.applyConstraints(_storeLimit)
    }

    override fun setComposeLayoutBEEnabled(isEnabled: Boolean) {
        composeCustomLayoutBEEnabled = isEnabled
    }

    override fun isComposeLayoutBEEnabled(): Boolean {
        return composeCustomLayoutBEEnabled
    }

    override fun reset() {
        featureEnabledPreference.clear()
        composeLayoutBEEnabledPreference.clear()
        requestLimitPreference.clear()
        storeLimitPreference.clear()
    }
}
