/*
 * Holds a producer id and name from JSON; both are nullable, so either may be missing.
 */
package com.bellador.app.model.api.response.book

import com.google.gson.annotations.SerializedName

data class BookProducerModel(
    @field:SerializedName("ProducerId")
    val producerId: Long? = null,
    @field:SerializedName("ProducerName")
    val producerName: String? = null
)
