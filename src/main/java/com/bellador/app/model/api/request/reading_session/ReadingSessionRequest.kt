/*
 * Describes one reading session of a book as a Gson request body: book details, duration, text
 * lengths, speed bounds per 100 words, and the page records and slider jumps collected during it.
 */
package com.bellador.app.model.api.request.reading_session

import com.google.gson.annotations.SerializedName

/**
 * clientTime alone has a default, null; the property autoSwiperApp is sent under the key
 * autoSwipeApp.
 */
data class ReadingSessionRequest(
    @SerializedName("bookId")
    var bookId: Long,

    @SerializedName("bookTitle")
    var bookTitle: String?,

    @SerializedName("bookAuthorName")
    var bookAuthorName: String?,

    @SerializedName("bookPublisher")
    var bookPublisher: String?,

    @SerializedName("sessionDurationInSeconds")
    var sessionDurationInSeconds: Long,

    @SerializedName("bookWordsLength")
    var bookWordsLength: Long,

    @SerializedName("bookCharactersLength")
    var bookCharactersLength: Long,

    @SerializedName("isSample")
    var isSample: Boolean,

    @SerializedName("clientTime")
    var clientTime: Long? = null,

    @SerializedName("minSecondsPer100Words")
    var minSecondsPer100Words: Int,

    @SerializedName("maxSecondsPer100Words")
    var maxSecondsPer100Words: Int,

    @SerializedName("records")
    var records: List<ReadingRecord>,
    @SerializedName("autoSwipeApp")
    var autoSwiperApp: String,

    @SerializedName("sliderJumps")
    var sliderJumps: List<UserSliderJump>,


)
