/*
 * Handles two player events from the fragment, picked by type. Type 0 takes a time and a chapter.
 * It starts a sync reset on the manager scope if that scope exists, and reports the chapter
 * download on the view model's scope. The two coroutines run independently, with no order between
 * them. Any other type takes a chapter index and an out-of-sample flag. It calls into the player
 * only when SubscribePrompt.showIfLocked returns false.
 */
package app.audio_book.sync

import app.parcel.ActionSource
import app.parcel.ActionSourceScreen

import androidx.lifecycle.viewModelScope

import app.audiobook3.AudioBookManager
import app.audiobook3.ResetSyncTask
import app.audiobook2.AudioBookRepository
import app.playlist.SubscribePrompt
import app.audio_book.toc.Chapter

import kotlinx.coroutines.launch

class PlayerEventLambda(private val f: AudioBookPlayerFragment, private val type: Int) :
    (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any = when (type) {
        0 -> {
            val time = (first as Number).toLong()
            val chapter = second as Chapter
            val freshVM = f.viewModel
            AudioBookManager.scope?.let { it.launch { ResetSyncTask(chapter, time).run() } }
            freshVM.viewModelScope.launch { ReportChapterDownload(time, chapter, freshVM).run() }
            Unit
        }
        else -> {
            val index = (first as Number).toInt()
            // The flag may be null and is passed to showIfLocked unchanged.
            val outOfSample = second as Boolean?
            if (!SubscribePrompt.showIfLocked(
                    outOfSample,
                    ActionSource(
                        ActionSourceScreen.audio_player_out_of_sample_toc,
                        AudioBookManager.currentAudioBook.id.toString(),
                        AudioBookManager.currentAudioBook.title,
                    ),
                )
            ) {
                val vm = f.viewModel
                AudioBookManager.player?.let { bm ->
                    AudioBookRepository.isManualSeek = true
                    // Math.max turns a negative index such as -1 into 0 before the index and 0L
                    // are passed on.
                    bm.j(Math.max(index, 0), 0L)
                    bm.Q(true)
                }
                // The playlist is highlighted even when no player exists, as long as the prompt
                // did not block.
                f.setChaptersPlaylistHighlighted(true)
                Unit
            } else Unit
        }
    }
}
