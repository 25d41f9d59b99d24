package app.audio_book.sync

import androidx.lifecycle.viewModelScope
import androidx.media3.ui.TimeBar
import androidx.work.WorkManager
import app.audiobook3.AudioBookManager
import app.audiobook3.AudioBookManager2
import app.audiobook3.BookDownloadScheduler
import app.model.chapter.ChapterDetail
import audiobook.AudioBookMetadata
import audiobook.OnPlayingChanged
import audiobook.PlayerEvent
import com.bellador.app.MainApplication
import com.bellador.app.ui.custom_view.bellador.common.BelladorAudioBookDownloadView
import com.bellador.app.ui.fragments.audio_book.presentation.drive_mode.custom_view.AudioBookDriveModeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A player event together with whether the player is playing when it arrives. */
class PlayerUiState(val event: PlayerEvent, val isPlaying: Boolean)

/** Passes every player event to [block]; suspends until the collecting coroutine is cancelled. */
suspend fun AudioPlayerViewModel.collectPlayerState(block: (PlayerUiState) -> Unit) {
    AudioBookManager.eventBus.collect { event ->
        val playing = if (event is OnPlayingChanged) event.isPlaying else AudioBookManager.isPlaying()
        block(PlayerUiState(event, playing))
    }
}

/** Shows one player state in the drive-mode view. The time bar keeps its listeners in a set, so adding the same one again changes nothing. */
fun AudioBookDriveModeView.bind(state: PlayerUiState, scrubListener: TimeBar.OnScrubListener) {
    binding.timeBar.addListener(scrubListener)
    renderState(state.event)
}

/** Queues the download of the playing book's chapter whose index is [chapterIndex]. */
fun AudioPlayerViewModel.addToQueue(chapterIndex: Any?) {
    val bookId = getPlayerState().bookId ?: return
    val chapter = AudioBookManager.state.bookChapters?.firstOrNull { it.index == chapterIndex } ?: return
    scheduleDownload(bookId, listOf(chapter), false)
}

/** Cancels the queued or running download of the chapter whose index is [chapterIndex]. */
fun AudioPlayerViewModel.removeFromQueue(chapterIndex: Any?) {
    val context = MainApplication.appContext ?: return
    WorkManager.getInstance(context).cancelAllWorkByTag("chapter_download_$chapterIndex")
}

/** The download button of the whole book: cancels the book's download while it runs, else downloads every chapter not yet on disk. */
fun AudioPlayerViewModel.removeOrAddBookRequest(view: BelladorAudioBookDownloadView, state: AudioBookMetadata) {
    if (AudioBookManager.state.isFullyDownloadingChapters) {
        cancelBookDownload()
        return
    }
    val bookId = state.bookId ?: return
    @Suppress("UNCHECKED_CAST")
    val chapters: List<ChapterDetail> = state.currentChapters as List<ChapterDetail>? ?: AudioBookManager.state.bookChapters ?: return
    view.currentBookIdToDownload = bookId
    AudioBookManager.state.isFullyDownloadingChapters = true
    scheduleDownload(bookId, chapters, true)
}

/** Cancels every download work of the playing book. */
fun AudioPlayerViewModel.cancelBookDownload() {
    AudioBookManager.state.isFullyDownloadingChapters = false
    val context = MainApplication.appContext ?: return
    WorkManager.getInstance(context).cancelAllWorkByTag("book_download_" + getPlayerState().bookId)
}

/** Deletes the playing book's downloaded files and shows the download button again. */
fun AudioPlayerViewModel.deleteBookRequest(view: BelladorAudioBookDownloadView) {
    val bookId = getPlayerState().bookId ?: return
    cancelBookDownload()
    viewModelScope.launch {
        AudioBookManager2.deleteBookFiles(bookId)
        AudioBookManager.refreshDownloadedChapters()
        // The refreshed chapters now count no file on disk, so the view shows the download button.
        view.updateForChapters(AudioBookManager.state.bookChapters ?: emptyList())
    }
}

@Suppress("UNCHECKED_CAST")
private fun AudioPlayerViewModel.scheduleDownload(bookId: Long, chapters: List<ChapterDetail>, batch: Boolean) {
    // BookDownloadScheduler is the coroutine body itself, so it is launched as one.
    val body = BookDownloadScheduler(bookId.toString(), chapters, null, batch) as suspend CoroutineScope.() -> Unit
    viewModelScope.launch(block = body)
}
