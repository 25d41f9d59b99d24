/*
 * Holds proactive reporting configuration. Backend values and the last modal time are persisted
 * through preference properties. The overrides and the enabled flag live only in memory and return
 * to 0 or false when the process restarts. The gap getters return a non-zero override in place of
 * the stored backend value. isEnabled requires both the persisted backend availability and the
 * in-memory enabled flag.
 */
package com.instabug.bug.proactivereporting.configs

import com.instabug.bug.preferences.PreferenceKeys
import com.instabug.bug.preferences.PreferencePropertyFactory

internal object ProactiveReportingConfigs: ProactiveReportingConfigProvider {

    private var storedProactiveReportingBEAvailability
            by PreferencePropertyFactory.create<Boolean>(PreferenceKeys.proactiveReportingAvailabilityKey())

    private var storedShouldDropLogs
            by PreferencePropertyFactory.create<Boolean>(PreferenceKeys.shouldDropLogsKey())

    private var storedModalsGapBEValue
            by PreferencePropertyFactory.create<Long>(PreferenceKeys.modalsGapKey())

    private var storedDetectionGapBEValue
            by PreferencePropertyFactory.create<Long>(PreferenceKeys.detectionGapKey())

    private var storedLastModalTime
            by PreferencePropertyFactory.create<Long>(PreferenceKeys.lastModalTimeKey())

    /**
     * Copied from storage once, when the object is first initialised; later setters do not update
     * these copies.
     */
    private var detectionGapDefault: Long = storedDetectionGapBEValue
    private var modalsGapDefault: Long = storedModalsGapBEValue

    override fun setModalsGapBEValue(value: Long) {
        storedModalsGapBEValue = value
    }

    override fun getLastModalTime(): Long = storedLastModalTime

    override fun setModalsGapOverride(value: Long) {
        modalsGapOverride = value
    }

    /**
     * Zero means "no override": with override 0 and a stored value of 30000 this returns 30000,
     * and with override 5000 it returns 5000, so an override cannot force a gap of 0.
     */
    override fun getModalsGap() = if (modalsGapOverride != 0L) {
        modalsGapOverride
    } else storedModalsGapBEValue

    override fun setDetectionGapBEValue(value: Long) {
        storedDetectionGapBEValue = value
    }

    override fun getDetectionGap() = if (detectionGapOverride != 0L) {
        detectionGapOverride
    } else storedDetectionGapBEValue

    override fun setLastModalTime(value: Long) {
        storedLastModalTime = value
    }

    override fun getProactiveReportingBEAvailability(): Boolean {
        return storedProactiveReportingBEAvailability
    }

    override fun setProactiveReportingBEAvailability(value: Boolean) {
        storedProactiveReportingBEAvailability = value
    }

    override fun setShouldDropLogs(value: Boolean) {
        storedShouldDropLogs = value
    }

    override fun setDetectionGapOverride(value: Long) {
        detectionGapOverride = value
    }

    override fun getShouldDropLogs(): Boolean {
        return storedShouldDropLogs
    }

    override fun setEnabledCache(value: Boolean) {
        enabledCache = value
    }

    fun getModalsGapBEValue(): Long = storedModalsGapBEValue

    fun getDetectionGapBEValue(): Long = storedDetectionGapBEValue

    /**
     * Declared after the delegated properties but initialised before any method can run, so the
     * getters always see a value.
     */
    private var detectionGapOverride = 0L
    private var modalsGapOverride = 0L
    private var enabledCache: Boolean = false

    fun getDetectionGapOverride(): Long = detectionGapOverride

    fun getModalsGapOverride(): Long = modalsGapOverride

    fun getEnabledCache(): Boolean = enabledCache

    /**
     * Both must be true: a backend availability of true with the cache still false after a restart
     * gives false until setEnabledCache(true) is called.
     */
    override fun isEnabled() = getProactiveReportingBEAvailability() &&
            getEnabledCache()
}
