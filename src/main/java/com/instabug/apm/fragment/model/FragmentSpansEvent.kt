/*
 * One named span event; duration and nanosecond start both default to zero.
 */
package com.instabug.apm.fragment.model

internal data class FragmentSpansEvent(
    val name: String,
    val startTime: Long,
    val duration: Long = 0L,
    val startTimeNano: Long = 0L
)
