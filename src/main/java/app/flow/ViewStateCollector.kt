package app.flow

import addquote.OnBookLoaded
import addquote.OnQuoteSubmitted
import addquote.OnRequestSucceeded
import addquote.OnToggleLoad
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.devices.DeviceListEvent
import app.account.devices.DeviceUnlinkHandler
import app.account.devices.OnRegisteredListLoaded
import app.account.devices.RegisteredDevicesFragment
import app.adapter3.BookListAdapter2
import app.audiobook.library.AudioBookLibraryFragment
import app.audiobook.library.OnAudioBookDataLoaded
import app.audiobook.library.OnAudioBookDataLoadingFailure
import app.book.navigation.AppNavigator
import app.auth.state.InvalidEmail
import app.auth.state.InvalidPassword
import app.auth.state.NavigateHome
import com.bellador.app.ui.fragments.auth.presentation.login.LoginFragment
import app.auth.state.NavigateToLoginScreen
import app.auth.state.OnErrorCode
import app.auth.state.OnGeneralError
import app.auth.state.OnGenderSelected
import app.registration.CreatingAccountFirstStepFragment
import app.registration.EditTextUpdateCoroutine
import androidx.lifecycle.lifecycleScope
import app.auth.state.OnLoginSuccess
import app.auth.state.OnPasswordResetError
import app.auth.state.OnPasswordResetFailed
import app.auth.state.OnPasswordResetSuccess
import app.auth.state.OnResetPasswordFailure
import app.auth.state.OnResetPasswordSuccess
import app.auth.state.OnToggleLoading
import app.auth.state.OnToggleLoadingState
import app.auth.state.OnToggleVisibility
import app.auth.state.SetLoading
import app.auth.state.ShowError
import app.auth.state.ShowGeneralError
import app.auth.state.ShowMessage
import app.base.RtlBaseActivity
import app.basefragment.BaseFragment
import app.category.OnBooksLoaded
import app.category.OnSubCategoriesLoaded
import app.category.PagedBooksHolder
import app.category.SingleCategoryFragment
import app.category.state.OnErrorOccurred
import app.category.state.OnReadingGoalChanged
import app.category.state.OnShowToast
import app.category.state.ToggleLoading
import app.content.adapter.MainCategoriesAdapter
import app.library.adapter2.MultiTypeAdapter
import app.registration.SignupToAuthSuccessAction
import app.text2.ErrorState
import app.text2.LoadState
import app.text2.SuccessState
import app.ui.resetpassword.ActionResetPasswordToAuthSuccess
import app.drivemode.BitmapState
import app.drivemode.BookState
import app.drivemode.CountState
import app.drivemode.FlagState
import app.drivemode.ProgressState
import app.drivemode.TextState
import com.bellador.app.R
import com.bellador.app.model.api.response.content.BooksPaged
import com.bellador.app.model.api.response.content.TopLevelCategory
import com.bellador.app.ui.activities.main_content.MainTabbedActivity
import com.bellador.app.ui.fragments.add.quote.AddQuotePostFragment
import com.bellador.app.ui.fragments.audio_book.presentation.drive_mode.custom_view.AudioBookDriveModeView
import com.bellador.app.ui.fragments.auth.presentation.signup.create_account.CreateAccountFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector that a screen hands its view model's state flow to: [owner] is the screen (a
 * fragment, or the drive-mode view) and [kind] picks how that screen renders each state. A kind
 * whose screen has no rule for a state leaves the screen as it is.
 */
class ViewStateCollector<T>(private val owner: T, private val kind: Int) : FlowCollector<Any?> {

    /** The donation share sheet's collector: kind 0. */
    constructor(owner: T) : this(owner, 0)

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> addQuote(owner as AddQuotePostFragment, value)
            // The drive-mode view's controller states (made from the player's events by renderState).
            3 -> driveMode(owner as AudioBookDriveModeView, value)
            4 -> audioBookLibrary(owner as BaseFragment, value)
            // Auth screens show their loading on the host activity.
            5 -> forgotPassword(owner as Fragment, value)
            6, 8 -> socialLogin(owner as Fragment, value)
            7 -> resetPassword(owner as Fragment, value)
            9, 10, 11, 12 -> signup(owner as Fragment, value)
            // Reading-goal editors and the library-type picker.
            14, 28, 29 -> readingGoal(owner as Fragment, value)
            15 -> category(owner as SingleCategoryFragment, value)
            22 -> registeredDevices(owner as RegisteredDevicesFragment, value)
            18 -> if (value is app.contest.challenges.ChallengesListLoaded) challenges(owner as app.contest.challenges.ContestChallengesFragment, value) else screenState(owner, value)
            19 -> if (value is app.leaderboard.OnLeaderBoardLoaded) leaderBoard(owner as app.leaderboard.LeaderBoardFragment, value) else screenState(owner, value)
            21 -> if (value is app.contest2.OnTransactionsLoaded) transactions(owner as app.contest2.ContestTransactionsFragment, value) else screenState(owner, value)
            24 -> if (value is app.genericpage.OnEventDetailsLoaded) eventDetails(owner as app.genericpage.GenericDetailsFragment, value) else screenState(owner, value)
            25 -> if (value is app.ui.groupedevents.GroupedEventsLoaded) groupedEvents(owner as app.ui.groupedevents.GroupedEventsFragment, value) else screenState(owner, value)
            else -> screenState(owner, value)
        }
    }

    private fun forgotPassword(fragment: Fragment, value: Any?) {
        when (value) {
            is OnResetPasswordFailure -> {
                authLoading(fragment, false)
                toast(fragment, value.error)
            }
            is OnResetPasswordSuccess -> {
                authLoading(fragment, false)
                toast(fragment, fragment.getString(R.string.reset_password_email_sent))
                NavHostFragment.findNavController(fragment).popBackStack()
            }
        }
    }

    private fun socialLogin(fragment: Fragment, value: Any?) {
        when (value) {
            is OnToggleLoadingState -> authLoading(fragment, value.isLoading)
            is OnGeneralError -> {
                authLoading(fragment, false)
                toast(fragment, value.error)
            }
            is OnLoginSuccess -> {
                authLoading(fragment, false)
                openHome(fragment)
            }
            is NavigateHome -> openHome(fragment)
            // The login form's checks: the message shows under the field that failed.
            is InvalidEmail -> (fragment as? LoginFragment)?.bi?.emailField?.showError(value.error)
            is InvalidPassword -> (fragment as? LoginFragment)?.bi?.passwordField?.showError(value.error)
        }
    }

    private fun resetPassword(fragment: Fragment, value: Any?) {
        when (value) {
            is OnToggleVisibility -> authLoading(fragment, value.isVisible)
            is OnPasswordResetError -> toast(fragment, value.error)
            is OnPasswordResetFailed -> {
                authLoading(fragment, false)
                toast(fragment, value.message)
            }
            is OnPasswordResetSuccess -> {
                authLoading(fragment, false)
                val action = ActionResetPasswordToAuthSuccess(fragment.getString(R.string.password_changed_successfully), value.successAuthRequestModel)
                NavHostFragment.findNavController(fragment).navigate(action.actionId, action.arguments)
            }
        }
    }

    private fun signup(fragment: Fragment, value: Any?) {
        when (value) {
            is SetLoading -> authLoading(fragment, value.isLoading)
            is OnToggleLoading -> authLoading(fragment, value.isLoading)
            is OnToggleLoadingState -> authLoading(fragment, value.isLoading)
            // OnErrorCode carries the page the account steps move to.
            is OnErrorCode -> (fragment as? CreateAccountFragment)?.setCurrentPage(value.code, true)
            is OnGeneralError -> {
                authLoading(fragment, false)
                toast(fragment, value.error)
            }
            is ShowError -> {
                authLoading(fragment, false)
                toast(fragment, value.error)
            }
            is ShowGeneralError -> {
                authLoading(fragment, false)
                toast(fragment, value.error)
            }
            is ShowMessage -> toast(fragment, value.message)
            // The picked gender shows in the first step's gender field.
            is OnGenderSelected -> (fragment as? CreatingAccountFirstStepFragment)?.let {
                EditTextUpdateCoroutine(it, value, null).invoke(it.lifecycleScope, null)
            }
            // The account screen and its steps hear the same state: the account screen moves on.
            is NavigateToLoginScreen -> if (fragment is CreateAccountFragment) {
                val args = android.os.Bundle()
                args.putString("email", value.email)
                NavHostFragment.findNavController(fragment).navigate(R.id.action_createAccountFragment_to_loginFragment, args)
            }
            is OnLoginSuccess -> {
                authLoading(fragment, false)
                val action = SignupToAuthSuccessAction(fragment.getString(R.string.account_created_successfully), value.authRequestModel)
                NavHostFragment.findNavController(fragment).navigate(action)
            }
            is NavigateHome -> openHome(fragment)
        }
    }

    private fun readingGoal(fragment: Fragment, value: Any?) {
        when (value) {
            is ToggleLoading -> loading(fragment, value.showLoading)
            is OnShowToast -> toast(fragment, value.message)
            // The goal is saved: the editor closes (other screens hear of it on the event bus).
            is OnReadingGoalChanged -> (fragment as? BaseFragment)?.popBackStackSafely()
            is OnErrorOccurred -> {
                loading(fragment, false)
                toast(fragment, fragment.getString(R.string.something_wrong_occured))
            }
            LoadState.Loading -> loading(fragment, true)
            LoadState.Idle -> loading(fragment, false)
            is ErrorState -> {
                loading(fragment, false)
                toast(fragment, value.message ?: fragment.getString(R.string.something_wrong_occured))
            }
            // A sheet (the library-type picker) closes once its change is saved.
            is SuccessState -> {
                (fragment as? app.bookdetails3.NewBookLibraryTypeFragment)?.viewModelFactoryProvider?.invoke()
                (fragment as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }
    }

    /** The add-quote screen: the book it quotes, following that book, and the published quote. */
    private fun addQuote(fragment: AddQuotePostFragment, value: Any?) {
        when (value) {
            is OnToggleLoad -> loading(fragment, value.show)
            // The book is in: its title, whether the member follows it, and the quote to publish.
            is OnBookLoaded -> {
                fragment.view?.findViewById<TextView>(R.id.title)?.text = value.book.title
                fragment.bi.toggleButton.isChecked = value.book.memberFollowsBook == true
                if (fragment.bi.labelText.text.isEmpty()) fragment.bi.labelText.text = fragment.viewModel.quoteText
            }
            // The follow went through (QuoteResultHandler's code 1 flips the book's flag).
            is OnQuoteSubmitted -> fragment.bi.toggleButton.isChecked = fragment.viewModel.book.memberFollowsBook == true
            // Published: the screen says so and closes, as the review post screen does.
            is OnRequestSucceeded -> {
                val activity = fragment.activity ?: return
                Toast.makeText(activity, fragment.getString(R.string.published_successfully), Toast.LENGTH_SHORT).show()
                if (activity.supportFragmentManager.backStackEntryCount > 0) {
                    activity.supportFragmentManager.popBackStack()
                } else {
                    activity.setResult(1000)
                    activity.finish()
                }
            }
        }
    }

    /**
     * The downloaded audiobooks and the book page's listen button: a tapped book's chapters open the player (as the
     * mini player opens it); a failed load ends the loading and tells why: the device limit for a blocked device,
     * else the app's failure message.
     */
    private fun audioBookLibrary(fragment: BaseFragment, value: Any?) {
        when (value) {
            is OnAudioBookDataLoaded -> {
                fragment.hideLoading()
                val book = value.audioBookInfo
                AppNavigator.showAudioBookPlayer(fragment.activity, book.bookId, book.editionId, book.title, book.coverImageUrl,
                    book.publisherName, book.isSample, if (book.isFreeBook) "FREE" else null, value.audioBookChapters, null)
            }
            is OnAudioBookDataLoadingFailure -> {
                loading(fragment, false)
                if (value.isDeviceBlockingFailure) AppNavigator.showDeviceLimit(0, true)
                else toast(fragment, fragment.getString(R.string.something_wrong_occured))
            }
        }
    }

    /** The member's registered devices: loading while they are asked for, then the list, each row unlinkable, and the unlinks left this year; unlinking the device in hand signs out. */
    private fun registeredDevices(fragment: RegisteredDevicesFragment, value: Any?) {
        val screen = fragment.binding ?: return
        when (value) {
            DeviceListEvent.RefreshDevices -> screen.progressBar.visibility = View.VISIBLE
            // The device in hand was unlinked: the member is signed out as the settings' log-out row does.
            is app.account.devices.OnDeviceUnlinked -> if (value.isCurrentDevice) fragment.activity?.let { com.google.gson.internal.SessionActions.logout(it) }
            is OnRegisteredListLoaded -> {
                screen.progressBar.visibility = View.GONE
                val devices = value.registeredDevices?.registeredDevices ?: ArrayList()
                val adapter = MultiTypeAdapter(0, devices, false)
                adapter.shareOptions = DeviceUnlinkHandler(false, fragment)
                if (screen.recyclerView.layoutManager == null) screen.recyclerView.layoutManager = LinearLayoutManager(fragment.context)
                screen.recyclerView.adapter = adapter
                screen.counter.visibility = if (devices.isEmpty()) View.VISIBLE else View.GONE
                screen.actionText.text = (value.registeredDevices?.remainingUnlinkingDevicesCountCurrentYear ?: 0).toString()
            }
        }
    }

    /** A contest's challenges: the one-time ones into the one-time list (secondList), the daily ones into the daily list (firstList). */
    private fun challenges(fragment: app.contest.challenges.ContestChallengesFragment, value: app.contest.challenges.ChallengesListLoaded) {
        val screen = fragment.binding73 ?: return
        for (list in listOf(screen.firstList, screen.secondList)) if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(fragment.context)
        fragment.challengesAdapter.items = value.oneTimeChallenges
        fragment.challengesAdapter.notifyDataSetChanged()
        fragment.achievementsAdapter.items = value.dailyChallenges
        fragment.achievementsAdapter.notifyDataSetChanged()
    }

    /** A contest's leaderboard: its title, the ranked members (the member's own row marked), the member's own rank below them and the number of participants. */
    private fun leaderBoard(fragment: app.leaderboard.LeaderBoardFragment, value: app.leaderboard.OnLeaderBoardLoaded) {
        val screen = fragment.viewBinding ?: return
        val board = value.leaderBoardResponse ?: return
        val me = board.currentUserRank
        screen.textView1.text = board.title
        screen.textView2.text = (board.totalParticipants ?: 0).toString()
        val ranks = ArrayList<com.bellador.app.model.api.response.contest.RankedMember>()
        board.topRanks?.let { ranks.addAll(it) }
        board.stagedRanks?.let { ranks.addAll(it) }
        if (screen.recyclerView.layoutManager == null) screen.recyclerView.layoutManager = LinearLayoutManager(fragment.context)
        screen.recyclerView.adapter = app.adapter2.MultiViewTypeAdapter(ranks, me ?: com.bellador.app.model.api.response.contest.RankedMember())
        screen.nestedBinding.root.visibility = if (me == null) View.GONE else View.VISIBLE
        if (me != null) {
            screen.nestedBinding.itemItemName.text = me.rank.toString()
            screen.nestedBinding.itemTvSubName.text = me.memberName
            screen.nestedBinding.itemTvTime.text = me.score.toString()
        }
    }

    /** A contest's points history: each challenge met with its points, and its details under it. */
    private fun transactions(fragment: app.contest2.ContestTransactionsFragment, value: app.contest2.OnTransactionsLoaded) {
        val screen = fragment.binding ?: return
        if (screen.transactionsRv.layoutManager == null) screen.transactionsRv.layoutManager = LinearLayoutManager(fragment.context)
        screen.transactionsRv.adapter = app.content.adapter.MultiTypeAdapter(5, value.transactions ?: ArrayList<Any>())
    }

    /** A grouped event's activity or a content page: its banner image, the banner's text and the page's text. */
    private fun eventDetails(fragment: app.genericpage.GenericDetailsFragment, value: app.genericpage.OnEventDetailsLoaded) {
        val screen = fragment.binding ?: return
        val page = value.details ?: return
        val source = app.parcel.ActionSource(app.parcel.ActionSourceScreen.activity_page, null, 6)
        app.util5.AppUtils.bindTextMap(screen.titleView, page.textMapOnBanner, true, source, null)
        app.util5.AppUtils.bindTextMap(screen.subtitleView, page.contentTextMap, true, source, null)
        (com.bumptech.glide.Glide.with(screen.iconView) as glide.GlideRequests).loadString(page.bannerImageUrl).into(screen.iconView)
        // The page's buttons, one a row under its text: each opens its link, or a BackLink goes back (ClickActionListener 25).
        screen.actionContainer.removeAllViews()
        for (button in page.buttons ?: ArrayList<Any>()) {
            val view = TextView(fragment.requireContext())
            view.text = (button as com.bellador.app.model.api.response.grouped_events.Buttons).text
            view.gravity = android.view.Gravity.CENTER
            view.minHeight = app.util2.AppHelpers.dpToPx(48f, fragment.requireContext())
            view.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), com.bellador.app.R.color.colorAccent))
            view.setOnClickListener(app.profile.pagination.ClickActionListener(25, button, fragment))
            screen.actionContainer.addView(view, android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // The header's share button shares the page's link (ShareOrCreateLambda 0), unless the page disables sharing.
        screen.headerView.root.findViewById<View>(com.bellador.app.R.id.share_button).visibility = if (page.disableSharing) View.INVISIBLE else View.VISIBLE
        screen.headerView.onShareClicked = { app.genericpage.ShareOrCreateLambda(fragment, 0)() }
    }

    /**
     * The active group of events: its banner and text, the spotlight activities, a filter chip per activity list, and
     * the lists themselves (a header per list when titles show, then its activities, or its empty message).
     */
    private fun groupedEvents(fragment: app.ui.groupedevents.GroupedEventsFragment, value: app.ui.groupedevents.GroupedEventsLoaded) {
        val screen = fragment.binding as? app.databinding2.HomeScreenBinding ?: return
        val events = value.groupedEvents ?: return
        fragment.onConfigurationChanged(fragment.resources.configuration)
        app.util5.AppUtils.bindTextMap(screen.titleText, events.detailsPageDescriptionTextMap, true,
            app.parcel.ActionSource(app.parcel.ActionSourceScreen.activity_page, null, 6), null)
        val spotlight = events.spotlightActivities?.activities ?: ArrayList()
        val showSpotlight = events.showSpotlightActivities
        screen.moreText.text = events.spotlightActivities?.title
        screen.moreText.visibility = if (showSpotlight) View.VISIBLE else View.GONE
        screen.sectionList.visibility = if (showSpotlight && spotlight.isNotEmpty()) View.VISIBLE else View.GONE
        screen.footerText.text = events.spotlightActivities?.emptyListMessage
        screen.footerText.visibility = if (showSpotlight && spotlight.isEmpty()) View.VISIBLE else View.GONE
        if (screen.sectionList.layoutManager == null) screen.sectionList.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
        screen.sectionList.adapter = app.adapter2.MultiViewTypeAdapter(fragment, spotlight)
        val lists = events.activityLists ?: ArrayList()
        val filters = app.ui.events.FiltrationAdapter()
        filters.listener = fragment
        filters.items = ArrayList(lists.mapIndexed { index, list -> app.ui.events.FiltrationItem().apply { id = index; title = list.title; selected = index == 0 } })
        screen.booksList.visibility = if (events.showFiltration) View.VISIBLE else View.GONE
        if (screen.booksList.layoutManager == null) screen.booksList.layoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
        screen.booksList.adapter = filters
        // Row kinds as StructuredEvent numbers them (ordinal + 1): 1 a list's header, 2 an activity, 3 a list's empty message.
        val rows = ArrayList<app.ui.events.StructuredEvent>()
        for (list in lists) {
            val passed = list.isPassed == true
            if (events.showActivityListsTitles) rows.add(app.ui.events.StructuredEvent(1, list.title, null, null, list.title, passed))
            for (activity in list.activities) rows.add(app.ui.events.StructuredEvent(2, list.title, activity, null, list.title, passed))
            if (list.activities.isEmpty()) rows.add(app.ui.events.StructuredEvent(3, list.title, null, list.emptyListMessage, list.title, passed))
        }
        val adapter = app.ui.events.GroupedEventsAdapter()
        adapter.groupNameViewType = 1
        adapter.eventDetailsViewType = 2
        adapter.comingSoonViewType = 3
        adapter.eventClickListener = fragment
        adapter.structuredEvents = rows
        if (screen.chaptersList.layoutManager == null) screen.chaptersList.layoutManager = LinearLayoutManager(fragment.context)
        screen.chaptersList.adapter = adapter
    }

    /** A category's screen: its sub-categories, and its books page by page. */
    private fun category(fragment: SingleCategoryFragment, value: Any?) {
        val screen = fragment.screenBinding
        when (value) {
            is OnSubCategoriesLoaded -> {
                @Suppress("UNCHECKED_CAST")
                val categories = value.categories as ArrayList<TopLevelCategory>
                val adapter = MainCategoriesAdapter(categories, fragment, null, false, fragment.viewModel.dialogState, false)
                adapter.selectedCategoryId = fragment.viewModel.category?.id ?: -1L
                if (screen.itemsRecyclerView.layoutManager == null) {
                    screen.itemsRecyclerView.layoutManager =
                        LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
                }
                screen.itemsRecyclerView.adapter = adapter
            }
            is OnBooksLoaded -> categoryBooks(fragment, value.booksPaged)
        }
    }

    /**
     * The first page builds the grid (its columns set the way onConfigurationChanged sets them) with
     * a load-more footer that PagedBooksHolder pages on; later pages are added to it.
     */
    private fun categoryBooks(fragment: SingleCategoryFragment, booksPaged: BooksPaged) {
        val screen = fragment.screenBinding
        screen.animationView.visibility = View.GONE
        val current = fragment.adapter
        if (current == null) {
            val grid = screen.gridRecyclerView
            grid.layoutManager = GridLayoutManager(fragment.context, 3, GridLayoutManager.VERTICAL, false)
            fragment.onConfigurationChanged(fragment.resources.configuration)
            val adapter = BookListAdapter2(fragment.requireActivity(), grid, fragment.viewModel.dialogState, 0)
            fragment.adapter = adapter
            grid.adapter = adapter
            adapter.showFooter(LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.load_more_footer, grid, false))
            adapter.setItems(booksPaged.items ?: ArrayList<Any>())
            adapter.reset()
            adapter.pendingAction = PagedBooksHolder(booksPaged, fragment)
            if (booksPaged.items.isNullOrEmpty() || fragment.viewModel.page >= booksPaged.totalPages) adapter.hideFooter()
        } else if (!booksPaged.items.isNullOrEmpty()) {
            current.addItems(booksPaged.items)
            current.reset()
        } else {
            current.hideFooter()
        }
    }

    /** The list and detail screens: loading flags and failures, the same on each. */
    private fun screenState(owner: T, value: Any?) {
        val fragment = owner as? Fragment ?: return
        when (value) {
            is app.leaderboard.OnToggleLoading -> loading(fragment, value.isShow)
            is app.leaderboard.OnLeaderBoardFailedToLoad -> failed(fragment, value.error)
            is app.contest2.OnToggleLoading -> loading(fragment, value.isShow)
            is app.contest2.OnTransactionsFailedToLoad -> failed(fragment, value.error)
            is app.contest.challenges.LoadingState -> loading(fragment, value.isShow)
            is app.genericpage.LoadingState -> loading(fragment, value.isShow)
            is app.profile.LoadingState -> loading(fragment, value.isLoading)
            is app.payment.flow.ReferralUrlGeneratedError -> failed(fragment, value.error)
        }
    }

    private fun loading(fragment: Fragment, show: Boolean) {
        val screen = fragment as? BaseFragment ?: return
        if (show) screen.showLoading(false) else screen.hideLoading()
    }

    /** Shows a controller state in the big-button views where bindBook puts the same values: the chapter's name, the
     *  clock texts of its duration and of the position, the play icon, the loader and the cover. */
    private fun driveMode(view: AudioBookDriveModeView, value: Any?) {
        val views = view.binding
        when (value) {
            is TextState -> views.durationView.text = value.text ?: ""
            is BookState -> {
                views.timeBar.setDuration(value.bookId)
                views.elapsedView.text = value.title
            }
            // A drag of the time bar keeps its place until it is let go.
            is ProgressState -> if (!view.seeking) {
                views.timeBar.setDuration(value.duration)
                views.timeBar.setPosition(value.position)
                views.subtitleView.text = value.clock
            }
            is CountState -> views.previousButton.setImageResource(value.count)
            is FlagState -> views.bufferingBar.visibility = if (value.flag) View.VISIBLE else View.GONE
            is BitmapState -> views.playButton.setImageBitmap(value.bitmap)
        }
    }

    private fun failed(fragment: Fragment, message: String?) {
        val screen = fragment as? BaseFragment
        if (screen != null) screen.showError(message) else toast(fragment, message)
    }

    private fun authLoading(fragment: Fragment, show: Boolean) {
        (fragment.activity as? RtlBaseActivity)?.let { RtlBaseActivity.updateLoading(it, show) }
    }

    private fun toast(fragment: Fragment, message: String?) {
        val context = fragment.context ?: return
        if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    private fun openHome(fragment: Fragment) {
        val activity = fragment.activity ?: return
        activity.startActivity(Intent(activity, MainTabbedActivity::class.java))
        activity.finish()
    }
}
