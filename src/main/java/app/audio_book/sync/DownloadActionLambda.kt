/*
 * Routes player callbacks by kind. The kind is fixed in the constructor and picks both the typed
 * invoke overload that receives the untyped argument and the branch that runs inside it. Integer
 * arguments either cancel a chapter's WorkManager job and restart the later chapters through
 * ListSyncTask, or set the drive mode on the view model's activity state. List arguments do one of
 * four things: load chapters and refresh the download view, fold WorkManager infos into book and
 * chapter progress, store a playback speed and run BookPrefetcher, or write PlaybackState from a
 * picked id. State lives in the fragment's view model, adapter and binding, and in the shared
 * AudioBookManager and PlaybackState objects.
 */
package app.audio_book.sync

import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.audiobook3.AudioBookManager
import app.audiobook3.AudioBookManager2
import app.audiobook3.PlaybackState
import app.model.chapter.ChapterDetail
import app.util4.AppUtils
import com.bellador.app.model.common.SelectableModel
import com.bellador.app.ui.custom_view.bellador.common.BelladorAudioBookDownloadView
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Callback of the audio book player.
 *
 * kind 0: cancel a chapter download (position)
 * kind 1: chapters of the book loaded (list of chapters)
 * kind 2: download work infos changed (list of work infos)
 * kind 3: update the playback controls (position)
 * kind 4: playback speed selected (selected items)
 * other: sleep timer selected (selected items)
 */
class DownloadActionLambda(
    private val fragment: AudioBookPlayerFragment,
    private val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * The kind decides the cast: 0 and 3 expect a Number and go to invoke(Int), and every other
     * kind expects a List. A value of the wrong type throws ClassCastException, and null also
     * throws because both cast targets are non-null.
     */
    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> invoke((p1 as Number).toInt())
            1 -> invoke(p1 as List<*>)
            2 -> invoke(p1 as List<*>)
            3 -> invoke((p1 as Number).toInt())
            4 -> invoke(p1 as List<*>)
            else -> invoke(p1 as List<*>)
        }
    }

    /**
     * Kind 0 takes the first branch. Any other kind, which from invoke(Any?) can only be kind 3,
     * sets the drive mode.
     */
    fun invoke(position: Int) {
        when (kind) {
            0 -> {
                // Cancel this chapter's WorkManager job
                val tag = "chapter_download_$position"
                val activity = AppUtils.asActivity()
                // Without an activity the cancel is skipped, but the restart of the remaining
                // chapters below still runs.
                activity?.let { act ->
                    WorkManager.getInstance(act)
                        .cancelAllWorkByTag(tag)
                }

                // While all chapters are being downloaded, continue with the chapters after this one
                val manager = AudioBookManager
                val state = manager.state
                if (state.isFullyDownloadingChapters) {
                    // Keeps the chapters whose index is above the cancelled position; for example,
                    // position 3 among chapters 0 to 5 leaves chapters 4 and 5.
                    val remainingChapters = state.bookChapters.filter { it.index > position }
                    // If the manager has no scope, nothing is launched and the remaining chapters
                    // are not restarted.
                    manager.scope?.launch {
                        app.audiobook3.ListSyncTask.run(remainingChapters)
                    }
                }
            }

            else -> {
                // The picker's ids are 0 off and 1 auto; the manager's modes are 0 auto, 1 manual and 2 off.
                fragment.driveModeViewModel.activityState.setSelectedDriveMode(if (position == 1) 0 else 2, true)
            }
        }
    }

    /**
     * Kinds 0 and 3 never reach here from invoke(Any?), so the else branch handles kind 5 and
     * above. The element casts are unchecked, so a list of the wrong type only fails when one of
     * its elements is read.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(list: List<*>) {
        when (kind) {
            1 -> {
                val chapters = list as List<ChapterDetail>
                // The adapter gets the chapters at once, while the work check and the download
                // view update run later in the view model's scope and stop if that scope is
                // cancelled.
                fragment.chaptersAdapter.setChapters(fragment.viewModel.getPlayerState().bookId, chapters)
                val viewModel = fragment.viewModel
                val bookId = viewModel.getPlayerState().bookId

                viewModel.viewModelScope.launch {
                // Check if book download work is actually active (RUNNING or ENQUEUED)
                val bookDownloadWorkActive = run {
                    val activity = AppUtils.asActivity()
                    if (activity != null) {
                        val workManager = WorkManager.getInstance(activity)
                        val uniqueName = "book_download_" + com.bumptech.glide.f_2.Z0(bookId)
                        // get() blocks until WorkManager answers, so it runs on the IO dispatcher
                        // and its result comes back to the launching coroutine.
                        val infos = withContext(Dispatchers.IO) { workManager.getWorkInfosForUniqueWork(uniqueName).get() }
                        val active = infos.any { it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED }
                        if (!active) {
                            // When no work under this unique name is running or enqueued, finished
                            // work records are pruned from WorkManager.
                            workManager.pruneWork()
                        }
                        active
                    } else false
                }
                val downloadView: BelladorAudioBookDownloadView = fragment.bi.downloadView
                val downloadedCount = chapters.count { it.savedFileName != null }
                when {
                    // An empty chapter list also lands here, because a count of 0 equals its size.
                    downloadedCount == chapters.size -> {
                        downloadView.showFullyDownloaded()
                    }
                    // A partly downloaded book whose download work is still active matches neither
                    // branch, so the view is left unchanged.
                    downloadedCount == 0 || !bookDownloadWorkActive -> {
                        // Not fully downloaded - show the download icon
                        downloadView.audioFullyDownload?.let { com.bumptech.glide.g_2.N0(it) }
                        downloadView.downloadingContainer?.let { com.bumptech.glide.g_2.c0(it) }
                        downloadView.downloadedAudioImage?.let { com.bumptech.glide.g_2.c0(it) }
                    }
                }
                }
            }

            2 -> {
                val workInfos = list as List<WorkInfo>
                // Update download progress for current book
                val viewModel = fragment.viewModel
                val currentBookId = viewModel.getPlayerState().bookId
                // A missing queue counts as 0 chapters, which forces newPct to 0.
                val totalChapters = viewModel.queue?.size ?: 0
                val currentBookPct = viewModel.getPlayerState().downloadedBatchPercentage ?: 0

                // Count the finished batch chapter work items of the current book
                val completedChapterCount = workInfos.count { info ->
                    info.state == WorkInfo.State.SUCCEEDED &&
                        info.outputData.getString("download_type") == "batch" &&
                        AudioBookManager2.isSessionOwner(info.id, currentBookId)
                }
                // For example, 3 succeeded batch items for this book out of 12 queued chapters
                // gives 25. The integer conversion drops fractions, so 1 of 3 gives 33.
                val newPct = if (totalChapters > 0)
                    ((completedChapterCount.toFloat() / totalChapters) * 100).toInt()
                else 0

                // Only update the book progress bar if a batch chapter of the current book is RUNNING
                val batchRunning = workInfos.any { info ->
                    info.state == WorkInfo.State.RUNNING &&
                        info.progress.getString("download_type") == "batch" &&
                        AudioBookManager2.isSessionOwner(info.id, currentBookId)
                }
                // Finished items carry download_type in outputData and running ones in progress.
                // The larger of the stored percentage and newPct is used, e.g. 40 and 25 give 40, and
                // only newPct is checked against 100.
                val bestEstimate: Int? = if (newPct <= 100 && batchRunning)
                    maxOf(currentBookPct, newPct)
                else null

                // Apply book progress update to UI
                bestEstimate?.let { pct ->
                    fragment.bi.downloadView.updateDownloadProgress(
                        fragment.viewModel.getPlayerState().bookId, pct
                    )
                }

                // Handle cancelled work items
                workInfos.filter { info ->
                    info.state == WorkInfo.State.CANCELLED &&
                        AudioBookManager2.isSessionOwner(info.id, currentBookId)
                }.forEach { info ->
                    val bookId = info.progress.getLong("bookId", -1L)
                    val chapterId = info.progress.getLong("chapterId", -1L)
                    val fileSavedName = info.progress.getString("chapterFileSavedName")
                    // A missing bookId reads as -1 and skips the update; otherwise the chapter is
                    // reported with progress 0.
                    if (bookId >= 0) {
                        fragment.chaptersAdapter.updateDownloadState(fileSavedName, bookId, chapterId, 0)
                    }
                }

                // Show the progress of the running chapters in the adapter
                workInfos.filter { info ->
                    info.state == WorkInfo.State.RUNNING &&
                        AudioBookManager2.isSessionOwner(info.id, currentBookId)
                }.forEach { info ->
                    val bookId = info.progress.getLong("bookId", -1L)
                    val chapterId = info.progress.getLong("chapterId", -1L)
                    val progress = info.progress.getInt("progress", -1)
                    val fileSavedName = info.progress.getString("chapterFileSavedName")
                    // Running items are passed on without a bookId check, so missing keys arrive
                    // as -1 and null.
                    fragment.chaptersAdapter.updateDownloadState(fileSavedName, bookId, chapterId, progress)
                }

                // Recovery: if NO active work items, reset chapters that still have savedFileName == null.
                val activeWorkItems = workInfos.filter { info ->
                    (info.state == WorkInfo.State.RUNNING || info.state == WorkInfo.State.ENQUEUED) &&
                        AudioBookManager2.isSessionOwner(info.id, currentBookId)
                }
                // Unsaved chapters are reset to progress 0 and rebound with progressPayload only
                // when no item for this book is running or enqueued, so chapters still downloading
                // keep their progress.
                if (activeWorkItems.isEmpty()) {
                    val adapter = fragment.chaptersAdapter
                    (adapter.chapters as List<ChapterDetail>).filter { it.savedFileName == null }.forEach { chapter ->
                        chapter.downloadProgress = 0
                        adapter.notifyItemChanged(
                            (adapter.chapters as List<ChapterDetail>).indexOfFirst { it.index == chapter.index },
                            adapter.progressPayload
                        )
                    }
                    // With a null queue the download view is not refreshed.
                    fragment.viewModel.queue?.let { q ->
                        fragment.bi.downloadView.updateForChapters(q as List<ChapterDetail>)
                    }
                }
            }

            4 -> {
                // Only the first selected item is used, and an empty selection does nothing.
                val i = (list as List<SelectableModel>).firstOrNull()
                if (i != null) {
                    fragment.setSelectedOption(i)
                    val player = fragment.viewModel
                    val speedId = i.id
                    // The speed id is stored in the player state before BookPrefetcher runs in the
                    // view model's scope.
                    player.getPlayerState().lastPlaybackSpeedId = speedId
                    player.viewModelScope.launch {
                        BookPrefetcher(player, speedId).run()
                    }
                }
            }

            else -> {
                val i = (list as List<SelectableModel>).firstOrNull()
                if (i != null) {
                    val id = i.id
                    // Every picked id is stored in retryCount first. Ids other than 0 to 4 change
                    // nothing else.
                    PlaybackState.retryCount = id
                    when (id) {
                        // Id 0 calls reset(false) without touching positionMillis.
                        0 -> PlaybackState.reset(false)
                        1 -> {
                            // Ids 1 to 4 set positionMillis in steps of 15 minutes before calling
                            // start(): 900000, 1800000, 2700000 and 3600000 ms.
                            PlaybackState.positionMillis = 15L * 60 * 1000
                            PlaybackState.start()
                        }
                        2 -> {
                            PlaybackState.positionMillis = 30L * 60 * 1000
                            PlaybackState.start()
                        }
                        3 -> {
                            PlaybackState.positionMillis = 45L * 60 * 1000
                            PlaybackState.start()
                        }
                        4 -> {
                            PlaybackState.positionMillis = 60L * 60 * 1000
                            PlaybackState.start()
                        }
                    }
                }
            }
        }
    }
}
