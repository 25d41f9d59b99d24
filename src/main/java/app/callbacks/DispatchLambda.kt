package app.callbacks

import analytics.Analytics as AnalyticsLogger
import analytics.UserAnalytics
import analyticsmodel.EventOrigin
import analyticsmodel.EventSource
import analyticsmodel.UserProperty
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import article.ArticleFragment
import app.base.RtlBaseActivity as BaseActivity
import billing.BillingManager
import bus.MessageBus
import calls.PendingCall
import campaigns.ActivationStore
import campaigns.ActivityRunnable
import campaigns.CampaignStore
import campaigns.ContestLoadedListener
import catalog.CategoryResponse
import catalog.SubCategoryResponse
import categories.Category
import categories.SubCategory
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.base.ApiResponse
import com.bellador.app.model.api.response.ActiveCampaignResponse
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
import com.bellador.app.ui.activities.auth.LoginActivity
import com.bellador.app.ui.activities.book.BookDetailsActivity
import com.bellador.app.ui.custom_view.ContestToast
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.firebase.perf.metrics.Trace
import contest.ContestCache
import converters.Converters
import crash.CrashReporter
import databinding.CategoriesStepBinding
import databinding.ContinueStepBinding
import deeplink.ArticleLinkTarget
import app.deeplink.DeepLinkHandler
import deeplink.IntentLinks
import devices.DevicesLoaded
import app.account.devices.DevicesViewModel
import editprofile.CountriesCallback
import app.payment.viewmodel.EditProfileForm
import editprofile.EditProfileLoaded
import editprofile.EditProfileLoading
import app.payment.viewmodel.EditProfileViewModel
import extensions.ActivityTask
import extensions.getBackAct
import favorites.FavoritesLoaded
import favorites.FavoritesLoading
import favorites.FavoritesViewModel
import app.ui.groupedevents.GroupedEventsLoaded
import groupedevents.GroupedEventsLoading
import app.ui.groupedevents.GroupedEventsViewModel
import holders.ItemHolder
import kotlinx.coroutines.launch
import links.PendingLink
import logging.Logger
import membership.SubscriptionState
import navigation.FragmentNavigator
import network.ApiClient
import notifications.NotificationsCallback
import notifications.NotificationsFragment
import onboarding.CategoriesStepFragment
import onboarding.OnboardingViewModel
import onboarding.SubCategoriesStepFragment
import prefs.PrefsStore
import purchases.PurchaseHistoryCallback
import responses.ApiResult
import responses.ApiSuccess
import security.DebugGuard
import stats.ProgressStatsFragment
import steps.CategoriesFailed
import steps.CategoriesLoaded
import steps.LoadingChanged
import steps.StepChanged
import subscription.SubscriptionFragment
import subscription.SubscriptionRunnable
import tracking.ActivityTracker
import trial.FreeTrialListener
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

/**
 * Several one-argument callbacks merged into one class; [branch] selects the behaviour
 * and [target] is the captured object it works on.
 */
class DispatchLambda(val target: Any?, val branch: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * branch picks the behaviour. Branches 20 and 11 go to the Boolean overload, the listed
     * ApiResult branches go to onResult, and any branch not listed treats p1 as a Throwable.
     */
    override fun invoke(p1: Any?): Any? = when (branch) {
        0 -> {
            val articleResponse = p1 as ArticleResponse
            // Any failure while adding the FAQ tab is reported instead of thrown, so the callback
            // always returns Unit.
            try {
                val infoFragment = this.target as ContestInfoFragment
                infoFragment.pagerAdapter?.tabs?.add(
                    ContestTab(
                        ArticleFragment.newInstance(
                            articleResponse, "CONTEST_FAQ", true
                        ), "أسئلة شائعة"
                    )
                )
                // The adapter is notified after the tab is added, and onFaqTabAdded runs after
                // that in the fragment's lifecycle scope.
                infoFragment.pagerAdapter?.notifyDataSetChanged()
                infoFragment.lifecycleScope.launch { infoFragment.onFaqTabAdded() }
                infoFragment.contestsFragment.value.binding?.faqIcon?.let {
                    com.bumptech.glide.g_2.N0(it)
                }
            } catch (e: Exception) {
                CrashReporter.report(e)
            }
            Unit
        }

        24 -> {
            this.target as Class<*>
            // Returns a Boolean rather than Unit, so this branch works as an instance-of filter
            // for the captured class.
            this.target.isInstance(p1)
        }

        20, 11 -> {
            invoke(p1 as Boolean)
        }

        6 -> {
            val it = p1 as ProgressPeriod
            val menuFragment = this.target as ProgressStatsFragment
            val adapter = menuFragment.adapter
            val proifleViewModel = menuFragment.viewModel
            // Paging resets before the reload. Page goes back to 0 and old items are cleared, so
            // results for the new period are not appended to the old ones.
            adapter.page = 0
            adapter.items.clear()
            adapter.notifyDataSetChanged()
            // A null period key falls back to 1. A key of null sends "1", and a key of 3 sends
            // "3".
            proifleViewModel.loadProgress(
                Converters.toRequestId(proifleViewModel.getProfileId()),
                "${it.key ?: 1}"
            )
        }

        14 -> {
            val d = p1 as PendingLink?
            val uri = d?.data?.deepLink?.let { Uri.parse(it) }
            if (uri != null) {
                val intent = this.target as Intent
                // The link is handled only when the intent carries no link or carries a different
                // one. This keeps a link that already arrived through the intent from being opened
                // a second time.
                if (IntentLinks.getLink(intent) == null || uri.toString() != IntentLinks.getLink(intent).toString()) {
                    DeepLinkHandler.handle(
                        uri,
                        true,
                        EventOrigin(EventSource.deep_link, null, 6),
                        !com.google.gson.internal.f_2.k(),
                        null,
                        16
                    )
                }
            }
            Unit
        }

        9 -> {
            val menuSectionViewModel = target as OnboardingViewModel
            val it = p1 as ApiResult<*>

            val catTypeayLiveData = menuSectionViewModel.events
            if (it is ApiSuccess<*>) {

                catTypeayLiveData.tryEmit(
                    CategoriesLoaded(
                        (it.response.body()!! as Iterable<CategoryResponse>).map {
                            // A missing id becomes -1 and a missing name becomes an empty string.
                            // Null children give an empty list, and every subcategory starts
                            // unselected.
                            Category(
                                id = it.id ?: -1L,
                                name = it.name ?: "",
                                children = it.children?.let { children ->
                                    (tw.s_2.I0(children) as List<SubCategoryResponse>).map {
                                        SubCategory(
                                            name = it.name ?: "",
                                            id = it.id ?: -1L,
                                            false
                                        )
                                    }
                                } ?: emptyList()
                            )
                        }
                    ))

                // The loading flag is cleared after the result event on both the success and the
                // failure path.
                catTypeayLiveData.tryEmit(LoadingChanged(isLoading = false))


            } else {
                val message = MainApplication.getAppContext()!!.getString(R.string.network_error_with_social_login)
                catTypeayLiveData.tryEmit(CategoriesFailed())
                catTypeayLiveData.tryEmit(LoadingChanged(isLoading = false))
            }
            Unit
        }

        7 -> {
            handleBack(p1 as OnBackPressedCallback)
            Unit
        }

        8 -> {
            val data = p1 as List<SubCategory>
            val id = target as CategoriesStepBinding
            // Continue is enabled only when at least one subcategory is selected. An empty list
            // disables it.
            if (data.any { it.selected })
                com.bumptech.glide.g_2.n0(id.continueButton)
            else
                id.continueButton.setEnabled(false)
            Unit
        }

        15 -> {
            val it = p1 as ApiResult<*>
            val currentActivity = ActivityTracker.getCurrentActivity(null) as? BaseActivity
            // Loading is hidden before the result is checked, so it is also hidden on failure.
            currentActivity?.hideLoading()
            if (it is ApiSuccess<*>) {
                val activity = ActivityTracker.getCurrentFragmentActivity(null)
                val response = it.response.body()!! as ArticleResponse
                // The article key must be present. A null key throws before the fragment is added.
                val articleKey = (this.target as ArticleLinkTarget).articleKey!!
                FragmentNavigator.addFragment(
                    activity,
                    android.R.id.content,
                    ArticleFragment.newInstance(response, articleKey, false),
                    ArticleFragment.TAG
                )
            }
            Unit
        }

        3, 4, 13, 12, 16, 17, 18, 19 -> {
            onResult(p1 as ApiResult<*>)
        }

        1 -> {
            val menuSectionViewModel = target as FavoritesViewModel
            val it = p1 as ApiResult<*>
            val lse6FavoriteLiveData = menuSectionViewModel.events
            when (it) {

                is ApiSuccess<*> -> {


                    // The loading flag is emitted before the lists. Non-success results emit
                    // nothing at all.
                    menuSectionViewModel.events.tryEmit(FavoritesLoading(isLoading = false))


                    lse6FavoriteLiveData.tryEmit(FavoritesLoaded().apply {
                        // Both lists are filtered from the same result, type 1 into firstList and
                        // type 2 into secondList.
                        firstList = FavoritesViewModel.filterByType(
                            1,
                            (it.response.body()!! as ApiResponse<*>).result as ArrayList<*>
                        )
                        secondList = FavoritesViewModel.filterByType(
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
            val frag = target as NotificationsFragment
            frag.binding!!.progress.visibility = View.GONE
            // A null or empty list shows the empty view. The refresh spinner is stopped on both
            // paths.
            if (it.isNullOrEmpty()) {
                frag.binding!!.emptyView.visibility = View.VISIBLE
                frag.binding!!.swipeRefresh.isRefreshing = false


            } else {

                frag.binding!!.emptyView.visibility = View.GONE
                frag.binding!!.swipeRefresh.isRefreshing = false
                // The adapter is cleared before adding, so a refresh replaces the list instead of
                // extending it.
                frag.adapter?.clear()
                frag.adapter?.addAll(it)
                frag.binding!!.notificationsList.hideShimmer()
                val vm = frag.viewModel
                // The server is called only when some notification is unnoticed. Otherwise the
                // view model is marked noticed locally without a request.
                if (it.any { !it.noticed }) {
                    ApiClient.getApi(MainApplication.getAppContext()!!).markNotificationsNoticed("")
                        .enqueue(NotificationsCallback(vm, 1))
                } else {
                    vm.markAllNoticed()

                }
            }
            Unit
        }

        23 -> {
            (this.target as ArrayList<String>).add(p1 as String)
            Unit
        }

        21 -> {
            // An element that is the collection itself prints as "(this Collection)". Calling
            // toString on it would recurse back into this rendering without end.
            if (p1 === this.target) "(this Collection)" else p1.toString()
        }

        22 -> {

            val entry = p1 as Map.Entry<*, *>
            val key = entry.key
            val value = entry.value
            // The same self-reference guard applies to maps on both sides of '='. An entry mapping
            // "k" to the map itself renders as "k=(this Map)".
            StringBuilder()
                .append(if (key === target) "(this Map)" else key.toString())
                .append('=')
                .append(if (value !== target) value.toString() else "(this Map)")
                .toString()

        }

        2 -> {
            com.bumptech.glide.g_2.t(8.0f, (this.target as ItemHolder).bi.root.context)
        }

        10 -> {
            handleBack(p1 as OnBackPressedCallback)
            Unit
        }

        26 -> {
            val input = p1 as ix.g_2
            lx.q_2.F0(this.target as CharSequence, input)
        }

        else -> {
            invoke(p1 as Throwable)
        }
    }

    fun handleBack(e: OnBackPressedCallback) {
        when (branch) {
            7 -> {
                val fragment = this.target as CategoriesStepFragment
                val activity = fragment.getBackAct<LoginActivity>()
                if (activity != null) {
                    // The status bar is reset only when getBackAct returns an activity.
                    BaseActivity.changeStatusBarToPerfect(activity, false)
                }

                // Steps back inside the flow first; leaves the screen only on the first step.
                if (fragment.viewModel.step > 0) {
                    val viewModel = fragment.viewModel
                    // Pre-decrement, so the emitted step is the new one. Step 2 becomes 1 and
                    // StepChanged(1) is emitted. Step 0 never reaches here, so the step cannot go
                    // negative through this path.
                    val step = --viewModel.step
                    viewModel.events.tryEmit(StepChanged(step))
                } else {

                    com.bumptech.glide.e_2.D(
                        fragment
                    ).m()
                }
            }

            else -> {
                val fragment = this.target as SubCategoriesStepFragment
                val activity = fragment.getBackAct<LoginActivity>()
                if (activity != null) {
                    BaseActivity.changeStatusBarToPerfect(activity, false)
                }

                if (fragment.viewModel.step > 0) {
                    val viewModel = fragment.viewModel
                    val step = --viewModel.step
                    viewModel.events.tryEmit(StepChanged(step))
                } else {

                    com.bumptech.glide.e_2.D(
                        fragment
                    ).m()
                }
            }
        }
    }

    fun onResult(r: ApiResult<*>) {
        when (branch) {
            3 -> if (r is ApiSuccess<*>) {
                val events = (target as DevicesViewModel).events
                events.tryEmit(DevicesLoaded(r.response.body() as RegisteredDevicesPerAccount?))
            }

            4 -> if (r is ApiSuccess<*>) {
                val viewModel = target as GroupedEventsViewModel
                viewModel.events.tryEmit(GroupedEventsLoading(false))
                val response = r.response
                val activities = response.body()!! as GroupedEventActivities
                viewModel.events.tryEmit(GroupedEventsLoaded().apply { this.activities = activities })
                // This is the same body emitted above, stored as a nullable on the view model.
                viewModel.groupedActivities = response.body() as GroupedEventActivities?
            }

            12 -> if (r is ApiSuccess<*>) {
                val viewModel = target as EditProfileViewModel
                viewModel.events.tryEmit(EditProfileLoading(false))
                val response = r.response.body()!! as GetProfileForEditResponse
                viewModel.form = EditProfileForm().apply {
                    userName = response.userName
                    email = response.email
                    phoneNumberCountryCode = response.phoneNumberCountryCode
                    phoneNumber = response.phoneNumber
                    gender = response.gender
                    birthDate = response.birthDate
                    countryId = response.countryId
                    // Country name and image are cleared rather than taken from the response. A
                    // null category list becomes an empty one.
                    countryName = null
                    categories = response.categories ?: ArrayList()
                    biography = response.biography
                    websiteUrl = response.websiteUrl
                    twitterUrl = response.twitterUrl
                    facebookUrl = response.facebookUrl
                    imageUri = null
                }
                viewModel.events.tryEmit(EditProfileLoaded().apply { this.response = response })
                // form was assigned just above, so the non-null assertion holds here.
                val countryCode = viewModel.form!!.phoneNumberCountryCode
                // Without a stored country code the country list is fetched.
                if (countryCode.isNullOrEmpty()) {
                    ApiClient.getApi(MainApplication.getAppContext()!!)
                        .getCountries("https://apps.example/content/v1/geo/country")
                        .enqueue(CountriesCallback(viewModel, 0))
                }
            }

            13 -> if (r is ApiSuccess<*>) {
                val fragment = target as SubscriptionFragment
                if (fragment.isScreenActive()) {
                    val profile = r.response.body()!! as SampleProfile
                    // Any status other than 2 re-checks after 1500 ms through SubscriptionRunnable
                    // kind 2, for as long as the screen stays active.
                    if (profile.subscriptionStatus == 2) {
                        if (fragment.isChangingPlan) {
                            // While changing plan, a product id that differs from
                            // purchasedProductId confirms the change. An equal id means the switch
                            // is not visible yet, so the check retries after 1500 ms with kind 1.
                            if (fragment.purchasedProductId != profile.productId) {
                                fragment.freeTrialEligible = false
                                fragment.onSubscriptionConfirmed(true)
                            } else {
                                Handler().postDelayed(SubscriptionRunnable(fragment, 1), 1500L)
                            }
                        } else if (fragment.isRestoring) {
                            fragment.freeTrialEligible = false
                            fragment.onSubscriptionConfirmed(true)
                        } else {
                            // An eligibility value already set on the fragment is kept. The shared
                            // flag only fills a null.
                            if (fragment.freeTrialEligible == null) {
                                fragment.freeTrialEligible = SubscriptionState.deservesFreeTrial
                            }
                            fragment.onSubscriptionConfirmed(true)
                        }
                    } else {
                        Handler().postDelayed(SubscriptionRunnable(fragment, 2), 1500L)
                    }
                }
            }

            16 -> if (r is ApiSuccess<*>) {
                CampaignStore.activeCampaign = r.response.body() as ActiveCampaignResponse?
                (target as Trace).stop()
            }

            17 -> if (r is ApiSuccess<*>) {
                val response = r.response.body() as ApiResponse<*>?
                val details = (response?.result as ArrayList<*>?)?.let { tw.s_2.M0(it) as ContestDetails? }
                ContestCache.currentContest = details
                val listener = target as ContestLoadedListener?
                if (listener != null) {
                    val callback = listener as ContestLoadedCallback
                    val owner = callback.owner
                    when (callback.kind) {
                        // Kind 0 stores the contest on the holder only when details is non-null.
                        // Otherwise the holder keeps its earlier contest.
                        0 -> if (details != null) {
                            (owner as ContestHolder).contest = details
                        }

                        else -> {
                            val baseActivity = owner as BaseActivity?
                            if (baseActivity != null) {
                                baseActivity.runOnUiThread(ActivityRunnable(baseActivity, 1))
                            }
                            if (details != null) {
                                val activity: Activity? =
                                    ActivityTracker.getCurrentFragmentActivity(null) as? BaseActivity
                                // The contest task is posted to the current activity's UI thread,
                                // except when that activity is BookDetailsActivity.
                                if (activity !is BookDetailsActivity && activity != null) {
                                    activity.runOnUiThread(ActivityTask(18, activity, details))
                                }
                            }
                        }
                    }
                }
                // Toast styling and the contest-loaded bus event happen only when a contest is
                // cached. The user properties below are set in both cases, with null contest
                // fields when none is cached.
                if (ContestCache.currentContest != null) {
                    ContestToast.bgImageUrl = ContestCache.currentContest!!.notificationToastBgImageURL
                    ContestToast.iconUrl = ContestCache.currentContest!!.notificationToastIconURL
                    ContestToast.bgColor = ContestCache.currentContest!!.notificationToastBgColor
                    val event = BelladorMessageEvent(BelladorGlobalEvents.onContestLoaded)
                    event.attachment = ContestCache.currentContest
                    MessageBus.getDefault().post(event)
                }
                UserAnalytics.setUserProperties(
                    listOf(
                        UserProperty(
                            "current_enrolled_contest_key",
                            com.bumptech.glide.f_2.Z0(ContestCache.currentContest?.key),
                            24
                        ),
                        UserProperty(
                            "current_enrolled_contest_rank",
                            com.bumptech.glide.f_2.Z0(ContestCache.currentContest?.rank),
                            24
                        ),
                        UserProperty(
                            "current_enrolled_contest_points",
                            com.bumptech.glide.f_2.Z0(ContestCache.currentContest?.score),
                            24
                        )
                    )
                )
                Logger.Forest.debug("ContestsCenterX current contests loaded")
            }

            18 -> if (r is ApiSuccess<*>) {
                val response = r.response.body() as NaguibActivatedResponse?
                if (response != null) {
                    target as ActivationStore
                    // Only a non-null response replaces the stored one. A null body leaves the
                    // previous value in place.
                    ActivationStore.activatedResponse = response
                }
            }

            else -> if (r is ApiSuccess<*>) {
                val response = r.response.body()!! as EligibleResponse
                response.isTestDevice
                // The test-device flag is checked before the server's eligibility flag and forces
                // eligibility to true.
                if (response.isTestDevice) {
                    CrashReporter.report(RuntimeException("IsDeviceEligible: Test Device is true"))
                    SubscriptionState.deservesFreeTrial = true
                    (target as FreeTrialListener).onFreeTrialChecked(true)
                } else if (response.isEligibleForFreeTrial) {
                    CrashReporter.report(RuntimeException("IsDeviceEligible: IsEligibleForFreeTrial is true"))
                    val listener = target as FreeTrialListener
                    val billingClient = BillingManager.getInstance().getBillingClient()
                    val historyCallback = PurchaseHistoryCallback(listener, 25)
                    // Asks the billing client about "subs"; failures are handed to the callback with no data.
                    if (!billingClient.c()) {
                        val result = yh.e0_2.i
                        billingClient.x(2, 11, result)
                        historyCallback.k(result, null)
                    } else if (yh.b_2.g(
                            yh.s_2(billingClient, "subs", historyCallback, 2),
                            30000L,
                            androidx.appcompat.widget.j_2(billingClient, historyCallback, 17),
                            billingClient.u(),
                            billingClient.k()
                        ) == null
                    ) {
                        val result = billingClient.h()
                        billingClient.x(25, 11, result)
                        historyCallback.k(result, null)
                    }
                } else {
                    // The in-memory flag is set before the asynchronous save. The listener is
                    // called without waiting for "deserves_free_trial_v2" to be written.
                    SubscriptionState.deservesFreeTrial = false
                    val context = MainApplication.getAppContext()!!
                    MainApplication.appScope.launch {
                        PrefsStore.saveBoolean(context, "deserves_free_trial_v2", false)
                    }
                    (target as FreeTrialListener).onFreeTrialChecked(SubscriptionState.deservesFreeTrial)
                }
            }
        }
    }

    fun invoke(e: Throwable) {
        when (branch) {
            // The continuation resumes successfully whatever Throwable arrived, so the error is
            // not passed on to the suspended caller.
            27 -> (target as Continuation<Unit>).resumeWith(Result.success(Unit))
            28 -> (target as PendingCall).cancel()
            else -> (target as CancellationTokenSource).cancel()
        }
    }

    fun invoke(it: Boolean) {
        when (branch) {
            11 -> {
                val binding =
                    this.target as ContinueStepBinding
                if (it)
                    com.bumptech.glide.g_2.n0(binding.continueButton)
                else
                    binding.continueButton.setEnabled(false)
            }

            else -> {
                (this.target as DebugGuard).apply {
                    if (it) {
                        showDebuggingAlert()
                        onDebuggingDetected()
                        AnalyticsLogger.logEvent(
                            "wireless Debugging enabled",
                            activity.localClassName
                        )
                    }
                    // The flag is stored for both true and false. The alert, the detection
                    // callback and the analytics event fire only on true.
                    wirelessDebuggingEnabled = it
                }
            }
        }


    }
}
