/*
 * Places a mini player view on screen, binds it to the shared AudioBookManager state, and pads the
 * screen's content so the bar does not hide it. updateForFragment picks a padding target for the
 * shown fragment and calls showMiniPlayer, which binds only while a player exists and playback has
 * not stopped. bindMiniPlayer finds the controls, fills them from the current state, wires their
 * clicks and starts a collector that refreshes them on each event. miniPlayerView and
 * miniPlayerHolder are cached across calls, while currentTarget, updateJob and layoutListener hold
 * only the latest binding's target, collector and layout listener.
 */
package app.audiobook3

import app.base.RtlBaseActivity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.basefragment.BaseFragment
import app.bookdetails2.BookDetailsFragment
import app.books.library.BookSelectorFragment
import com.bellador.app.R
import com.bellador.app.ui.activities.main_content.MainTabbedActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.mainpage.MainFragment
import audiobook.OnPlaybackStopped
import app.profile.ProfileFragment
import app.search2.SearchContentFragment
import app.checkout.SubscribeFragment
import app.tasks.CharClass

class MiniPlayerManager {
    var miniPlayerHolder: AudioPlayerViewHolder? = null
    var miniPlayerView: View? = null
    var onMainTab = false
    private var currentTarget: View? = null
    private var updateJob: Job? = null
    private var layoutListener: View.OnLayoutChangeListener? = null

    fun getOrCreateView(activity: FragmentActivity): View {
        // A cached view wins, so a later change to onMainTab has no effect until releaseView
        // clears the cache.
        miniPlayerView?.let { return it }

        // Prefer an existing mini player laid out in the Activity on the Main fragment
        if (activity is MainTabbedActivity && onMainTab) {
            val existing = activity.findViewById<View>(R.id.miniPlayerView)
            if (existing != null) {
                miniPlayerView = existing
                return existing
            }
        }

        // Fallback: inflate an overlay at the bottom of the content view
        val container = activity.findViewById<ViewGroup>(android.R.id.content)
        // The view is inflated without attaching, so the bottom-anchored FrameLayout params below
        // apply before it is added to the content frame.
        val view = activity.layoutInflater.inflate(R.layout.audio_book_mini_player, container, false)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM
            bottomMargin = CharClass.dpToPx(8)
            marginStart = CharClass.dpToPx(8)
            marginEnd = CharClass.dpToPx(8)
        }
        view.layoutParams = params
        container.addView(view)
        // miniPlayerView is already null here, so this call only drops the previous holder, which
        // makes bindMiniPlayer build a fresh holder around the new view.
        releaseView()
        miniPlayerView = view
        return view
    }

    fun releaseView() {
        miniPlayerView?.let { view ->
            com.bumptech.glide.g_2.Y(view)
        }
        miniPlayerView = null
        miniPlayerHolder = null
    }

    fun bindMiniPlayer(
        activity: FragmentActivity,
        existingMini: View?,
        container: View?
    ) {
        // With no container given, the padding target is taken from the activity's content view
        // instead.
        val mini = existingMini ?: getOrCreateView(activity)
        var target = container
        if (container == null) {
            target = com.bumptech.glide.g_2.y(activity.findViewById<View>(android.R.id.content) as ViewGroup)
        }

        // An existing holder is reused, and the callback given to a new one resets the current
        // target's bottom padding to 0.
        currentTarget = target
        val holder = miniPlayerHolder ?: AudioPlayerViewHolder(activity, mini) {
            applyBottomPadding(currentTarget, 0)
        }.also { miniPlayerHolder = it }
        with(holder) {
            coverImage = rootView.findViewById(R.id.miniPlayerCover)
            playButton = rootView.findViewById(R.id.miniPlayPause)
            previousButton = rootView.findViewById(R.id.seekBackButton)
            forwardButton = rootView.findViewById(R.id.seekForwardButton)
            controlsLayout = rootView.findViewById(R.id.playPauseContainer)
            closeButton = rootView.findViewById(R.id.miniClose)
            titleText = rootView.findViewById(R.id.chapterNameText)
            timeText = rootView.findViewById(R.id.miniPlayerRemaining)
            bufferingBar = rootView.findViewById(R.id.playerLoader)
            progressBar = rootView.findViewById(R.id.miniPlayerTimeBar)
            titleText?.apply {
                isSelected = true
                text = AudioBookManager.state.currentChapterName
            }
            timeText?.text = AudioBookManager.state.lastRemainingTime
            progressBar?.apply {
                max = AudioBookManager.player?.duration?.toInt() ?: 0
                progress = AudioBookManager.player?.currentPosition?.toInt() ?: 0
            }
            // The play button icon shows the current state: pause while playing, play otherwise.
            val isPlaying = AudioBookManager.isPlaying()
            playButton?.apply {
                if (isPlaying) setImageResource(R.drawable.baseline_pause_24)
                else setImageResource(R.drawable.baseline_play_arrow_24)
            }
            coverImage?.let { com.bumptech.glide.e_2.d0(AudioBookManager.state.bookCoverUrl, it) }
            // The close button and the whole bar share one handler type, told apart by the second
            // argument, 0 or 1.
            closeButton?.setOnClickListener(ClickHandler(this, 0))
            forwardButton?.setOnClickListener { AudioBookManager.skipChapter(true) }
            previousButton?.setOnClickListener { AudioBookManager.skipChapter(false) }
            rootView.setOnClickListener(ClickHandler(this, 1))
            playButton?.setOnClickListener { AudioBookManager.resumePlayback() }
            // The previous collector is cancelled first, so only one collector updates the views
            // at a time; the new one lives in the holder's lifecycleOwner scope.
            updateJob?.cancel()
            updateJob = lifecycleOwner.lifecycleScope.launch { updateUI() }
        }

        com.bumptech.glide.g_2.N0(mini)

        // Pad the content so the mini player does not cover it
        val paddingTarget = target
        var miniPlayer: View? = miniPlayerView
        // This covers the case where existingMini was passed in and nothing is cached: the
        // activity's own laid-out mini player is then used to size the padding.
        if (miniPlayer == null && activity is MainTabbedActivity) {
            miniPlayer = activity.findViewById(R.id.miniPlayerView)
            miniPlayerView = miniPlayer
        }
        miniPlayer?.let { mp ->
            layoutListener?.let { mp.removeOnLayoutChangeListener(it) }
            layoutListener = null
            // Height is only trustworthy once the view is laid out with no layout pending, so the
            // padding is applied now; otherwise it waits for the next layout pass.
            if (mp.isLaidOut && !mp.isLayoutRequested) {
                // A hidden bar takes no space, so the target gets 0 bottom padding; a visible bar
                // 56 px tall gives 56.
                val paddingPx = if (mp.isVisible) mp.height else 0
                applyBottomPadding(paddingTarget, paddingPx)
            } else {
                layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    val anchor = miniPlayer
                    applyBottomPadding(paddingTarget, if (anchor != null && anchor.isVisible) anchor.height else 0)
                }.also { mp.addOnLayoutChangeListener(it) }
            }
        }
    }

    fun showMiniPlayer(
        container: View?,
        activity: FragmentActivity,
        isAppSheet: Boolean
    ) {
        if (!com.google.gson.internal.f_2.k()) return
        onMainTab = isAppSheet
        val mini = miniPlayerView ?: getOrCreateView(activity)
        val hasActive = AudioBookManager.player != null &&
                AudioBookManager.events.value != OnPlaybackStopped.INSTANCE
        if (hasActive) {
            bindMiniPlayer(activity, mini, container)
        } else {
            com.bumptech.glide.g_2.Y(mini)
        }
    }

    fun updateForFragment(activity: RtlBaseActivity, fragment: BaseFragment) {
        // Search screens and the home (a list whose first child is its first row) get no padding target, so
        // bindMiniPlayer falls back to a child of the content view.
        var area: View? = when (fragment) {
            is SearchContentFragment, is MainFragment -> null
            else -> (fragment.view as? ViewGroup)?.let { com.bumptech.glide.g_2.y(it) }
        }
        // The else-if chain means a fragment whose first view is the achievements list is padded
        // through its container, and the Subscribe and BookDetails cases are then skipped.
        if (area != null && area.id == R.id.readingAchievementsCategoriesRV) {
            area = fragment.view?.findViewById(R.id.readingAchievementsContainer)
        } else if (fragment is SubscribeFragment) {
            area = fragment.view?.findViewById(R.id.packages_purchase_container)
        } else if (fragment is BookDetailsFragment) {
            area = fragment.view?.findViewById(R.id.bookDetailsContainer)
        }

        // isAppSheet is true only for the four fragment types in shouldHideMiniPlayer and with at
        // most one search fragment; with two SearchContentFragments it is false, and the overlay
        // path is used when nothing is cached.
        val searchCount = activity.supportFragmentManager.fragments.count { it is SearchContentFragment }
        showMiniPlayer(area, activity, shouldHideMiniPlayer(fragment) && searchCount <= 1)
    }

    fun applyBottomPadding(container: View?, bottom: Int) {
        // A null target or any other view type leaves padding unchanged.
        if (container == null) return
        when (container) {
            is ScrollView, is NestedScrollView -> {
                // For scroll views, the single child is padded rather than the scroll view itself,
                // and it takes the scroll view's own left, top and right padding.
                val group = container as ViewGroup
                group.getChildAt(0)?.setPadding(
                    group.paddingLeft, group.paddingTop, group.paddingRight, bottom
                )
            }
            is RecyclerView -> {
                container.setPadding(
                    container.paddingLeft, container.paddingTop, container.paddingRight, bottom
                )
                // With clipToPadding off, rows scroll through the padded area instead of being cut
                // at its edge, so the last row can still be scrolled above the bar.
                container.clipToPadding = false
            }
            is ConstraintLayout -> {
                if (container.id == R.id.bookDetailsContainer) {
                    // The book details screen gets 10% extra: a bottom of 150 px becomes (150 *
                    // 1.1).toInt() = 165.
                    container.setPadding(
                        container.paddingLeft, container.paddingTop, container.paddingRight, (bottom * 1.1).toInt()
                    )
                } else {
                    container.setPadding(
                        container.paddingLeft, container.paddingTop, container.paddingRight, bottom
                    )
                }
            }
        }
    }

    /** Keeps the mini player's views in step with the player's events while its owner lives. */
    private suspend fun AudioPlayerViewHolder.updateUI() {
        // collect suspends until the job is cancelled, and each event re-reads the whole manager
        // state rather than using the event's value.
        AudioBookManager.eventBus.collect {
            titleText?.text = AudioBookManager.state.currentChapterName
            timeText?.text = AudioBookManager.state.lastRemainingTime
            progressBar?.max = AudioBookManager.player?.duration?.toInt() ?: 0
            progressBar?.progress = AudioBookManager.player?.currentPosition?.toInt() ?: 0
            playButton?.setImageResource(
                if (AudioBookManager.isPlaying()) R.drawable.baseline_pause_24 else R.drawable.baseline_play_arrow_24
            )
        }
    }

    companion object {
        /**
         * The result feeds showMiniPlayer's isAppSheet flag and so onMainTab; it is true for the
         * main, search, profile and book selector fragments.
         */
        fun shouldHideMiniPlayer(fragment: Fragment?): Boolean =
            fragment is MainFragment || fragment is SearchContentFragment ||
                    fragment is ProfileFragment || fragment is BookSelectorFragment
    }
}
