/*
 * Describes one listening session of a book: id, sample flag, chapter count and audiobook length
 * are required, while session timing, drive-mode flags, jumps and records default to null or
 * false.
 */
package com.bellador.app.model.api.request.listening_session

data class ListeningSessionRequestModel(

    var bookId: Long,
    var isSample: Boolean,
    var totalBookChaptersCount: Int,
    var audioBookDurationInSeconds: Double,

    var sessionDurationInSeconds: Double? = null,
    var activatedDriveMode: Boolean = false,
    var wasOnDriveMode: Boolean = false,
    var clientTimeInMillis: Long? = null,

    var jumps: List<SliderJump>? = null,
    var records: List<AudioRecord>? = null
)
