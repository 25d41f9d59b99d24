/*
 * Writes a navigation event into AudioSessionManager's current listening record. A chapter change
 * ends the current record and opens a new one. A jump is classified, added to the session's jump
 * list, cached on the IO scope, and then followed by a new record or session.
 * AudioBookRepository.initialized and AudioBookRepository.duration carry state between calls: the
 * flag makes the next jump a TOC jump, and duration holds the start position of a slider jump
 * until the jump is written.
 */
package app.audiobook2

import app.audio.cache.cacheSliderJump
import androidx.media3.exoplayer.ExoPlayer as AudioPlayer
import app.audiobook3.AudioBookManager
import app.audiobook3.AudioSessionManager
import format.Formatting
import app.logging.AppLogger
import app.model.chapter.ChapterDetail
import app.persistence.ReaderUtils
import androidx.media3.common.Player.PositionInfo as PlaybackPosition
import com.bellador.app.MainApplication
import com.bellador.app.model.api.request.listening_session.SliderJump
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Records a chapter change (kind 0) or a jump between positions (kind 1) in the listening session.
suspend fun addSliderJump(
    kind: Int,
    fromIndex: Int,
    toIndex: Int,
    fromPosition: PlaybackPosition,
    chapters: List<ChapterDetail>,
    toPosition: PlaybackPosition,
    player: AudioPlayer,
) {
    // An unknown target chapter returns before the session is touched. The record ends at the old
    // position, gets the target chapter's fields, and a new one starts at the new position.
    if (kind == 0) {
        val chapter = chapters.getOrNull(toIndex) ?: return
        AppLogger.log("AudioSessionManager, changeChapter")
        AudioSessionManager.endCurrentRecord(fromPosition.positionMs)
        AudioSessionManager.currentRecord?.chapterNumber = chapter.index
        AudioSessionManager.currentRecord?.chapterId = chapter.id
        AudioSessionManager.currentRecord?.chapterDuration = chapter.lengthInSeconds
        AudioSessionManager.startNewRecord("changeChapter", toPosition.positionMs, null, null)
        return
    }
    // Any kind other than 0 or 1 is ignored.
    if (kind != 1) return

    val jumpType: SliderJump.SliderJumpTypeEnum
    when {
        // The flag takes precedence over the index comparison and is reset here, so only one jump
        // is typed TOC each time it is set.
        AudioBookRepository.initialized -> {
            AudioBookRepository.initialized = false
            jumpType = SliderJump.SliderJumpTypeEnum.TOC
        }
        // A jump from index 2 to 3 is NEXT_BUTTON, and one from 3 to 2 is PREVIOUS_BUTTON.
        fromIndex != toIndex -> jumpType = if (toIndex > fromIndex) {
            SliderJump.SliderJumpTypeEnum.NEXT_BUTTON
        } else {
            SliderJump.SliderJumpTypeEnum.PREVIOUS_BUTTON
        }
        else -> {
            // Within one chapter, only a call that finds duration empty stores fromPosition.
            // Overlapping slider calls therefore keep the earliest start.
            val existing = AudioBookRepository.duration
            if (existing == null) AudioBookRepository.duration = fromPosition.positionMs
            delay(500L)
            jumpType = SliderJump.SliderJumpTypeEnum.SLIDER
        }
    }

    // When no start was stored, the jump's own start position is used.
    val duration: Long = AudioBookRepository.duration ?: fromPosition.positionMs
    val chapter = chapters.getOrNull(fromIndex) ?: return
    val playbackPosition = AudioBookRepository.calculateRemainingDuration(player, chapters, fromIndex, duration)
    val destinationPosition = AudioBookRepository.calculateRemainingDuration(player, chapters, toIndex, toPosition.positionMs)
    AppLogger.log("AudioSessionManager, addJump, type: ${jumpType.name}, playbackPosition: $playbackPosition, destinationPosition: $destinationPosition ")
    val chapterId = chapter.id
    val chapterIndex = chapter.index

    AudioSessionManager.currentRecord?.chapterNumber = chapterIndex
    AudioSessionManager.currentRecord?.chapterId = chapterId
    AudioSessionManager.currentRecord?.chapterDuration = chapter.lengthInSeconds
    val sliderJump = SliderJump(
        Formatting.round(playbackPosition),
        Formatting.round(destinationPosition),
        chapterId,
        chapterIndex,
        chapterId,
        chapterIndex, jumpType.value
    )

    AudioSessionManager.jumps.add(sliderJump)

    // While playing, a new record starts at the destination. Otherwise a session is started.
    if (AudioBookManager.player?.isPlaying == true) {
        AudioSessionManager.startNewRecord("addJump", toPosition.positionMs, duration, null)
    } else {
        AudioSessionManager.startSession()
    }

    // Duration and time are read before launch, so the background cache write gets values from
    // this moment without this function waiting for it.
    val sessionDuration = AudioSessionManager.calculateSessionDuration()
    val now = ReaderUtils.currentTimeMillis()
    AppLogger.log("AudioSessionCacheHandler, cacheJump")
    MainApplication.ioScope.launch { cacheSliderJump(sliderJump, sessionDuration, now) }
    // Cleared so the next slider jump stores a fresh start position.
    AudioBookRepository.duration = null
}
