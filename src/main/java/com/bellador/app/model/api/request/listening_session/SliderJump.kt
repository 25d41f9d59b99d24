/*
 * Records one seek from a playback position and chapter to a destination position and chapter.
 */
package com.bellador.app.model.api.request.listening_session

data class SliderJump(
    var playbackPosition: Double,
    var destinationPosition: Double,

    var playbackChapterId: Long,
    var playbackChapterNumber: Int,

    var destinationChapterId: Long,
    var destinationChapterNumber: Int,

    var type: Int
) {

    /**
     * Lists the Int codes meant for type; the type field is a plain Int, so it is not limited to
     * these values.
     */
    enum class SliderJumpTypeEnum(val value: Int) {
        SLIDER(0),
        TOC(1),
        NEXT_BUTTON(2),
        PREVIOUS_BUTTON(3)
    }
}
