/*
 * Renders one member's profile from ProfileViewModel. setupViews wires the views, reads the member
 * id from the arguments and starts the load. The bind methods then fill the header, the
 * statistics, the goal, the badges, the reading-now slots and the posts from the loaded data. The
 * uiState flow collected here only switches the follow button's label and enablement and the
 * loading animation. A readingGoalChanged event on EventBus reloads the profile, and that
 * registration lasts from setupViews to onDestroyView. Every bind method reads bi, so none may run
 * before setupViews.
 */
package app.profile

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.basefragment.BaseFragment
import app.databinding2.ProfileFragmentBinding
import app.databinding2.NewProfileFragmentBinding
import app.library.RefreshListener
import app.profile.pagination.ClickActionListener
import app.ui.adapter.BadgesAdapter
import app.ui.profile2.AchievementsClickListener
import app.ui.profile2.AchievementsTabListener
import com.bellador.app.R
import com.bellador.app.model.api.response.abjjadyah.NewsFeedParamsUtils
import com.bellador.app.model.api.response.profile.ProfileResponse
import com.bellador.app.model.api.response.profile.states.MelraLixResponseModel
import com.bellador.app.model.api.response.profile.states.ProfileListeningStatesResponse
import com.bellador.app.model.api.response.profile.states.TargetsProgress
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import com.bellador.app.ui.activities.main_content.MainTabbedActivity
import com.bellador.app.ui.activities.profile.OtherUsersReadsActivity
import com.bellador.app.ui.activities.profile.ProfileAbjjadyatListActivity
import com.bellador.app.ui.custom_view.bellador.profile.ProfileBookProgressItemView
import com.bumptech.glide.g_2
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tabs.MainTabController

/**
 * The member's profile (tab 4, ProfileActivity, AppNavigator.showProfileFragment): the header with the follow, post,
 * share and report actions, the counts, the reading statistics with their period tabs and links to the achievements,
 * the yearly goal, the badges, and the member's reading now and posts. EXTRA_USER_ID names the member; without it the
 * signed-in member's own profile is shown. ProfileViewModel loads it and collectWhileStarted renders its states.
 */
class ProfileFragment : BaseFragment() {
    /**
     * Built lazily by profileViewModelFactory on first access, which is setupViews storing the
     * member id.
     */
    val viewModel: ProfileViewModel by lazy(profileViewModelFactory)

    /**
     * Set at the start of setupViews; reading it earlier, through getBinding or any bind method,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var bi: NewProfileFragmentBinding

    override val layoutId = R.layout.new_profile_fragment
    override val screenName: String? = null

    fun getBinding(): NewProfileFragmentBinding = bi

    override fun setupViews() {
        bi = requireBinding() as NewProfileFragmentBinding
        bi.profileViewModel = this
        (bi as ProfileFragmentBinding).executePendingBindings()
        // Bundle.getLong returns 0 for a missing key, so the containsKey check is what leaves
        // userId null (the own-profile case) rather than 0. It must be set before loadProfileData
        // runs below.
        viewModel.userId = arguments?.takeIf { it.containsKey(EXTRA_USER_ID) }?.getLong(EXTRA_USER_ID)
        // The spinner a pull starts is stopped only in bindProfile.
        bi.refreshLayout.setOnRefreshListener(RefreshListener(this, 1))
        // Horizontal row for the badges, whose adapter bindProfileReadingStates replaces on each
        // load.
        bi.itemsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val stats = bi.achievementsView
        // Tab positions follow the add order: reading achievements at 0, listening at 1.
        stats.findViewById<TabLayout>(R.id.customTabs).apply {
            addTab(newTab().setText(R.string.reading_achievements))
            addTab(newTab().setText(R.string.listening_achievements))
            addOnTabSelectedListener(AchievementsTabListener(stats, 0))
        }
        // Each container's listener gets its index: 0 for books, 1 for authors, 2 for categories.
        listOf(R.id.totalBooksContainer, R.id.totalAuthorsContainer, R.id.totalCategoriesContainer).forEachIndexed { i, id ->
            stats.findViewById<View>(id).setOnClickListener(AchievementsClickListener(requireActivity(), stats, i))
        }
        // Both collect while this view lives: a tab whose view is made again collects once more, not twice.
        viewLifecycleOwner.lifecycleScope.launch { collectWhileStarted() }
        // Collected without a STARTED check for as long as the view lives; any state other than
        // the three below falls through the when and is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    is ToggleFollowStatus -> showFollowing(state.following)
                    is ToggleFollowButton -> bi.followButton.isEnabled = state.isEnabled
                    is LoadingState -> bi.loadingAnimation.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                }
            }
        }
        viewModel.loadProfileData()
        // Paired with the unregister in onDestroyView so each view registers once; EventBus throws
        // if the same subscriber registers twice without unregistering.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /** A goal saved in the editor (ReadingGoalEditCallback) shows here once the profile is loaded again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BelladorMessageEvent) {
        // Any other global event is ignored.
        if (event.event == BelladorGlobalEvents.readingGoalChanged) viewModel.loadProfileData()
    }

    fun bindProfile(profile: ProfileResponse) {
        // Stops the pull-to-refresh spinner whether or not this load came from a refresh.
        bi.refreshLayout.isRefreshing = false
        val own = viewModel.isCurrentUserProfile()
        bi.dateText.text = profile.username
        bi.countText.text = getString(R.string.member_since, g_2.K(profile.joinDate))
        bi.subtitleText.text = profile.biography
        profile.profileImageUrl?.let { com.bumptech.glide.e_2.d0(it, bi.profileAvatar) }
        // Null counts show as 0.
        bi.nameText.text = (profile.followerCount ?: 0).toString()
        bi.bioText.text = (profile.followingCount ?: 0).toString()
        bi.followingText.text = (profile.reviewCount ?: 0).toString()
        bi.levelText.text = (profile.ratingCount ?: 0).toString()
        bi.followButton.visibility = if (own) View.GONE else View.VISIBLE
        bi.avatarImage.visibility = if (own) View.GONE else View.VISIBLE
        // The post area always shows on the own profile; on another member's it is hidden only
        // when isDisablePostingTo is true.
        bi.infoContainer.visibility = if (own || !profile.isDisablePostingTo) View.VISIBLE else View.GONE
        // Another member's bar is titled with their name and offers none of the visitor's own settings.
        if (!own) bi.profileBar.myAccountText?.text = profile.username
        bi.profileBar.settingsIcon?.visibility = if (own) View.VISIBLE else View.GONE
        // A null memberFollowingProfile shows the follow label.
        showFollowing(profile.memberFollowingProfile == true)
        // The profile is wrapped in a ProfileLoaded so ClickActionListener kind 27 receives it
        // together with this fragment.
        val loaded = ProfileLoaded().also { it.profile = profile }
        bi.actionsContainer.setOnClickListener(ClickActionListener(27, loaded, this))
        bindReadingNow(profile)
        bindPosts(profile)
    }

    fun bindProfileReadingStates(states: MelraLixResponseModel) {
        // A null result leaves every statistic, badge and goal view as it was.
        val result = states.result ?: return
        bi.achievementsView.progress = result.readingProgress
        bi.achievementsView.fallbackPeriods = result.progressPeriods.orEmpty()
        bi.achievementsView.updateStatistics()
        bi.itemsList.adapter = BadgesAdapter(result.badges.orEmpty(), true)
        // A missing goal becomes an all-null TargetsProgress, so bindGoal takes its no-target
        // branch.
        bindGoal(result.targetsProgress ?: TargetsProgress(null, null, null, null, null))
    }

    fun bindProfileListeningStates(states: ProfileListeningStatesResponse) {
        bi.achievementsView.listeningStatesResponse = states
    }

    /** The member's other reads: their own library tab, or the other member's reads. */
    fun openOtherUsersReads() {
        // Does nothing until a profile has loaded.
        val profile = viewModel.loadedProfile ?: return
        val host = activity
        when {
            !viewModel.isCurrentUserProfile() -> startActivity(Intent(host, OtherUsersReadsActivity::class.java)
                .putExtra("user_name", profile.username).putExtra("user_id", profile.id))
            // Own profile: switch the hosting tab controller to tab 1 in place, or else start
            // MainTabbedActivity asking for tab 1.
            host is MainTabController -> host.selectTab(1)
            else -> startActivity(Intent(host, MainTabbedActivity::class.java).putExtra("tab_index", 1))
        }
    }

    private fun showFollowing(following: Boolean) {
        bi.followButton.setText(if (following) R.string.unfollow else R.string.follow)
    }

    /** The yearly goal: its progress and, on the member's own profile, the editor behind its edit button, or the button that sets one. */
    private fun bindGoal(goal: TargetsProgress) {
        // One listener serves both the edit button and the goal container.
        val editor = ClickActionListener(26, this, goal)
        bi.editButton.setOnClickListener(editor)
        bi.tabsContainer.setOnClickListener(editor)
        val target = goal.target
        val own = viewModel.isCurrentUserProfile()
        // Own profile without a target shows the container and the set-goal summary; own with a
        // target shows the container and the progress footer; another member's profile with a
        // target shows only the footer, and without one shows none of them.
        bi.tabsContainer.visibility = if (own) View.VISIBLE else View.GONE
        bi.summaryContainer.visibility = if (own && target == null) View.VISIBLE else View.GONE
        bi.footerContainer.visibility = if (target == null) View.GONE else View.VISIBLE
        // Without a target the number views keep their earlier text, hidden in the footer.
        if (target == null) return
        val read = goal.totalReadBooks ?: 0
        // toInt truncates, so a percentage of 37.9 shows and fills as 37.
        val percent = (goal.percentage ?: 0.0).toInt()
        bi.pointsText.text = read.toString()
        // When no unread count is given it is derived: target 20 with 5 read gives 15; with 25
        // read gives 0, not -5.
        bi.followersText.text = (goal.totalUnreadBooks ?: maxOf(target - read, 0)).toString()
        bi.titleText.text = target.toString()
        bi.progressIndicator.progress = percent
        bi.ranksText.text = getString(R.string.read_book_percentage, percent.toString())
    }

    private fun bindReadingNow(profile: ProfileResponse) {
        val reading = profile.readingBooks.orEmpty()
        val root = requireView().findViewById<View>(R.id.reading_now_layout)
        // The message for an empty list differs between the own profile and another member's.
        root.findViewById<TextView>(R.id.empty_text).apply {
            visibility = if (reading.isEmpty()) View.VISIBLE else View.GONE
            setText(if (viewModel.isCurrentUserProfile()) R.string.empty_read_books_msg else R.string.other_user_empty_read_books_msg)
        }
        // Only the first two books are shown; with one book the second slot is hidden, and with
        // none both are.
        listOf(R.id.includeReadingNowItem1, R.id.includeReadingNowItem2).forEachIndexed { i, id ->
            val item = root.findViewById<ProfileBookProgressItemView>(id)
            item.visibility = if (i < reading.size) View.VISIBLE else View.GONE
            if (i < reading.size) {
                item.targetFragment = this
                item.bind(reading[i])
            }
        }
    }

    private fun bindPosts(profile: ProfileResponse) {
        val posts = profile.posts.orEmpty()
        // The posts' own section: the reading-now section above holds another empty_text.
        val root = requireView().findViewById<View>(R.id.abjjadyat_layout)
        val list = root.findViewById<android.widget.LinearLayout>(R.id.profile_layout_user_abjjadyat_list)
        // Cleared first so a reload, after a refresh or a goal change, does not append two more
        // posts to the old ones.
        list.removeAllViews()
        // At most two posts are shown inline.
        posts.take(2).forEach { list.addView(NewsFeedParamsUtils.getBelladorBindedView(activity, it)) }
        root.findViewById<TextView>(R.id.empty_text).apply {
            visibility = if (posts.isEmpty()) View.VISIBLE else View.GONE
            setText(if (viewModel.isCurrentUserProfile()) R.string.empty_abjjadeyyat_msg else R.string.other_user_empty_abjjadeyyat_msg)
        }
        // Set even when there are no posts; it passes the member's id as EXTRA_ITEM.
        root.findViewById<View>(R.id.show_more_abjjadyat).setOnClickListener {
            startActivity(Intent(activity, ProfileAbjjadyatListActivity::class.java).putExtra("EXTRA_ITEM", profile.id))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Argument key read in setupViews; leaving it out shows the signed-in member.
         */
        const val EXTRA_USER_ID = "EXTRA_USER_ID"
    }
}
