/*
 * Uncached fragment spans: name, string session id defaulting empty, mutable events.
 */
package com.instabug.apm.fragment.model

internal data class FragmentSpans(
    val name: String,
    var sessionId: String = "",
    val events: MutableList<FragmentSpansEvent> = arrayListOf()
)
