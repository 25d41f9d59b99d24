package com.bellador.app.model.api.response.book

import xr.c_2

/**
 * Both fields default to null, so an instance can be built with neither value.
 */
data class BookProducerModel(
    @field:c_2("ProducerId")
    val producerId: Long? = null,
    @field:c_2("ProducerName")
    val producerName: String? = null
)
