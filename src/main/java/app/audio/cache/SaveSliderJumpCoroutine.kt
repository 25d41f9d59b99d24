/*
 * Saves one slider jump of the current audio session into the session cache, under startedAt, with
 * the session duration and client time passed in.
 */
package app.audio.cache

import app.util5.AppUtils
import com.bellador.app.model.api.request.listening_session.SliderJump
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.CachedSliderJumpEntity

suspend fun cacheSliderJump(
    jump: SliderJump,
    sessionDurationInSeconds: Double,
    clientTimeInMillis: Long
) {
    try {
        // No session cache means nothing is saved. Any exception is logged and swallowed, so a
        // failed jump is dropped rather than reaching the caller.
        AudioSessionCache.getSessionCache()?.saveSliderJump(
            CachedSliderJumpEntity(
                0L,
                AudioSessionCache.startedAt,
                jump.playbackPosition,
                jump.destinationPosition,
                jump.playbackChapterId,
                jump.playbackChapterNumber,
                jump.destinationChapterId,
                jump.destinationChapterNumber,
                jump.type
            ),
            AudioSessionCache.startedAt,
            sessionDurationInSeconds,
            clientTimeInMillis
        )
    } catch (ex: Exception) {
        AppUtils.logException(ex)
    }
}
