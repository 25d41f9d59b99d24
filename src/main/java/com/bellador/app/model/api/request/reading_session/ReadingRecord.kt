/*
 * Holds one page's reading data with the short JSON keys Gson writes, and builds it from a
 * PageReadRecord. convert copies each scalar field one to one and turns each present source touch
 * into this package's TouchEvent.
 */
package com.bellador.app.model.api.request.reading_session

import com.google.gson.annotations.SerializedName
import app.reader.session.PageReadRecord

class ReadingRecord {

    @SerializedName("cn")
    var chapterNumber: Int = 0

    @SerializedName("pn")
    var pageNumber: Int = 0

    @SerializedName("cwl")
    var chapterWordsLength: Long = 0

    @SerializedName("ccl")
    var chapterCharactersLength: Long = 0

    @SerializedName("sipb")
    var startIndexPerBook: Int = 0

    @SerializedName("eipb")
    var endIndexPerBook: Int = 0

    @SerializedName("sipc")
    var startIndexPerChapter: Int = 0

    @SerializedName("eipc")
    var endIndexPerChapter: Int = 0

    @SerializedName("iiisd")
    var isIncludedInSessionDuration: Boolean = false

    /**
     * Its key rdis does not follow this property's initials as the other keys do; the annotation
     * alone sets the JSON name.
     */
    @SerializedName("rdis")
    var timeSpentInPage: Int = 0

    @SerializedName("ivs")
    var isVerticalScroll: Boolean = false

    @SerializedName("pwc")
    var pageWordsCount: Long = 0

    /**
     * Defaults to 2 only for a record built directly; convert always overwrites it from the
     * source.
     */
    @SerializedName("di")
    var deviceId: Int = 2

    @SerializedName("isac")
    var isAutoClicker: Boolean = false

    /**
     * Like deviceId, this default of 1 is replaced by convert.
     */
    @SerializedName("tt")
    var toolType: Int = 1

    @SerializedName("ue")
    var upTouch: TouchEvent? = null

    @SerializedName("de")
    var downTouch: TouchEvent? = null

    companion object {
        /**
         * Creates a fresh record on each call, so the returned object shares no touch objects with
         * the source.
         */
        fun convert(pageReadRecord: PageReadRecord): ReadingRecord {
            val readRecord = ReadingRecord()
            readRecord.chapterCharactersLength = pageReadRecord.chapterCharactersLength
            readRecord.chapterWordsLength = pageReadRecord.chapterWordsLength
            readRecord.chapterNumber = pageReadRecord.chapterNumber
            readRecord.startIndexPerBook = pageReadRecord.startIndexPerBook
            readRecord.endIndexPerBook = pageReadRecord.endIndexPerBook
            readRecord.endIndexPerChapter = pageReadRecord.endIndexPerChapter
            readRecord.startIndexPerChapter = pageReadRecord.startIndexPerChapter
            readRecord.isIncludedInSessionDuration = pageReadRecord.isIncludedInSessionDuration
            readRecord.timeSpentInPage = pageReadRecord.timeSpentInPage
            readRecord.isVerticalScroll = pageReadRecord.isVerticalScroll
            readRecord.pageWordsCount = pageReadRecord.pageWordsCount
            readRecord.deviceId = pageReadRecord.deviceId
            readRecord.isAutoClicker = pageReadRecord.isAutoClicker
            readRecord.toolType = pageReadRecord.toolType
            // let runs only for a non-null touch, so a missing touch leaves null here instead of a
            // TouchEvent at (-1, -1).
            readRecord.upTouch = pageReadRecord.upTouch?.let { TouchEvent(it.x, it.y) }
            readRecord.downTouch = pageReadRecord.downTouch?.let { TouchEvent(it.x, it.y) }
            readRecord.pageNumber = pageReadRecord.pageNumber
            return readRecord
        }
    }

}
