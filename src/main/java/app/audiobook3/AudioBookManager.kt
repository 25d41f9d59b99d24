package app.audiobook3

import android.content.Context
import android.text.TextUtils
import android.util.LayoutDirection
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import com.bellador.app.MainApplication
import com.bellador.app.ui.fragments.audio_book.data.local.entitiy.AudioBookProgressEntity
import audiobook.AudioBookMetadata
import audiobook.OnAudioBookClosed
import audiobook.OnChapterChanged
import audiobook.OnLoading
import audiobook.OnPlaybackStopped
import audiobook.OnPlayerReset
import audiobook.OnPlayerStarted
import audiobook.OnPlayingChanged
import audiobook.OnDurationChanged
import audiobook.PlayerEvent
import audiobook.OnPositionChanged
import audiobook.AudioBookProgress
import app.audiobook2.DriveModeManager
import app.logging.AppLogger
import app.model.chapter.ChapterDetail
import app.parcel.ActionSource
import app.parcel.ActionSourceScreen
import app.playlist.SubscribePrompt
import app.persistence.ProgressTicker
import app.persistence.fmt
import app.player.PlayerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.greenrobot.eventbus.EventBus

/**
 * Process-wide singleton: one player, one book and one metadata instance at a time, so starting a
 * different book tears down the previous one.
 */
object AudioBookManager {

    val appContext: Context by lazy { MainApplication.appContext!! }

    @JvmField
    var player: ExoPlayer? = null

    /**
     * StateFlow keeps only the latest value and skips a value equal to the current one, so a slow
     * collector can miss intermediate events.
     */
    @JvmField
    val events: MutableStateFlow<PlayerEvent> = MutableStateFlow(OnPlaybackStopped.INSTANCE)
    val eventBus: StateFlow<PlayerEvent> = events.asStateFlow()

    /** The position and the duration that the player events carry, each as a flow of its own. */
    val positionFlow: kotlinx.coroutines.flow.Flow<Long> =
        events.filterIsInstance<audiobook.OnPositionChanged>().map { it.position }
    val durationFlow: kotlinx.coroutines.flow.Flow<Long> =
        events.filterIsInstance<audiobook.OnDurationChanged>().map { it.duration }

    var cache: DataSource.Factory? = null

    @JvmField
    var scope: CoroutineScope? = null
    @JvmField
    var playerHolder: PlayerHolder? = null
    @JvmField
    var progressHandler: ProgressTicker? = null
    @JvmField
    var listener: PlayerEventForwarder? = null
    @JvmField
    var localStore: PlayerProvider? = null
    @JvmField
    var activeSession: PlayerProvider? = null
    @JvmField
    var isPrepared: Boolean = false
    @JvmField
    var pendingAutoPlay = false
    @JvmField
    var releaseCallback: (() -> Unit)? = null
    @JvmField
    var sessionCallback: (() -> Unit)? = null

    @JvmField
    var state: AudioBookMetadata = AudioBookMetadata()

    // The same state under the name this file uses.
    var metadata: AudioBookMetadata
        get() = state
        set(value) {
            state = value
        }

    init {
        // The speed and sleep-timer states reach the screens through the event bus, on the main thread where they
        // are set, so the screens hear each before the player's next event. Each collector forwards its current
        // value at once, before this returns: still OnPlaybackStopped, the bus's own first value.
        MainApplication.mainScope.launch(Dispatchers.Main.immediate, CoroutineStart.UNDISPATCHED) { observePlayerEvents() }
        MainApplication.mainScope.launch(Dispatchers.Main.immediate, CoroutineStart.UNDISPATCHED) { observeChapterFlow() }
    }

    /**
     * Total book length in ms minus the book-wide position, never below zero. Example: chapters of
     * 600 s and 300 s give 900000 ms; a position of 950000 gives 0.
     */
    fun getRemainingTime(toIndex: Long?) : Long {
        var totalDuration = 0.0
        metadata.bookChapters.forEach {
            //add milliseconds
            totalDuration += it.lengthInSeconds * 1000
        }
        val position = currentPosition(toIndex)
        return maxOf(totalDuration.toLong() - position, 0)
    }

    @JvmStatic
    fun isPlaying(): Boolean {
        return player?.isPlaying == true
    }

    /**
     * Book-wide position in ms: the lengths of all chapters before the running index plus the
     * offset inside the current chapter. toIndex replaces the player's offset. Example: chapters
     * of 600 s and 300 s, index 1, offset 20000 gives 620000. A running index of -1 adds nothing,
     * and with no player the result is 0 even when toIndex is given.
     */
    fun currentPosition(toIndex: Long? = null): Long {
        val player = player ?: return 0L
        //Calculate the current position of the player based on the current chapter index
        val currentChapterIndex = metadata.currentChapterRunningIndex
        val positionBeforeCurrentChapter = if (currentChapterIndex >= 0) {
            //get total duration of chapters before current one
            var totalDuration = 0.0
            metadata.bookChapters.take(currentChapterIndex).forEach { totalDuration += it.lengthInSeconds * 1000 }
            totalDuration.toLong()
        } else 0L
        //get the current player position
        val playerPosition = toIndex ?: player.currentPosition
        val totalPosition = positionBeforeCurrentChapter + playerPosition
        return totalPosition
    }

    fun postPlaybackState(isLoading: Boolean) {
        events.value = OnLoading(isLoading)
    }

    @JvmStatic
    fun updateState(isNewChapter: Boolean) {
        val player = player ?: return

        // Emits a chapter change when the player moved to another item, or when the caller forces
        // one.
        if (metadata.currentChapterRunningIndex != player.currentMediaItemIndex || isNewChapter) {
            metadata.currentChapterRunningIndex = player.currentMediaItemIndex
            metadata.currentChapterName = metadata.bookChapters.getOrNull(metadata.currentChapterRunningIndex)?.name
            events.value = OnChapterChanged(
                metadata.currentChapterRunningIndex,
                metadata.currentChapterName ?: "",
                player.hasPreviousMediaItem(),
                player.hasNextMediaItem()
            )
        }
        // The duration event is emitted only when the duration changed. A negative (unset) player
        // duration is not posted, because updateDuration falls back to the player and drops
        // negatives.
        if (this@AudioBookManager.player?.duration != metadata.currentChapterDuration) {
            this@AudioBookManager.player?.let {
                metadata.currentChapterDuration = it.duration
                updateDuration(it.duration)
            }
        }
        if (com.bumptech.glide.e_2.a0(player.playbackState)) {
            events.value = OnPlayerReset.INSTANCE
        }
        this@AudioBookManager.player?.let {
            // The loading indicator shows only while buffering and not playing.
            postPlaybackState(it.isLoading && !it.isPlaying)
        }
    }

    @JvmStatic
    fun loadChapters(chapters: List<ChapterDetail>) {
        // Without an active session nothing is loaded or played.
        activeSession ?: return
        val id = metadata.bookId
        val bookPublisher = metadata.bookPublisher
        val coverUrl = metadata.bookCoverUrl

        val context = getContext()
        val cacheRef = cache

        // Chapters with a null or blank url are dropped, so player item indices match bookChapters
        // indices only when no chapter is dropped.
        val filteredChapters = chapters.filter { !it.url.isNullOrBlank() }
        val loadErrorPolicy = RetryDelayPolicy()
        val dataSourceFactory = DataSource.Factory { LocalFirstDataSource(context, cacheRef, id) }
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
        mediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorPolicy)
        val mediaSources: List<MediaSource> = filteredChapters.map {
            val uri = PlayerProvider.resolveAudioUri(context, it, id)
            mediaSourceFactory.createMediaSource(
                PlayerProvider.buildMediaItem(it.id, uri, it.name, bookPublisher, coverUrl)
            )
        }

        // This replaces the whole playlist, and playback starts from the first item.
        player?.setMediaSources(mediaSources)
        player?.prepare()
        player?.play()

        scope?.launch {
            syncChapterState()
        }
    }

    @JvmStatic
    fun getContext(): Context {
        return appContext
    }

    suspend fun loadProgress(toIndex: Long?): AudioBookProgress {
        if (localStore == null) {
            //local data provider
            localStore = PlayerProvider()
        }

        var durationMillis = 0.0
        var currentChapterId = 0
        var progress: AudioBookProgressEntity? = null

        // Stored progress is read on IO and only when toIndex is non-null. Otherwise everything
        // below starts from zero.
        if (localStore != null && toIndex != null)
            progress = withContext(Dispatchers.IO) { localStore?.getProgress(toIndex) }

        // saveLastPosition stores currentPosition() here, so this value is in milliseconds.
        val fromIndex = progress?.lastListenedSecondsInBook ?: 0L
        currentChapterId = progress?.currentChapterId ?: 0

        // Get the chapter name from the metadata
        val currentChapter = metadata.bookChapters.firstOrNull { chapter ->
            chapter.id == currentChapterId.toLong()
        } ?: metadata.bookChapters.lastOrNull()
        durationMillis = (currentChapter?.lengthInSeconds ?: 0.0) * 1000
        // An unknown chapter id leaves the running index at -1, while the name and duration fall
        // back to the last chapter.
        metadata.currentChapterRunningIndex = metadata.bookChapters.indexOfFirst { it.id == currentChapterId.toLong() }
        var currentChapterName = metadata.bookChapters.getOrNull(metadata.currentChapterRunningIndex)?.name
        if (currentChapterName == null)
            currentChapterName = currentChapter?.name
        metadata.currentChapterName = currentChapterName
        events.value = OnChapterChanged(
            metadata.currentChapterRunningIndex,
            currentChapterName,
            metadata.currentChapterRunningIndex > 0,
            metadata.currentChapterRunningIndex < (metadata.bookChapters.size - 1)
        )

        val uiName = currentChapter?.name ?: ""
        return AudioBookProgress(uiName, fromIndex, durationMillis.toLong())
    }

    /**
     * Never returns. It forwards every emitted value into events until the calling coroutine is
     * cancelled.
     */
    suspend fun observePlayerEvents(): Nothing = PlaybackSpeedSync.ioDispatcher.collect {
        events.value = it
    }

    suspend fun observeChapterFlow(): Nothing {
        (PlaybackState.state as StateFlow<PlayerEvent>).collect {
            events.value = it
        }
    }

    fun updateRemainingLabel(current: Long, total: Long) {
        val remainingTime = getRemainingTime(null)
        metadata.lastRemainingTime = remainingTime.fmt("%d ساعه، %d دقيقه، %d ثانيه", 4)
        events.value = OnPositionChanged(current, player?.bufferedPosition ?: 0L, remainingTime, total)
    }

    fun startBook(info: AudioBookMetadata, chapters: List<ChapterDetail>?, resetPlayer: Boolean) {
        AppLogger.debug("AudioBookManager, Start audio book with id ${info.bookId}")
        // A null or negative book id is ignored.
        val bookId = info.bookId ?: run { return }
        if (bookId < 0) {
            return
        }
        metadata.currentChapterRunningIndex = -1
        if (info.bookId == metadata.bookId) {
            // For the same book, with no reset or no chapters, the existing player is kept and
            // only the ticker, duration and playing state are refreshed.
            if (!resetPlayer || chapters.isNullOrEmpty()) {
                AppLogger.debug(
                    "AudioBookManager, Resuming the same audio book with id ${info.bookId} == ${player?.duration} == ${player != null}"
                )
                // The running index, reset above, is set again, so that the newly made screen's times count the
                // chapters before this one.
                updateState(false)
                if (isPlaying()) scheduleProgressUpdate()
                updateDuration()
                events.value = OnPlayingChanged(player?.isPlaying == true)
                return
            }
            // The position is saved before setMediaSources replaces the playlist, because the save
            // reads the player's current position.
            saveLastPosition()
            loadChapters(chapters)
            scheduleProgressUpdate()
        } else if (metadata.bookId != null) {
            // For a different book, the previous session is released first. That also clears
            // metadata.bookId.
            release { }
        }
        PlaybackState.reset(false)
        AppLogger.debug("AudioBookManager, Playing book with chapters ${chapters}")

        metadata.bookId = bookId
        metadata.isSample = info.isSample
        metadata.bookEditionId = info.bookEditionId
        metadata.bookPublisher = info.bookPublisher
        metadata.bookCoverUrl = info.bookCoverUrl
        metadata.bookName = info.bookName
        metadata.bookPublisher = info.bookPublisher
        metadata.bookCoverUrl = info.bookCoverUrl
        metadata.bookChapters = chapters ?: emptyList()
        events.value = OnPlayerStarted(bookId, metadata.bookChapters)
        // The previous scope is cancelled so jobs from an earlier book stop, and new work runs on
        // a fresh IO scope.
        scope?.cancel()
        scope = CoroutineScope(Dispatchers.IO)
        scope?.launch { syncBookStart(bookId) }
    }

    /**
     * Acts as a toggle: while playing it stops the progress ticker and pauses, otherwise it starts
     * the ticker and plays. pendingAutoPlay is always consumed, even when there is no holder.
     */
    @JvmStatic
    fun resumePlayback() {
        val holder = playerHolder
        if (holder != null) {
            val autoplay = pendingAutoPlay
            val player = holder.player
            if (player != null) {
                if (player.isPlaying) {
                    progressHandler?.handler?.removeCallbacksAndMessages(null)
                } else {
                    scheduleProgressUpdate()
                }

                if (com.bumptech.glide.e_2.X(player)) {
                    player.seekTo(0, 0)
                    player.play()
                } else if (autoplay) {
                    player.prepare()
                    player.play()
                } else if (player.playWhenReady) {
                    player.setPlayWhenReady(false)
                } else {
                    player.prepare()
                    player.play()
                }
            }
        }
        pendingAutoPlay = false
    }

    @JvmStatic
    fun release(onSessionEnded: () -> Unit) {
        AppLogger.debug("AudioBookManager, Release the player!")
        AudioSessionManager.endCurrentSession(onSessionEnded)
        progressHandler?.handler?.removeCallbacksAndMessages(null)

        // The position must be saved before player.release(), because saveLastPosition returns
        // early once player is null.
        if (metadata.currentChapterRunningIndex >= 0) saveLastPosition()
        listener?.let {
            player?.removeListener(it)
            listener = null
        }
        metadata.lastAudioPlaybackSpeed = 1f
        player?.release()
        player = null
        releaseCallback?.invoke()

        scope?.cancel()
        scope = null
        metadata.bookId = null
        playerHolder = null
        progressHandler = null
        activeSession = null
        cache = null
        PlayerProvider.player = null
        PlayerProvider.cache?.release()
        PlayerProvider.cache = null
        val dispatch = AudioPlayerViewHolder.globalEventListener
        // Any exception from unregister is ignored, so the closing events and metadata reset below
        // still run.
        try {
            EventBus.getDefault().unregister(dispatch)
            AudioPlayerViewHolder.isRegistered = false
        } catch (e: Exception) {
        }
        // Both events are set back to back, so a collector may observe only OnPlaybackStopped.
        events.value = OnAudioBookClosed.INSTANCE
        events.value = OnPlaybackStopped.INSTANCE
        // A fresh metadata instance has a null bookId, so the next startBook treats any book as
        // new.
        metadata = AudioBookMetadata()
        DriveModeManager.manualMode = false
    }

    @JvmStatic
    fun saveLastPosition() {
        val player = player ?: return

        AppLogger.debug("AudioBookManager, Save last position ${player.currentPosition} ")
        // The chapter is matched by its own index field against the running index, falling back to
        // the last chapter.
        val chapter = metadata.bookChapters.firstOrNull { chapter ->
            chapter.index == metadata.currentChapterRunningIndex
        } ?: metadata.bookChapters.lastOrNull()

        // All values are captured before the launch because release clears player and metadata
        // right after. applicationScope is used so the write outlives the cancelled book scope.
        if (localStore != null) {
            val bookId = metadata.bookId
            val chapterId = chapter?.id?.toInt() ?: 0
            val offset = player.currentPosition
            val lastListened = currentPosition()
            val completionRate = getCompletionRate()
            if (bookId == null) return

            MainApplication.ioScope.launch {
                localStore?.saveProgress(
                    bookId = bookId,
                    chapterId = chapterId,
                    offsetSeconds = offset,
                    completionRate = completionRate,
                    lastListenedSecondsInBook = lastListened,
                )
            }
        }
    }

    /**
     * Marks each chapter of the playing book as saved or not by whether its file is on disk; a
     * zero-length file counts as absent.
     */
    suspend fun refreshDownloadedChapters() {
        val context = MainApplication.appContext ?: return
        val bookId = metadata.bookId ?: return
        withContext(Dispatchers.IO) {
            metadata.bookChapters?.forEach { chapter ->
                val path = AudioBookManager2.buildAudioFilePath(chapter.index.toString(), bookId.toString(), chapter.extension)
                val file = java.io.File(context.filesDir, path)
                chapter.savedFileName = if (file.exists() && file.length() > 0) path else null
            }
        }
    }

    /** Keeps the current place in the book: the stored progress is where the player reopens it. */
    @JvmStatic
    fun addBookmark() = saveLastPosition()

    @JvmStatic
    fun rewind() {
        val player = playerHolder?.player ?: return
        // Steps back 15 s, clamped at 0. Example: at 10000 ms the seek goes to 0.
        val position = (player.currentPosition - 15 * 1000).takeIf { it >= 0 } ?: 0
        player.seekTo(position)
    }

    @JvmStatic
    fun fastForward() {
        val player = playerHolder?.player ?: return
        val position = (player.currentPosition + 15 * 1000).takeIf { it >= 0 } ?: 0
        player.seekTo(position)
    }

    @JvmStatic
    fun seekRelative(forward: Boolean) {
        val isRTL = TextUtils.getLayoutDirectionFromLocale(java.util.Locale.getDefault()) ==
            android.util.LayoutDirection.RTL
        // In a right-to-left locale the buttons are mirrored, so forward=true rewinds.
        if (forward xor isRTL) fastForward() else rewind()
    }

    @JvmStatic
    fun skipChapter(forward: Boolean) {
        // For samples, the prompt replaces the chapter change entirely.
        if (
            SubscribePrompt.show(metadata.isSample, ActionSource(ActionSourceScreen.audio_player_change_chapter_buttons,metadata.bookId.toString(),metadata.bookName))
        ) {
            return
        }
        val isRTL = TextUtils.getLayoutDirectionFromLocale(java.util.Locale.getDefault()) == LayoutDirection.RTL
        when {
            (forward xor isRTL) -> {
                // Treat as "next" (respects system RTL)
                player?.let { seekToChapter(it.nextMediaItemIndex) }
                playerHolder?.player?.let { player ->
                    if (player.hasNextMediaItem()) {
                        player.next()
                        player.playWhenReady = true
                    }
                }
            }
            else -> {
                // Treat as "previous"
                player?.let { seekToChapter(it.previousMediaItemIndex) }
                playerHolder?.player?.let { player ->
                    if (player.hasPreviousMediaItem()) {
                        player.previous()
                        player.playWhenReady = true
                    } else {
                        // On the first chapter, "previous" restarts the current chapter from 0.
                        player.seekTo(0)
                    }
                }
            }
        }
    }

    fun updateDuration(duration: Long? = null) {
        // An explicit non-negative duration is posted as-is. Otherwise the player's duration is
        // used, and only when it is non-negative.
        if (duration != null && duration >= 0) {
            events.value = OnDurationChanged(duration)
            return
        }
        val player = player ?: return
        val playerDuration = player.duration
        AppLogger.debug("AudioBookManager, Current Duration is seconds: ${playerDuration / 1000}, millis: $playerDuration")
        if (playerDuration >= 0) {
            events.value = OnDurationChanged(playerDuration)
        }
    }

    @JvmStatic
    fun scheduleProgressUpdate() {
        val handler = progressHandler ?: return
        // Pending callbacks are cleared before posting, so only one ticker loop runs.
        handler.handler.removeCallbacksAndMessages(null)
        handler.handler.post(handler.tickTask)
    }

    @JvmStatic
    @JvmOverloads
    fun reloadBook(
        isSample: Boolean = false,
        editionId: Long? = null
    ) {
        scope?.launch {
            reloadBookAsync(isSample, editionId)
        }
    }

    // The form the chapter file callers use (AudioDownloadWorker, CacheFileDeleter) after a chapter file was
    // saved or deleted: the book is rebuilt at its saved position, so the current chapter stays as it is.
    @JvmStatic
    fun reloadBook(update: Boolean, currentPlaying: Long?, caller: Int) = reloadBook()

    // A new playlist starts from its first item, so the book's saved position is restored.
    private suspend fun syncChapterState() = ProgressSaveTask.run()

    // The player is built on the main thread when there is none, then the book's chapters are
    // loaded into it.
    private suspend fun syncBookStart(bookId: Long) {
        AudioSessionManager.bookId = bookId
        withContext(Dispatchers.Main) { PlayerInitializer(2, null).invokeSuspend(Unit) }
    }

    // Rebuilds the current book's playlist at its saved position, so chapters saved to files
    // since play from them. The sample flag and edition stay as the book was started.
    private suspend fun reloadBookAsync(isSample: Boolean, editionId: Long?) {
        AppLogger.debug("AudioBookManager, Reload book sample=$isSample edition=$editionId")
        withContext(Dispatchers.Main) {
            val playWhenReady = player?.playWhenReady == true
            saveLastPosition()
            loadChapters(metadata.bookChapters)
            // loadChapters starts playback: a book the person paused stays paused.
            player?.playWhenReady = playWhenReady
        }
    }

    fun seekToChapter(index: Int) {
        // ExoPlayer reports -1 (C.INDEX_UNSET) when there is no next or previous item, so negative
        // indices are ignored.
        if (index < 0) {
            return
        }
        val totalDuration = metadata.bookChapters[index].lengthInSeconds * 1000
        updateDuration(totalDuration.toLong())
        metadata.currentChapterName = metadata.bookChapters[index].name
        events.value = OnChapterChanged(
            index,
            metadata.currentChapterName ?: "",
            index > 0,
            index < (metadata.bookChapters.size - 1)
        )
    }

    /**
     * Percentage from 0 to 100 of book length listened. Example: 900000 ms total with 450000
     * remaining gives 50. A zero total returns 0, avoiding division by zero.
     */
    fun getCompletionRate(): Float {
        var totalDuration = 0.0
        metadata.bookChapters.forEach {
            //add milliseconds
            totalDuration += it.lengthInSeconds * 1000
        }
        val currentPosition = totalDuration - getRemainingTime(null)
        if (totalDuration > 0) { // sanity check
            val percentage = (currentPosition * 100.0f / totalDuration)
            AppLogger.debug("AudioBookManager, Completion Rate: $percentage%")
            return percentage.toFloat()
        }
        return 0f
    }
}
