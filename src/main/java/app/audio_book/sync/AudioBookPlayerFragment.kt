/*
 * Shows a full-screen audiobook player. onCreate copies the book's identity, flags and chapter
 * list from the fragment arguments into the activity-scoped AudioPlayerViewModel's playerState, or
 * dismisses itself when there are no chapters or another app is recording. onViewCreated wires the
 * view: cover art with its shadow, seek bar, chapter list, download view, speed and sleep-timer
 * text, and drive mode. It also starts collectors, tied to the view lifecycle, for player state,
 * position, duration and stored chapters. It then starts the book through AudioBookManager and
 * connects a MediaController to AudioBookService's session; onDestroyView releases that
 * connection, saves the position and stops drive-mode monitoring. onResume and onPause swap the
 * mini player, action bar and window state as the player gains or loses the foreground.
 */
package app.audio_book.sync

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.media3.ui.TimeBar
import androidx.work.WorkManager
import com.google.common.util.concurrent.ListenableFuture

import com.bellador.app.R
import app.base.RtlBaseActivity
import com.bellador.app.model.common.SelectableModel
import com.bellador.app.ui.activities.book.BookDetailsActivity
import com.bellador.app.ui.fragments.audio_book.data.local.AudioBookDatabase
import com.bellador.app.ui.fragments.audio_book.presentation.service.AudioBookService
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import app.library.ui.ChapterListAdapter
import app.audiobook2.RecordingPrompt as AudioDeviceManager
import app.audiobook2.DriveModeManager
import app.audiobook2.AudioBookRepository
import app.parcel.ActionSource
import app.parcel.ActionSourceScreen
import app.playlist.SubscribePrompt
import app.audiobook3.AudioBookManager
import app.audiobook3.AudioSessionManager
import app.audiobook3.PlaybackSpeedSync
import app.audiobook3.PlaybackState
import base.BaseFragment
import app.model.chapter.ChapterDetail as AudioBookChapter
import databinding.FragmentAudioBookPlayerBinding
import app.books.library.ParentBooksLibraryFragment
import app.dialog.MultiClickListener
import logging.Logger
import app.prefs.AppPreferences as PreferenceHelper
import app.audiobook.data.AudioBookLocalStore
import app.persistence.ReaderUtils
import app.util5.AppUtils.setGradientText as applyGradientText
import app.persistence.formatDuration as formatMillis
import utils.navigateToSubscription

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import kotlin.math.roundToInt

@SuppressLint("UnsafeOptInUsageError")
class AudioBookPlayerFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so any use before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bi: FragmentAudioBookPlayerBinding
    @JvmField
    var isSetupDone = false
    /**
     * Invoked from onDestroyView, after super.onDestroyView and before the controller is released,
     * whenever it is non-null.
     */
    @JvmField
    var onDestroyCallback: (() -> Unit)? = null

    /**
     * Holds the pending MediaController connection built in onViewCreated. onDestroyView releases
     * it and sets it to null, so a later view creation starts a new connection.
     */
    private var controllerFuture: ListenableFuture<MediaController>? = null

    // ── Adapter ───────────────────────────────────────────────────────────

    val chaptersAdapter by lazy { ChapterListAdapter(false) }

    // ── ViewModel ─────────────────────────────────────────────────────────

    val viewModel: AudioPlayerViewModel by activityViewModels()

    // ── Drive mode ────────────────────────────────────────────────────────

    val driveModeViewModel: DriveModeViewModel by viewModels()

    /**
     * The callback ignores the granted flag: drive-mode monitoring starts as soon as the
     * permission request returns.
     */
    val recognitionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        driveModeViewModel.activityState.startMonitoring()
    }

    /**
     * With true, the playlist button is tinted white and the list goes to g_2.Y. With false, the
     * button is tinted colorPrimary and the list goes to N0. The click handler below passes the
     * list's visibility as it was before the tap.
     */
    fun setChaptersPlaylistHighlighted(isEnabled: Boolean) {
        val chaptersPlaylistRV = bi.chaptersPlaylistRV
        val root = bi.root
        val chaptersPlaylist = bi.chaptersPlaylist
        if (isEnabled) {
            com.bumptech.glide.e_2.j0(chaptersPlaylist, ContextCompat.getColor(root.context, R.color.white))
            com.bumptech.glide.g_2.Y(chaptersPlaylistRV)
        } else {
            com.bumptech.glide.e_2.j0(chaptersPlaylist, ContextCompat.getColor(root.context, R.color.colorPrimary))
            com.bumptech.glide.g_2.N0(chaptersPlaylistRV)
        }
    }

    /**
     * Records model.id as the last speed choice and shows the title in narratorText. Id 1 gets
     * white text and any other id gets colorPrimary. For example, onViewCreated passes the current
     * speed index with a title such as "1.5x" built from speedValue 1.5.
     */
    fun setSelectedOption(model: SelectableModel) {
        viewModel.playerState.lastPlaybackSpeedId = model.id
        val speedText = bi.narratorText
        speedText.text = model.title
        com.bumptech.glide.g_2.N0(speedText)
        if (model.id == 1) {
            speedText.setTextColor(ContextCompat.getColor(speedText.context, R.color.white))
        } else {
            speedText.setTextColor(ContextCompat.getColor(speedText.context, R.color.colorPrimary))
        }
    }

    /**
     * Writes the formatted time into sleepTimerText and tints the sleep icon colorPrimary.
     * onViewCreated calls this only with a positive position.
     */
    fun updateSleepTimeText(millis: Long) {
        val text = formatMillis("%02d:%02d", millis, true)
        val sleepTimerText = bi.sleepTimerText
        sleepTimerText.text = text
        com.bumptech.glide.g_2.N0(sleepTimerText)
        val sleepTimerIcon = bi.sleepTimerIcon
        com.bumptech.glide.e_2.j0(sleepTimerIcon, ContextCompat.getColor(sleepTimerIcon.context, R.color.colorPrimary))
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as? BookDetailsActivity)?.setTheme(R.style.Material)
        // The theme is set before super.onCreate and before onCreateView inflates the layout. It
        // applies only when the host is BookDetailsActivity.
        super.onCreate(savedInstanceState)

        // Setup continues only when arguments exist and either carry a chapter list or
        // AudioBookManager already holds chapters. Every other case falls through to the toast and
        // dismiss below.
        if (arguments != null) {
            if (arguments?.getParcelableArrayList<Parcelable>("AUDIO_BOOK_CHAPTERS_ARG") != null
                || AudioBookManager.state.bookChapters.isNotEmpty()
            ) {
                val audioDeviceManager = viewModel.audioDeviceManager
                val sdkInt = Build.VERSION.SDK_INT
                // Another app is recording, so playback can't start
                if (sdkInt >= Build.VERSION_CODES.N) {
                    // activeRecordingConfigurations needs API 24, hence the version check. A
                    // non-empty list shows the prompt and dismisses the fragment before any player
                    // state is written.
                    if (audioDeviceManager.audioManager.activeRecordingConfigurations.isNotEmpty()) {
                        AudioDeviceManager.showRecordingPrompt()
                        dismiss()
                        return
                    }
                }
                val args = arguments
                val playerState = viewModel.playerState
                // Bundle.getLong returns 0 for a missing key. Because args is non-null here,
                // bookId and bookEditionId become 0 rather than null when the keys are absent, and
                // the database loading in onViewCreated then runs with id 0.
                playerState.bookId = args?.getLong("AUDIO_BOOK_ID_ARG")
                playerState.bookEditionId = args?.getLong("AUDIO_BOOK_EDITION_ID_ARG")
                // The type and title are overwritten only when present, so earlier values survive.
                // The publisher and cover URL below are assigned even when null.
                args?.getString("AUDIO_BOOK_TYPE_ARG")?.let { playerState.bookType = it }
                if (args != null) {
                    playerState.isSample = args.getBoolean("IS_SAMPLE_AUDIO_BOOK_ARG")
                }
                args?.getString("AUDIO_BOOK_TITLE_ARG")?.let { playerState.bookName = it }
                playerState.bookPublisher = args?.getString("AUDIO_BOOK_PUBLISHER_ARG")
                playerState.bookCoverUrl = args?.getString("AUDIO_BOOK_COVER_ARG")
                // API 33 has the typed getParcelableArrayList overload; older versions use the
                // deprecated untyped one, which is why onCreate suppresses DEPRECATION.
                val chapters: List<AudioBookChapter>? = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    args?.getParcelableArrayList("AUDIO_BOOK_CHAPTERS_ARG", AudioBookChapter::class.java)?.toList()
                } else {
                    args?.getParcelableArrayList<AudioBookChapter>("AUDIO_BOOK_CHAPTERS_ARG")?.toList()
                }
                // The queue becomes null when only AudioBookManager held chapters. In that case
                // currentChapters keeps its previous value. A non-null list is copied into a new
                // ArrayList for playerState.
                viewModel.queue = chapters
                if (chapters != null) {
                    playerState.currentChapters = ArrayList(chapters)
                }
                // Returning here skips the error toast.
                return
            }
        }

        // Reached when there are no arguments, or when neither the arguments nor AudioBookManager
        // hold any chapters.
        Toast.makeText(context, getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The screen is locked to portrait while this view exists; onDestroyView restores
        // SCREEN_ORIENTATION_UNSPECIFIED.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        bi = FragmentAudioBookPlayerBinding.inflate(inflater, container, false)
        return bi.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onDestroyCallback?.invoke()
        // releaseFuture handles both a pending and a connected controller. Setting the field to
        // null afterwards keeps a second onDestroyView from releasing the same future again.
        controllerFuture?.let { MediaController.releaseFuture(it) }
        controllerFuture = null
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        // The last position is saved only when the running chapter index is zero or more.
        if (AudioBookManager.state.currentChapterRunningIndex >= 0) {
            AudioBookManager.saveLastPosition()
        }

        // Drive mode cleanup
        driveModeViewModel.activityState.stopMonitoring()
        // Clearing this flag together with stopping the monitor leaves no drive-mode state behind
        // after the player closes.
        AudioSessionManager.wasOnDriveMode = false
    }

    override fun onPause() {
        super.onPause()
        // The rest of onPause reverses onResume: the mini player goes to N0 where onResume passes
        // it to Y, and the action bar is shown where onResume hides it.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        (activity as? RtlBaseActivity)?.miniPlayerViewModel?.miniPlayerView?.let {
            com.bumptech.glide.g_2.N0(it)
        }
        // Calls onResume directly on the first ParentBooksLibraryFragment found, so its resume
        // logic reruns while this player is in the background.
        activity?.supportFragmentManager?.fragments
            ?.find { it is ParentBooksLibraryFragment }
            ?.onResume()
        requireActivity().actionBar?.show()
        com.bumptech.glide.f_2.j(R.color.light_beige, this, true)
    }

    override fun onResume() {
        super.onResume()
        (activity as? RtlBaseActivity)?.miniPlayerViewModel?.miniPlayerView?.let {
            // The mini player view, when the host is RtlBaseActivity, goes to g_2.Y; onPause
            // passes the same view to N0.
            com.bumptech.glide.g_2.Y(it)
        }
        requireActivity().actionBar?.hide()
        com.bumptech.glide.f_2.l(this, R.color.black, 2)
    }

    // ── Initialization ────────────────────────────────────────────────────

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A clickable, focusable root keeps touches from falling through to views beneath the
        // fragment.
        view.isClickable = true
        view.isFocusable = true

        // The banner's setup depends only on this boolean. When it is false, both texts get the
        // purple gradient and the container opens the subscription screen.
        val isSubscribed = com.google.gson.internal.f_2.m()
        val bannerContainer = bi.subscriptionBannerContainer
        if (!isSubscribed) {
            applyGradientText(bi.subscriptionBannerText, "#B280FF", "#6600FF")
            applyGradientText(bi.subscriptionBannerButton, "#B280FF", "#6600FF")
            bannerContainer.setOnClickListener { bannerContainer.context.navigateToSubscription() }
            com.bumptech.glide.g_2.N0(bannerContainer)
        } else {
            com.bumptech.glide.g_2.Y(bannerContainer)
        }

        val playerViewModel = viewModel
        // The collector runs in the view's lifecycle scope, so it stops with the view.
        // playButton's selected state follows isPlaying.
        viewLifecycleOwner.lifecycleScope.launch {
            playerViewModel.collectPlayerState { state -> bi.playButton.isSelected = state.isPlaying }
        }

        // ── Cover + artwork ───────────────────────────────────────────────

        val context = context
        val coverUrl = viewModel.playerState.bookCoverUrl
        if (context != null) {
            // The bitmap is set only when loading succeeds. onLoadCleared does nothing, so the
            // last cover stays in place. A null context skips loading entirely.
            Glide.with(context).asBitmap().load(coverUrl).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bi.audioBookCover.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }

        // Rounded shadow behind the cover
        val coverWrapper = bi.audioBookCoverWrapper
        // The radius is 8 dp converted to pixels. For example, at density 2.75 it
        // is 8 × 2.75 = 22 px.
        val radius = 8f * Resources.getSystem().displayMetrics.density
        val shadowColor = ContextCompat.getColor(coverWrapper.context, R.color.black)
        val shadow = ShapeDrawable()
        shadow.setTint(shadowColor)
        // The blur uses the wrapper's bottom padding minus the corner radius. For example, 66 px
        // padding (24 dp) minus the 22 px radius gives a 44 px shadow.
        val shadowRadius = coverWrapper.paddingBottom - radius
        // The shadow colour keeps the RGB of the tint at 80% of its alpha. For example, opaque
        // black has alpha 255, and 255 × 0.8 rounds to 204.
        shadow.paint.setShadowLayer(
            shadowRadius, 0f, 0f,
            Color.argb(
                (Color.alpha(shadowColor) * 0.8f).roundToInt(),
                Color.red(shadowColor),
                Color.green(shadowColor),
                Color.blue(shadowColor),
            ),
        )
        // A shadow layer on a shape drawable is drawn only in software rendering, so the wrapper
        // gets a software layer using the shadow's paint.
        coverWrapper.setLayerType(View.LAYER_TYPE_SOFTWARE, shadow.paint)
        shadow.shape = RoundRectShape(
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius), null, null,
        )
        val coverBackground = LayerDrawable(arrayOf<Drawable>(shadow))
        val padding = coverWrapper.paddingBottom
        // The single layer is inset by paddingBottom on all four sides. With 66 px padding, the
        // rounded shape sits 66 px inside each edge and the blur spreads into that space.
        coverBackground.setLayerInset(0, padding, padding, padding, padding)
        coverWrapper.background = coverBackground

        // ── Seek bar ──────────────────────────────────────────────────────

        bi.seekBar.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {}

            override fun onScrubMove(timeBar: TimeBar, position: Long) {}

            // Only a completed, non-cancelled drag seeks, so moving the thumb alone never changes
            // playback.
            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                if (!canceled) AudioPlayerViewModel.seekTo(position)
            }
        })

        // ── Chapter list ──────────────────────────────────────────────────

        val adapter = chaptersAdapter
        val queue = viewModel.queue
        if (queue != null) {
            chaptersAdapter.setChapters(AudioBookManager.state.bookId, queue)
        }
        // The running chapter index doubles as the adapter position of the playing row.
        val selectedChapterId = AudioBookManager.state.currentChapterRunningIndex
        val chaptersPlaylistRV = bi.chaptersPlaylistRV
        // Only indexes above 2 trigger a scroll; indexes 0 to 2 leave the list where it is.
        if (selectedChapterId > 2) chaptersPlaylistRV.scrollToPosition(selectedChapterId)
        // The old playing row is notified before playingPosition changes, so both the old row and
        // the new row rebind.
        chaptersAdapter.notifyItemChanged(chaptersAdapter.playingPosition)
        chaptersAdapter.playingPosition = selectedChapterId
        chaptersAdapter.notifyItemChanged(selectedChapterId)
        adapter.onDownloadClick = { chapter, _ -> viewModel.addToQueue(chapter) }
        // A row's tap hands its chapter's index and lock to onCancelClick (as in the drive-mode playlist): the chapter
        // plays, or a locked chapter of a sample opens the subscribe prompt, as PlayerEventLambda's kind 1 (out of the
        // build with its kind 0) does. The cancel icon hands its index to onChapterClick.
        adapter.onCancelClick = { index, isLocked ->
            val source = ActionSource(ActionSourceScreen.audio_player_out_of_sample_toc, AudioBookManager.state.bookId.toString(), AudioBookManager.state.bookName)
            if (!SubscribePrompt.show(isLocked == true, source)) {
                // This runs only when the subscribe prompt is not shown. isManualSeek is set
                // before the seek, and the index is clamped at 0, so -1 plays the first chapter
                // from its start. The player is skipped if AudioBookManager has none.
                AudioBookManager.player?.let {
                    AudioBookRepository.isManualSeek = true
                    // The cast throws ClassCastException if the adapter passes a non-numeric
                    // index.
                    it.seekTo(maxOf((index as Number).toInt(), 0), 0L)
                    it.playWhenReady = true
                }
                setChaptersPlaylistHighlighted(true)
            }
        }
        // Download taps add the chapter through addToQueue, and this handler removes it through
        // removeFromQueue.
        adapter.onChapterClick = { chapter -> viewModel.removeFromQueue(chapter) }
        chaptersPlaylistRV.adapter = adapter

        // ── Title ─────────────────────────────────────────────────────────

        bi.titleText.text = viewModel.playerState.bookName

        // ── Click listeners ───────────────────────────────────────────────

        // rewindButton is the layout's hidePlayer: it closes the player (rewinding is the binding's own seek button).
        bi.rewindButton.setOnClickListener(PlayerMenuClickListener(this, 0))
        // The argument is the list's visibility before the tap, so the highlight depends on what
        // the list showed at that moment.
        bi.chaptersPlaylist.setOnClickListener {
            setChaptersPlaylistHighlighted(bi.chaptersPlaylistRV.visibility == View.VISIBLE)
        }

        // ── Download view ─────────────────────────────────────────────────

        val downloadView = bi.downloadView
        // The download view learns which book it serves. Its download and cancel taps are routed
        // to the ViewModel, which receives the shared playerState.
        downloadView.currentBookIdToDownload = viewModel.playerState.bookId
        downloadView.setOnClickToDownload { viewModel.removeOrAddBookRequest(bi.downloadView, viewModel.playerState) }
        downloadView.setOnClickToCancel { viewModel.cancelBookDownload() }
        val onDeleteBook = { viewModel.deleteBookRequest(bi.downloadView) }
        // The downloaded-book image gets a MultiClickListener carrying a fixed label, the delete
        // action and kind 0.
        downloadView.downloadedAudioImage?.setOnClickListener(
            MultiClickListener(downloadView, "\u062d\u0630\u0641 \u0627\u0644\u0643\u062a\u0627\u0628", onDeleteBook, 0)
        )

        // This runs in the activity-scoped ViewModel's scope, so the refresh outlives this view.
        viewModel.viewModelScope.launch { AudioBookManager.refreshDownloadedChapters() }

        // ── Sleep timer display ───────────────────────────────────────────

        var pausedMillis = PlaybackState.positionMillis
        // The position counts only when the player is ready and it is positive; otherwise the
        // sleep text is left untouched. For example, a ready position of 90000 ms is shown.
        if (!PlaybackState.ready || pausedMillis <= 0L) {
            pausedMillis = 0L
        }
        if (pausedMillis > 0L) updateSleepTimeText(pausedMillis)

        // launch does not wait, so the setSelectedOption call below reads speedIndex and
        // speedValue as they stand, possibly before load finishes.
        viewModel.viewModelScope.launch { PlaybackSpeedSync.load() }

        setSelectedOption(SelectableModel(PlaybackSpeedSync.speedIndex, "${PlaybackSpeedSync.speedValue}x"))

        // ── Player controls ───────────────────────────────────────────────

        // controlsLayout and narratorText are the layout's sleepTimeContainer and speedAudio: they open the sleep timer
        // and playback speed choices (the seek buttons keep the binding's own transport listeners).
        bi.controlsLayout.setOnClickListener(PlayerMenuClickListener(this, 1))
        bi.narratorText.setOnClickListener(PlayerMenuClickListener(this, 2))
        // The layout's driveMode button opens the drive mode selection (play and pause are the binding's own controls).
        bi.driveMode.setOnClickListener(PlayerMenuClickListener(this, 4))
        bi.bookmarkImage.setOnClickListener { AudioBookManager.addBookmark() }

        // Uses the same seek rule as the main seek bar, so the drive-mode view also seeks only on
        // a completed drag.
        val driveModeScrubListener = object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {}

            override fun onScrubMove(timeBar: TimeBar, position: Long) {}

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                if (!canceled) AudioPlayerViewModel.seekTo(position)
            }
        }
        val stateViewModel = viewModel
        viewLifecycleOwner.lifecycleScope.launch {
            // Each state emission rebinds the drive-mode view and passes it the scrub listener
            // again.
            stateViewModel.collectPlayerState { state -> bi.driveModeView.bind(state, driveModeScrubListener) }
        }

        bi.driveModeView.setOnExitDriveModeClickListener(object : app.mainpage.ContextGetter {
            // Exiting drive mode selects mode 0 with the flag true, while startup below passes
            // false.
            override fun invoke(): Any = driveModeViewModel.activityState.setSelectedDriveMode(0, true)
        })

        // ── Chapters from the local database ──────────────────────────────

        val chaptersViewModel = viewModel
        val bookId = chaptersViewModel.playerState.bookId
        if (bookId != null) {
            // The ViewModel outlives the view, so the previous job is cancelled first. Without
            // this, every new view would add another collector of the same chapters flow.
            chaptersViewModel.playbackJob?.cancel()
            chaptersViewModel.playbackJob = chaptersViewModel.viewModelScope.launch {
                // The store is created once and shared through ReaderUtils. Each DAO may be null
                // when no database instance is available, and every later DAO use is null-checked.
                if (ReaderUtils.instance == null) {
                    val chapterDao = AudioBookDatabase.getInstance()?.chapterDao()
                    val audioBookDao = AudioBookDatabase.getInstance()?.audioBookDao()
                    val sessionDao = AudioBookDatabase.getInstance()?.listeningSessionDao()
                    val progressDao = AudioBookDatabase.getInstance()?.progressDao()
                    ReaderUtils.instance =
                        AudioBookLocalStore(audioBookDao, progressDao, chapterDao, sessionDao)
                }
                val repository = ReaderUtils.instance
                if (repository != null) {
                    // A null flow or a null store simply skips chapter loading.
                    val chaptersFlow = repository.chaptersFlow(bookId)
                    // With collectLatest, a new chapter emission cancels a ChapterMapper run still
                    // going for the previous one.
                    chaptersFlow?.collectLatest { chapters -> ChapterMapper(chaptersViewModel, null).invoke(chapters, null) }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each emitted position moves the seek bar. The collection stops when the view is
            // destroyed.
            AudioBookManager.positionFlow.collect { bi.seekBar.setPosition(it) }
        }

        // The chapters as stored (a chapter's file saved or deleted) reach the playlist's rows too, as DownloadActionLambda's kind 1 hands them.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            chaptersAdapter.setChapters(viewModel.playerState.bookId, state as List<AudioBookChapter>)
            // The download view also receives each stored chapter list, so its state follows the
            // saved or deleted chapter files.
            bi.downloadView.updateForChapters(state)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            AudioBookManager.durationFlow.collect { bi.seekBar.setDuration(it) }
        }

        val workContext = getContext()
        if (workContext != null) {
            // Each change in the work tagged "audio_download" passes the full WorkInfo list to the
            // adapter, which updates its rows' download progress.
            WorkManager.getInstance(workContext)
                .getWorkInfosByTagLiveData("audio_download")
                .observe(viewLifecycleOwner) { workInfos -> chaptersAdapter.updateDownloads(workInfos) }
        }

        // The book starts only after every listener and collector above is in place. The cast
        // accepts a null queue.
        AudioBookManager.startBook(viewModel.playerState, viewModel.queue as List<AudioBookChapter>?, false)

        val hostActivity = activity
        if (hostActivity != null) {
            // The token names AudioBookService inside the host app. With no host activity, no
            // controller is built and onDestroyView has nothing to release.
            val sessionToken = SessionToken(hostActivity, ComponentName(hostActivity, AudioBookService::class.java))
            // Connecting a MediaController to AudioBookService's session token binds that service.
            // The returned future is kept and released in onDestroyView.
            controllerFuture = MediaController.Builder(hostActivity, sessionToken).buildAsync()
        }

        // Start drive-mode detection with the saved mode
        val driveModeManager = driveModeViewModel.activityState
        Logger.instance.log("DriveMode: Starting detector")
        driveModeManager.paused = false
        // The saved mode is read from preferences, defaulting to 0. In manual mode, selectedMode
        // keeps the saved value but mode 1 is applied; for example, a saved 2 in manual mode gives
        // selectedMode 2 with mode 1 selected.
        val enabledType = PreferenceHelper.getInt(driveModeManager.getContext(), "drive_mode_enabled_type", 0)
        driveModeManager.selectedMode = enabledType
        if (DriveModeManager.manualMode) {
            driveModeManager.setSelectedDriveMode(1, false)
        } else {
            driveModeManager.setSelectedDriveMode(enabledType, false)
        }
        // Both flows run in the view's lifecycle scope and stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { startPlayerEventFlow() } // drive-mode states switch the big-button view and prompt (LifecycleFlowStarter)
        viewLifecycleOwner.lifecycleScope.launch { startDownloadStateFlow() } // the player's events: chapter, times, speed, sleep timer (LifecycleCollectorStarter)
    }
}
