package com.instabug.library.util

/**
 * Throttles a piece of work with a guaranteed [coolDownPeriodMillis] between executions.
 */
class CoolDownThrottle(private val coolDownPeriodMillis: Long) {
    /**
     * Zero until the first pass, so the first check passes once the clock exceeds the period.
     */
    private var lastInvocationTimeStampMillis: Long = 0

    /**
     * @param invocation a block of work to be invoked if pass the throttling.
     * @param onCoolDown an optional block of work to be invoked after throttling.
     */
    operator fun <T : Any?> invoke(invocation: () -> T?, onCoolDown: () -> Unit = {}): T? {
        if (validateCoolDownPeriodHasPassed()) {
            // A null result is returned as is; onCoolDown runs only when throttled.
            return invocation()
        }
        onCoolDown()
        return null
    }

    private fun isTimeStampValid(timeStamp: Long): Boolean =
        timeStamp - lastInvocationTimeStampMillis > coolDownPeriodMillis

    /**
     * Strictly greater: with a 1000 ms period and the last pass at 0, 1000 fails and 1001 passes.
     */
    fun validateCoolDownPeriodHasPassed(): Boolean =
        TimeUtils.currentTimeMillis()
            .takeIf(::isTimeStampValid)
            ?.run { lastInvocationTimeStampMillis = this } != null
}
