/*
 * Cached record of one fragment's spans, with numeric id, name, numeric session id and a mutable
 * event list.
 */
package com.instabug.apm.cache.model

import com.instabug.apm.fragment.model.FragmentSpansEvent

internal data class FragmentSpansCacheModel(

    val id: Long,

    val name: String,

    val sessionId: Long,

    val events: MutableList<FragmentSpansEvent> = arrayListOf()
)
