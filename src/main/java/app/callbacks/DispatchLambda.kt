/*
 * Routes many unrelated one-argument callbacks through a single Function1 whose integer branch
 * picks the behaviour, so one class serves network results, UI toggles, back presses, string
 * helpers and cancellation hooks. invoke casts its argument and the captured target to the types
 * that branch expects. It either handles the case inline or forwards to handleBack, onResult or
 * one of two overloaded invoke methods, which switch on the same branch again. Network results
 * arrive as a Resource, and most handlers act only on a Success, pushing events into view-model
 * flows or shared singletons such as ContestCache, ConfigManager and SubscriptionFlow. Branch 13
 * can reschedule itself through recheckProfile, which builds a new instance around the same
 * target.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.account.devices.DevicesViewModel
import app.account.devices.OnRegisteredListLoaded
import app.aldarel.FragmentTaskRunnable
import app.aldarel.StartupHelper
import app.analytics.AnalyticsTracker
import app.analytics.DeviceIdentifier
import app.base.RtlBaseActivity as BaseActivity
import app.billing2.GoogleSubscribeRequest
import app.billing3.BillingManager
import app.billing5.HandlePopup
import app.blocking.DeveloperOptionsChecker
import app.config.ConfigManager
import app.contest.ContestAboutFragment
import app.contest.challenges.ChallengesListLoaded
import app.contest.challenges.ContestChallengesViewModel
import app.contest.challenges.LoadingState
import app.deeplink.DeepLinkRouter
import app.deeplink.PageReference
import app.dispatch.TaskDispatcher
import app.logging.AppLogger
import app.model.Child
import app.model.HighestDownloadedCategoryItem
import app.network.ApiFactory
import app.notifications.NotificationListFragment
import app.notifications.NotificationsViewModel
import app.notifications.ResponseCallback
import app.parcel.ActionSource
import app.parcel.ActionSourceScreen
import app.parcel.Identification
import app.payment.SubscriptionFlow
import app.payment.viewmodel.ApiCallback
import app.payment.viewmodel.EditProfileForm
import app.payment.viewmodel.EditProfileViewModel
import app.payment.viewmodel.ProfileLoaded
import app.payment.viewmodel.ToggleLoading
import app.prefs.PrefsStore
import app.purchase.SubscriptionHandler
import app.questionnaire.QuestionnaireCategoryModel
import app.questionnaire.QuestionnaireMainCategoryModel
import app.questionnaire2.CategorySelectionViewModel
import app.questionnaire2.FirstQuestionnaireFragment
import app.questionnaire2.SecondQuestionnaireFragment
import app.retry.Resource as ApiResult
import app.retry.Success as ApiSuccess
import app.support.FaqFragment
import app.tasks.DispatchTask
import app.ui.groupedevents.GroupedEventsLoaded
import app.ui.groupedevents.GroupedEventsViewModel
import app.util4.AppUtils
import achievement.ReadingAchievementsFragment
import app.databinding2.ButtonListBaseBinding
import app.databinding2.SingleListBindingBase
import app.genericpage.BookDetailsFragmentFactory
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.base.ApiResponse
import com.bellador.app.model.api.response.ActiveCampaignResponse
import com.bellador.app.model.api.response.CountryIpResponse
import com.bellador.app.model.api.response.NaguibActivatedResponse
import com.bellador.app.model.api.response.article.ArticleResponse
import com.bellador.app.model.api.response.contest.ContestDetails
import com.bellador.app.model.api.response.grouped_events.GroupedEventActivities
import com.bellador.app.model.api.response.notification.NotificationsResponse
import com.bellador.app.model.api.response.profile.SampleProfile
import com.bellador.app.model.api.response.profile.states.ProgressPeriod
import com.bellador.app.model.api.response.setting.GetProfileForEditResponse
import com.bellador.app.model.api.response.user.EligibleResponse
import com.bellador.app.model.api.response.user.RegisteredDevicesPerAccount
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import com.bellador.app.ui.activities.book.BookDetailsActivity
import com.bellador.app.ui.custom_view.ContestToast
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.firebase.perf.metrics.Trace
import contest.ContestCache
import crash.CrashReporter
import event.OnBack
import event.OnItemsLoaded
import event.OnPageChanged
import event.OnToggleLoading
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

/**
 * Several one-argument callbacks merged into one class; [branch] selects the behaviour
 * and [target] is the captured object it works on.
 */
class DispatchLambda(val target: Any?, val branch: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Each branch casts p1 and target to the types it expects, so pairing a branch with the wrong
     * target or argument fails at the first cast. Branches 20 and 11 go to the Boolean overload,
     * 3, 4, 12, 13 and 16 to 19 go to onResult, and every unlisted branch goes to the Throwable
     * overload. Most branches return Unit, but 24 returns a Boolean, 21, 22 and 26 return strings,
     * and 2 returns whatever its call yields.
     */
    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            val articleResponse = p1 as ArticleResponse
            // Any exception in building the tab is reported rather than thrown, so this branch
            // returns Unit whether or not the tab was added.
            try {
                val infoFragment = this.target as ContestFragment
                // The article becomes a FAQ tab appended after the existing tabs. The action bar
                // is hidden here because the page sits inside the contest screen, unlike branch
                // 15, where it is pushed on its own.
                infoFragment.adapter?.tabs?.add(
                    TabItem(
                        faqFragment(
                            articleResponse, "CONTEST_FAQ", true
                        ), "أسئلة شائعة"
                    )
                )
                // The adapter is told of the change, otherwise the new tab would not appear until
                // the next full refresh.
                infoFragment.adapter?.notifyDataSetChanged()
                infoFragment.lifecycleScope.launch { infoFragment.updateHeader() }
                (infoFragment.aboutFragmentLazy.value as ContestAboutFragment).bi?.iconView?.let {
                    com.bumptech.glide.g_2.N0(it)
                }
            } catch (e: Exception) {
                CrashReporter.report(e)
            }
            Unit
        }

        24 -> {
            this.target as Class<*>
            // Works as a type test for the captured Class, so a null p1 gives false.
            this.target.isInstance(p1)
        }

        20, 11 -> {
            invoke(p1 as Boolean)
        }

        6 -> {
            val it = p1 as ProgressPeriod
            val menuFragment = this.target as ReadingAchievementsFragment
            val adapter = menuFragment.getAdapter()
            val proifleViewModel = menuFragment.getViewModel()
            // The loader count and the items are cleared and the view refreshed before the reload,
            // so stale achievements are not shown while the new period loads.
            adapter.loaderCount = 0
            adapter.items.clear()
            adapter.notifyDataSetChanged()
            // A period with no key falls back to "1": a null key sends "1", and a key of 3 sends
            // "3".
            proifleViewModel.loadAchievements(
                BookDetailsFragmentFactory.achievementTypeCode(proifleViewModel.getAchievementType()),
                "${it.key ?: 1}"
            )
        }

        14 -> {
            val d = p1 as app.dynamiclinks.PendingLink?
            val uri = d?.link
            if (uri != null) {
                val intent = this.target as Intent
                // A link equal to the intent's own data is skipped, so a deep link already
                // delivered through the intent is not routed a second time. A null pending link or
                // a null link does nothing.
                if (intent.data == null || uri.toString() != intent.data.toString()) {
                    DeepLinkRouter.handleDeepLink(
                        uri,
                        true,
                        ActionSource(ActionSourceScreen.deep_link, null, 6),
                        !com.google.gson.internal.f_2.k(),
                        null,
                        16
                    )
                }
            }
            Unit
        }

        9 -> {
            val menuSectionViewModel = target as CategorySelectionViewModel
            val it = p1 as ApiResult

            val catTypeayLiveData = menuSectionViewModel.events
            if (it is ApiSuccess) {

                // Each category maps to a main-category model with -1 for a missing id, "" for a
                // missing title and an empty list for missing children. Null children are dropped,
                // and every child starts unselected. A null body fails the non-null assertion.
                catTypeayLiveData.tryEmit(
                    OnItemsLoaded(
                        ArrayList((it.response.body()!! as Iterable<HighestDownloadedCategoryItem>).map {
                            QuestionnaireMainCategoryModel(
                                it.id ?: -1L,
                                it.title ?: "",
                                it.childs?.let { children ->
                                    (children.filterNotNull() as List<Child>).map {
                                        QuestionnaireCategoryModel(
                                            it.title ?: "",
                                            it.id ?: -1L,
                                            false
                                        )
                                    }
                                } ?: emptyList<QuestionnaireCategoryModel>()
                            )
                        })
                    ))

                // Loading is switched off only after the items are emitted, so observers receive
                // the list before the spinner goes away.
                catTypeayLiveData.tryEmit(OnToggleLoading(false))


            } else {
                val message = MainApplication.appContext!!.getString(R.string.network_error_with_social_login)
                // On any non-success result the screen is sent back, then loading is switched off.
                catTypeayLiveData.tryEmit(OnBack())
                catTypeayLiveData.tryEmit(OnToggleLoading(false))
            }
            Unit
        }

        7 -> {
            handleBack(p1 as OnBackPressedCallback)
            Unit
        }

        8 -> {
            val data = p1 as List<QuestionnaireCategoryModel>
            val id = target as ButtonListBaseBinding
            // An empty list has no selected item, so the button is disabled. Otherwise the button
            // is passed to n0 when at least one category is selected.
            if (data.any { it.isSelected })
                com.bumptech.glide.g_2.n0(id.actionButton)
            else
                id.actionButton.setEnabled(false)
            Unit
        }

        15 -> {
            val it = p1 as ApiResult
            val currentActivity = AppUtils.asActivity(null) as? BaseActivity
            // The loading indicator is hidden for every result, success or not, before the body is
            // looked at.
            currentActivity?.hideLoading()
            if (it is ApiSuccess) {
                val activity = AppUtils.asFragmentActivity(null)
                val response = it.response.body()!! as ArticleResponse
                // The page reference id is passed as the parent name of the FAQ screen, and a null
                // id fails the assertion.
                val articleKey = (this.target as PageReference).id!!
                // The FAQ screen is added over android.R.id.content and put on the back stack, so
                // back removes it. commitAllowingStateLoss lets the commit go through even after
                // the activity has saved its state.
                activity!!.supportFragmentManager.beginTransaction().add(
                    android.R.id.content,
                    faqFragment(response, articleKey, false),
                    FaqFragment::class.java.name
                ).addToBackStack(null).commitAllowingStateLoss()
            }
            Unit
        }

        3, 4, 13, 12, 16, 17, 18, 19 -> {
            onResult(p1 as ApiResult)
        }

        1 -> {
            val menuSectionViewModel = target as ContestChallengesViewModel
            val it = p1 as ApiResult
            val lse6FavoriteLiveData = menuSectionViewModel.mutableState
            when (it) {

                is ApiSuccess -> {


                    // Loading is switched off before the list is emitted.
                    menuSectionViewModel.mutableState.tryEmit(LoadingState(false))


                    lse6FavoriteLiveData.tryEmit(ChallengesListLoaded().apply {
                        // Both lists come from the same result array: code 1 selects the one-time
                        // challenges and code 2 the daily ones. Only a Success emits anything
                        // here.
                        oneTimeChallenges = ContestChallengesViewModel.mapChallenges(
                            1,
                            (it.response.body()!! as ApiResponse<*>).result as ArrayList<*>
                        )
                        dailyChallenges = ContestChallengesViewModel.mapChallenges(
                            2,
                            (it.response.body()!! as ApiResponse<*>).result as ArrayList<*>
                        )
                    })

                }

                else -> {

                }
            }
            Unit
        }

        5 -> {
            val it = p1 as ArrayList<NotificationsResponse>?
            val frag = target as NotificationListFragment
            // The loading animation is hidden on every path, and pull-to-refresh is stopped on
            // both of the branches below.
            frag.binding!!.loadingAnimation.visibility = View.GONE
            // A null or empty list shows the empty text and leaves the adapter's current items in
            // place.
            if (it.isNullOrEmpty()) {
                frag.binding!!.emptyText.visibility = View.VISIBLE
                frag.binding!!.refreshLayout.isRefreshing = false


            } else {

                frag.binding!!.emptyText.visibility = View.GONE
                frag.binding!!.refreshLayout.isRefreshing = false
                // The adapter is cleared before adding, so the new list replaces the old one
                // instead of appending to it.
                frag.adapter?.clear()
                frag.adapter?.addItems(it)
                frag.binding!!.listView.onLoadFinished()
                val vm = frag.getViewModel()
                // A notice counts as unread when its flag is false or null. If any are unread, the
                // server is told to mark them noticed and the result goes to the view model's
                // callback. Otherwise only the unread-count broadcast is sent.
                if (it.any { it.noticed != true }) {
                    ApiFactory.getApi(MainApplication.appContext!!).setNotificationsNoticed("")
                        .enqueue(ResponseCallback(vm, 1) as retrofit2.Callback<String>)
                } else {
                    NotificationsViewModel.broadcastUnreadCountChanged()

                }
            }
            Unit
        }

        23 -> {
            (this.target as ArrayList<String>).add(p1 as String)
            Unit
        }

        21 -> {
            // A self-reference prints as a marker instead of calling toString on the containing
            // collection, which would recurse without end.
            if (p1 === this.target) "(this Collection)" else p1.toString()
        }

        22 -> {

            // Builds "key=value" for one map entry, with the same self-reference guard on both
            // sides. With key "a" and the map itself as value, it gives "a=(this Map)".
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key
            val value = entry.value
            StringBuilder()
                .append(if (key === target) "(this Map)" else key.toString())
                .append('=')
                .append(if (value !== target) value.toString() else "(this Map)")
                .toString()

        }

        2 -> {
            // The float and the view holder's context are passed to t, and whatever it returns
            // becomes this branch's result.
            com.bumptech.glide.g_2.t(8.0f, (this.target as RecyclerView.ViewHolder).itemView.context)
        }

        10 -> {
            handleBack(p1 as OnBackPressedCallback)
            Unit
        }

        26 -> {
            // Kotlin's substring(IntRange) includes the end index: 0..2 on "hello" gives "hel".
            val input = p1 as IntRange
            (this.target as CharSequence).substring(input)
        }

        else -> {
            // A null p1 fails the cast here, since the overload takes a non-null Throwable.
            invoke(p1 as Throwable)
        }
    }

    /**
     * Branch 7 serves the first questionnaire screen and any other branch (10 in practice) the
     * second; both bodies follow the same steps.
     */
    fun handleBack(e: OnBackPressedCallback) {
        when (branch) {
            7 -> {
                val fragment = this.target as FirstQuestionnaireFragment
                val activity = fragment.activity as? BaseActivity
                if (activity != null) {
                    // The loading state is reset only when the host is a BaseActivity.
                    BaseActivity.updateLoading(activity, false)
                }

                // Steps back inside the flow first; leaves the screen only on the first step.
                if (fragment.viewModel.selectedCount > 0) {
                    val viewModel = fragment.viewModel
                    // The step index is decremented in place before it is emitted. From step 2,
                    // the view model is left at 1 and OnPageChanged(1) is sent.
                    val step = --viewModel.selectedCount
                    viewModel.events.tryEmit(OnPageChanged(step))
                } else {

                    // On the first step, the back stack of whatever D returns for the fragment is
                    // popped.
                    com.bumptech.glide.e_2.D(
                        fragment
                    ).popBackStack()
                }
            }

            else -> {
                val fragment = this.target as SecondQuestionnaireFragment
                val activity = fragment.activity as? BaseActivity
                if (activity != null) {
                    BaseActivity.updateLoading(activity, false)
                }

                if (fragment.viewModel.selectedCount > 0) {
                    val viewModel = fragment.viewModel
                    val step = --viewModel.selectedCount
                    viewModel.events.tryEmit(OnPageChanged(step))
                } else {

                    com.bumptech.glide.e_2.D(
                        fragment
                    ).popBackStack()
                }
            }
        }
    }

    /**
     * Each branch acts only on a Success; any other result is ignored with no event sent.
     */
    fun onResult(r: ApiResult) {
        when (branch) {
            3 -> if (r is ApiSuccess) {
                val events = (target as DevicesViewModel).devices
                // The body is cast as nullable, so an empty response emits a loaded event carrying
                // null.
                events.tryEmit(OnRegisteredListLoaded(r.response.body() as RegisteredDevicesPerAccount?))
            }

            4 -> if (r is ApiSuccess) {
                val viewModel = target as GroupedEventsViewModel
                // Loading is switched off, then the loaded event is sent, then the response is
                // kept on the view model. A null body fails at the assertion before the loaded
                // event is emitted.
                viewModel.state.tryEmit(app.ui.groupedevents.LoadingState(false))
                val response = r.response
                val activities = response.body()!! as GroupedEventActivities
                viewModel.state.tryEmit(GroupedEventsLoaded().apply { this.groupedEvents = activities })
                viewModel.groupedEvents = response.body() as GroupedEventActivities?
            }

            12 -> if (r is ApiSuccess) {
                val viewModel = target as EditProfileViewModel
                viewModel.mutableState.tryEmit(ToggleLoading(false))
                val response = r.response.body()!! as GetProfileForEditResponse
                // The editable draft copies the contact, profile and social fields from the
                // response one by one.
                viewModel.draft = EditProfileForm().apply {
                    username = response.userName
                    email = response.email
                    contactCode = response.phoneNumberCountryCode
                    contactPhoneNumber = response.phoneNumber
                    gender = response.gender
                    birthDate = response.birthDate
                    residentCountryId = response.countryId
                    // The image is cleared rather than taken from the response. A null category
                    // list becomes an empty one.
                    base64Image = null
                    selectedReceiversIDs = response.likedCategories ?: ArrayList()
                    bio = response.biography
                    websiteUrl = response.websiteUrl
                    twitterUrl = response.twitterUrl
                    facebookUrl = response.facebookUrl
                    chosenProfileFile = null
                }
                // The raw response is emitted as well, alongside the draft stored on the view
                // model.
                viewModel.mutableState.tryEmit(ProfileLoaded().apply { this.profile = response })
                // draft was assigned just above, so the non-null assertion holds here.
                val countryCode = viewModel.draft!!.contactCode
                // Without a stored country code the caller's country is fetched.
                if (countryCode.isNullOrEmpty()) {
                    // The country lookup reports back through the view model's callback with code
                    // 0.
                    ApiFactory.getApi(MainApplication.appContext!!)
                        .fetchCountryIp(System.getProperty("bellador.apps.baseUrl", "https://apps.example/") + "content/v1/geo/country")
                        .enqueue(ApiCallback(viewModel, 0) as retrofit2.Callback<ApiResponse<CountryIpResponse>>)
                }
            }

            13 -> if (r is ApiSuccess) {
                val fragment = target as SubscriptionHandler
                // A finishing activity ends the check here, so no success is reported and no
                // further polling is scheduled.
                if (!fragment.activity.isFinishing) {
                    val profile = r.response.body()!! as SampleProfile
                    if (profile.subscriptionStatus == 2) {
                        // For a stage-2 purchase, or one that replaces an older SKU, success is
                        // reported only once the profile's productId differs from the plan's
                        // productIdentifier. Until then the profile is fetched again after 1.5
                        // seconds.
                        if (fragment.plan.subscribeStage == 2 || !fragment.plan.oldSubscribedSku.isNullOrEmpty()) {
                            if (fragment.plan.productIdentifier != profile.productId) {
                                ConfigManager.freeTrialEligible = false
                                fragment.onSubscribeSuccess(true)
                            } else {
                                // Each re-fetch comes back into this branch, so polling continues
                                // until one of the success paths is reached or the activity is
                                // finishing.
                                Handler().postDelayed({ recheckProfile(fragment) }, 1500L)
                            }
                        } else {
                            // An eligibility value already set is kept. The shared flag only
                            // fills a null.
                            if (ConfigManager.freeTrialEligible == null) {
                                ConfigManager.freeTrialEligible = SubscriptionFlow.useDiscount
                            }
                            fragment.onSubscribeSuccess(true)
                        }
                    } else {
                        // A subscription status other than 2 also schedules another fetch 1.5
                        // seconds later.
                        Handler().postDelayed({ recheckProfile(fragment) }, 1500L)
                    }
                }
            }

            16 -> if (r is ApiSuccess) {
                // The active campaign is stored even when the body is null, overwriting any
                // earlier value.
                app.aldarel.CampaignHelper.defaultCampaign = r.response.body() as ActiveCampaignResponse?
                (target as Trace).stop()
            }

            17 -> if (r is ApiSuccess) {
                val response = r.response.body() as ApiResponse<*>?
                val details = (response?.result as ArrayList<*>?)?.let { it.firstOrNull() as ContestDetails? }
                ContestCache.currentContest = details
                val listener = target as IdentifiedListener?
                if (listener != null) {
                    val callback = listener
                    val owner = callback.target
                    // Request code 0 hands the contest to the view model, and only when one was
                    // found. Every other code runs the activity's task 1 on its UI thread, then
                    // posts task 18 to the current activity if a contest exists and that activity
                    // is not the book details screen.
                    when (callback.requestCode) {
                        0 -> if (details != null) {
                            (owner as ContestViewModel).contest = details
                        }

                        else -> {
                            val baseActivity = owner as BaseActivity?
                            if (baseActivity != null) {
                                baseActivity.runOnUiThread(FragmentTaskRunnable(baseActivity, 1))
                            }
                            if (details != null) {
                                val activity: Activity? =
                                    AppUtils.asFragmentActivity(null) as? BaseActivity
                                if (activity !is BookDetailsActivity && activity != null) {
                                    activity.runOnUiThread(DispatchTask(18, activity, details))
                                }
                            }
                        }
                    }
                }
                // The toast visuals and the global contest-loaded event are set only when a
                // contest is cached. The identification entries below are registered in every
                // case, with null fields passed through Z0.
                if (ContestCache.currentContest != null) {
                    ContestToast.bgImageUrl = ContestCache.currentContest!!.notificationToastBgImageURL
                    ContestToast.iconUrl = ContestCache.currentContest!!.notificationToastIconURL
                    ContestToast.bgColor = ContestCache.currentContest!!.notificationToastBgColor
                    val event = BelladorMessageEvent(BelladorGlobalEvents.onContestLoaded)
                    event.attachment = ContestCache.currentContest
                    EventBus.getDefault().post(event)
                }
                DeviceIdentifier.registerIdentification(
                    listOf(
                        Identification(
                            "current_enrolled_contest_key",
                            com.bumptech.glide.f_2.Z0(ContestCache.currentContest?.key),
                            24
                        ),
                        Identification(
                            "current_enrolled_contest_rank",
                            com.bumptech.glide.f_2.Z0(ContestCache.currentContest?.rank),
                            24
                        ),
                        Identification(
                            "current_enrolled_contest_points",
                            com.bumptech.glide.f_2.Z0(ContestCache.currentContest?.score),
                            24
                        )
                    )
                )
                // The log line is written for every successful response, whether or not a contest
                // was found.
                AppLogger.log("ContestsCenterX current contests loaded")
            }

            18 -> if (r is ApiSuccess) {
                val response = r.response.body() as NaguibActivatedResponse?
                if (response != null) {
                    target as StartupHelper
                    // The cast of target only checks its type, and the response is stored
                    // statically. A null body leaves the earlier value untouched.
                    StartupHelper.naguibActivatedResponse = response
                }
            }

            else -> if (r is ApiSuccess) {
                val response = r.response.body()!! as EligibleResponse
                response.isTestDevice
                // A test device turns the discount on and marks the free trial eligible without
                // querying billing.
                if (response.isTestDevice) {
                    CrashReporter.report(RuntimeException("IsDeviceEligible: Test Device is true"))
                    SubscriptionFlow.useDiscount = true
                    (target as ConfigManager).setFreeTrialEligible(true)
                } else if (response.isEligibleForFreeTrial) {
                    CrashReporter.report(RuntimeException("IsDeviceEligible: IsEligibleForFreeTrial is true"))
                    val listener = target as ConfigManager
                    val billingClient = BillingManager.instance.getBillingClient()
                    // Every path below ends by calling this dispatcher's onPurchasesResult with
                    // code 25, either with purchase history or with null.
                    val historyCallback = TaskDispatcher(listener, 25)
                    // Asks the billing client about "subs"; failures are handed to the callback with no data.
                    if (!billingClient.c()) {
                        val result = yh.e0_2.i
                        billingClient.x(2, 11, result)
                        historyCallback.onPurchasesResult(HandlePopup(result.a, result.b), null)
                    } else if (yh.b_2.g(
                            yh.s_2(billingClient, "subs", yh.s_2.History { result, history ->
                                historyCallback.onPurchasesResult(HandlePopup(result.a, result.b), history)
                            }, 2),
                            30000L,
                            Runnable {
                                // The Runnable passed with 30000L reports the same fixed result as
                                // the first path, again with no history.
                                historyCallback.onPurchasesResult(HandlePopup(yh.e0_2.i.a, yh.e0_2.i.b), null)
                            },
                            billingClient.u(),
                            billingClient.k()
                        ) == null
                    ) {
                        val result = billingClient.h()
                        billingClient.x(25, 11, result)
                        historyCallback.onPurchasesResult(HandlePopup(result.a, result.b), null)
                    }
                } else {
                    // An ineligible device turns the discount off, stores false under
                    // "deserves_free_trial_v2" and marks the trial ineligible.
                    SubscriptionFlow.useDiscount = false
                    val context = MainApplication.appContext!!
                    // The preference is written on the IO scope, so the eligibility setter below
                    // can run before the write finishes.
                    MainApplication.ioScope.launch {
                        PrefsStore.edit(context)?.putBoolean("deserves_free_trial_v2", false)?.apply()
                    }
                    (target as ConfigManager).setFreeTrialEligible(SubscriptionFlow.useDiscount)
                }
            }
        }
    }

    /**
     * The throwable itself is ignored, and each branch only releases or resumes what it captured.
     */
    fun invoke(e: Throwable) {
        when (branch) {
            // The continuation is resumed with a plain success, so the suspended caller carries on
            // normally whatever error arrived.
            27 -> (target as Continuation<Unit>).resumeWith(Result.success(Unit))
            28 -> (target as retrofit2.Call<*>).cancel()
            else -> (target as CancellationTokenSource).cancel()
        }
    }

    fun invoke(it: Boolean) {
        when (branch) {
            11 -> {
                val binding =
                    this.target as SingleListBindingBase
                // True passes the button to n0, and false disables it.
                if (it)
                    com.bumptech.glide.g_2.n0(binding.actionButton)
                else
                    binding.actionButton.setEnabled(false)
            }

            else -> {
                (this.target as DeveloperOptionsChecker).apply {
                    if (it) {
                        showWarningDialog()
                        deleteBugScreenshots()
                        // The blocking event names wireless debugging and the activity's local
                        // class name.
                        AnalyticsTracker.trackUserBlocked(
                            "wireless Debugging enabled",
                            activity.localClassName
                        )
                    }
                    // The flag is stored for both true and false. The alert, the screenshot
                    // clean-up and the analytics event fire only on true.
                    developerEnabled = it
                }
            }
        }


    }

    /** The FAQ screen for [article], under [parentName]; [hideActionBar] hides its bar. */
    private fun faqFragment(article: ArticleResponse, parentName: String, hideActionBar: Boolean): FaqFragment {
        // Branch 0 builds this with the action bar hidden, and branch 15 with it shown.
        val fragment = FaqFragment()
        fragment.arguments = bundleOf(
            "articleResponseArg" to article,
            "parentArticleNameArg" to parentName,
            "shouldHideActionBarArg" to hideActionBar
        )
        return fragment
    }

    /** Asks for the profile again; the answer comes back to branch 13. */
    private fun recheckProfile(handler: SubscriptionHandler) {
        // The long-timeout API is used for the profile request, and 7 and "get_and_save_profile"
        // are passed through as given. A fresh callback on branch 13 is built around the same
        // handler each time.
        app.persistence.enqueueRetryRequest(
            ApiFactory.getLongTimeOutApi(MainApplication.appContext!!).getSampleProfile(),
            7,
            "get_and_save_profile",
            DispatchLambda(handler, 13)
        )
    }
}
