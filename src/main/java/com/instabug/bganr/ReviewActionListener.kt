package com.instabug.bganr

/**
 * Stand-in for the Instabug SDK's background-ANR detector contract (com.instabug.library:instabug-crash, not served
 * here), under the name its implementer gives it: whether background ANRs are available, enabled, and whether ANR
 * reporting is on.
 */
interface ReviewActionListener {
    var isAvailable: Boolean

    fun isEnabled(): Boolean

    fun isAnrEnabled(): Boolean
}
