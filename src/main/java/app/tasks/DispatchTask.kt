/*
 * Defers one of many unrelated UI, WorkManager and Facebook SDK actions as a single Runnable, so
 * callers can hand it to a handler, executor or view post and have it run later. When run()
 * executes, the integer kind picks a private handler. Each handler casts target and payload to the
 * types it needs and works only on those two objects and on app-wide stores. The caller must pair
 * each kind with the matching target and payload types, since a mismatch fails only when the task
 * runs, as a ClassCastException. The three constructor values never change, so running the same
 * task twice repeats the same action on the same objects.
 */
package app.tasks

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.profileinstaller.ProfileInstaller
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.InvalidationTracker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.window.layout.WindowLayoutInfo
import androidx.core.util.Consumer

import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.request.book.action.RegisterBookInterestRequest
import com.bellador.app.model.api.response.abjjadyah.comment.CommentsResponseParcel
import com.bellador.app.model.api.response.contest.ContestDetails
import com.bellador.app.model.api.response.marketing.InAppNotificationResponse
import com.bellador.app.model.common.subs.SubscriptionPackage
import com.bellador.app.ui.activities.base.BaseActivity
import com.bellador.app.ui.custom_view.book.ReadOrDownloadBookButton
import com.bellador.app.ui.fragments.abjjadyah.AddCommentCallback
import com.bellador.app.ui.fragments.abjjadyah.BelladorAddGenericFragment as CommentsFragment
import com.bellador.reader.model.db.BookPage
import com.bellador.reader.ui.activity.ReaderActivity
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.internal.AttributionIdentifiers
import com.google.common.util.concurrent.ListenableFuture

import app.adapter2.MultiViewTypeAdapter as PackagesAdapter
import app.payment.SubscriptionFlow as PurchaseState
import app.bookbutton.VotingCallback as BookInterestCallback
import app.bookbutton.BookButtonTextUpdater as BookInterestListener
import app.persistence.ReaderUtils as CallRunner
import app.aldarel.CampaignHelper as CampaignStore
import app.account.UserSessionManager as UserStore
import app.core.CommonUtils as AppConfig
import app.callbacks.ContestFragment
import app.deeplink.DeepLinkRouter
import app.core2.ConnectionSpecSelector
import app.errors.ErrorReporter
import app.inappanalytics.InAppAnalytics
import app.book.navigation.FontHelper as FontCache
import app.reader.adapter2.ReaderPageViewHolder as PageViewHolder
import debug.DebugListsFragment as ItemsFragment
import logging.Logger
import app.network.ApiFactory as ApiClient
import app.renlatix.DismissAction
import app.renlatix.DismissCallback
import app.renlatix.PaymentReminderFragment
import app.ui.support.LayoutListener
import remote.RemoteFlags
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import spans2.SpanSpec as SpanStyle
import spans2.SpannedBuilder as SpanText
import spanutils.SpanUtils as Styles
import app.checkout.updatePromoVisibility
import app.checkout.PayPalFragment as PaymentWebFragment
import app.checkout.PromoCodeFetcher
import androidx.lifecycle.viewModelScope
import app.checkout.SubscribeEventCallback as SubDetailsCallback
import app.checkout.SubscribeFragment
import app.checkout.SubscriptionViewModel as SubscribeViewModel
import app.checkout.subscribeText
import androidx.appcompat.app.AlertDialog as CompatAlertDialog
import app.events.EventLogger as EventTracker
import app.reader.fragments.TranslationFragment
import debug.FontSpanBuilder as TypefaceStyle
import dimens.dpToPx
import app.zaltevex.pending.ChangePackageFragment
import app.payment.option.SubscriptionPackageListener
import app.adapter2.MultiViewTypeAdapter
import app.billing4.AppUtils as PackageUtils
import app.drawables.DrawableUtils as AppUtils

import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import org.json.JSONException

/**
 * kind selects the branch in run(). target and payload are untyped, and their meaning differs for
 * every kind. Nothing is checked at construction.
 */
class DispatchTask(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {

    /**
     * Settles a constraint-tracking worker's outer future from a delegate worker's future. If the
     * worker has meanwhile seen its constraints become unmet, the outer future becomes retry()
     * instead.
     */
    private fun resolveWorkerFuture() {
        val broadcaster = target as ConstraintTrackingWorker
        val completion = payload as ListenableFuture<ListenableWorker.Result>
        // The check and the set happen under the worker's own lock. Any other code that
        // synchronizes on the same lock sees either the state before both or after both, never
        // between them.
        synchronized(broadcaster.lock) {
            if (broadcaster.areConstraintsUnmet) {
                broadcaster.future.set(ListenableWorker.Result.retry())
            } else {
                // With setFuture the outer future completes however the delegate future completes,
                // including cancellation, rather than copying a value now.
                broadcaster.future.setFuture(completion)
            }
        }
    }

    /**
     * Looks the controller up by its binder rather than by the callback object. A null result from
     * find leaves the registry unchanged, so removing an absent or already removed controller does
     * nothing.
     */
    private fun removeController() {
        val host = target as SessionBinder
        val service = payload as ControllerCallback
        val binder = service.asBinder()
        val registry = host.controllers
        val index = registry.find(binder)
        if (index != null) registry.remove(index)
    }

    /**
     * Hands the entry to the host's controller registry, on whatever thread runs this task.
     */
    private fun notifyController() {
        val host = target as SessionBinder
        val item = payload as ControllerEntry
        host.controllers.notifyController(item)
    }

    /**
     * Writes the ART profile after a randomized delay, on a new thread started from the main
     * looper.
     */
    private fun scheduleProfileWrite() {
        // The cast result is unused. It only makes a wrong target fail here.
        target as ProfileInstallerInitializer
        val context = payload as Context
        // Handler.createAsync exists only from API 28. Its messages are not held back by
        // synchronization barriers. Older versions fall back to a plain main-looper handler.
        val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler.createAsync(Looper.getMainLooper())
        } else {
            Handler(Looper.getMainLooper())
        }
        // nextInt(1000) yields 0 to 999, so the post below waits 5000 to 5999 ms. A draw of 250,
        // for example, gives 5250 ms.
        val delay = Random().nextInt(Math.max(1000, 1))
        // The delayed callback runs on the main thread but does the file work on a fresh thread,
        // keeping profile I/O off the main thread.
        handler.postDelayed({ Thread { ProfileInstaller.writeProfile(context) }.start() }, (delay + 5000).toLong())
    }

    /**
     * Delivers the new window layout to the consumer synchronously, on the thread running this
     * task.
     */
    private fun deliverLayoutInfo() {
        val wrapper = target as Consumer<WindowLayoutInfo>
        val newLayoutInfo = payload as WindowLayoutInfo
        wrapper.accept(newLayoutInfo)
    }

    /**
     * Propagates cancellation from the wrapper's future to the worker's inner future, interrupting
     * it if it is running. If the wrapper is not cancelled, nothing happens.
     */
    private fun cancelIfWorkerCancelled() {
        val runner = target as WorkerWrapper
        val innerFuture = payload as ListenableFuture<*>
        if (runner.future.isCancelled) {
            innerFuture.cancel(true)
        }
    }

    /**
     * tracker.state is read again for each listener, so every listener gets the state current at
     * its own call. An empty list does nothing.
     */
    private fun notifyConstraintListeners() {
        val listeners = target as List<ConstraintListener<Any?>>
        val tracker = payload as ConstraintTracker<Any?>
        for (watcher in listeners) {
            val state = tracker.state
            watcher.onConstraintChanged(state)
        }
    }

    /**
     * Links the foreground-info future to the worker's own foregroundInfoAsync while the task is
     * alive. If the task's future was already cancelled, it cancels the foreground future with
     * interruption instead.
     */
    private fun forwardForegroundInfo() {
        val task = target as WorkForegroundRunnable
        val foregroundFuture = payload as SettableFuture<ForegroundInfo>
        if (!task.future.isCancelled) {
            foregroundFuture.setFuture(task.worker.foregroundInfoAsync)
        } else {
            foregroundFuture.cancel(true)
        }
    }

    /**
     * Fills the subscribe screen once its package list arrives. The steps are: reveal the content,
     * enable both buttons, and lay out the title or banner area. Then set the main button label,
     * wire the promo field, bind the adapter and reselect the stored package. Finally it requests
     * extra details, logs the first open and replays a promo code that was being applied.
     */
    private fun showSubscriptionPackages() {
        val fragment = target as SubscribeFragment
        val list = payload as ArrayList<SubscriptionPackage>
        fragment.bi.contentLayout.visibility = View.VISIBLE
        fragment.bi.packageLoader.visibility = View.GONE
        fragment.bi.otherSubscribe.isEnabled = true
        fragment.bi.subscribeWithGoogleButton.isEnabled = true
        fragment.requireBaseActivity().hideLoading()
        // In the pre-review build the alternative subscribe option is hidden after being enabled
        // above.
        if (AppConfig.isPreReviewVersion()) {
            fragment.bi.otherSubscribe.visibility = View.GONE
        }
        // With the banner shown, the remote trialVariant picks the layout. Variant 0 shows the
        // package list and variant 1 shows the trial subtitle instead. Any other value leaves
        // these views as they were.
        if (fragment.viewModel.isBannerVisible()) {
            when (RemoteFlags.trialVariant) {
                0L -> {
                    fragment.bi.trialSubtitle.visibility = View.GONE
                    fragment.bi.packagesList.visibility = View.VISIBLE
                    // The override campaign wins over the default one. For example, if the
                    // override is null and the default is active, the compact layout below is
                    // used.
                    var campaign = CampaignStore.overrideCampaign
                    if (campaign == null) {
                        campaign = CampaignStore.defaultCampaign
                    }
                    // An active campaign hides both notes and pulls the list up to a 6 dp top
                    // margin. No campaign, or an inactive one, keeps the notes and sets the plan
                    // text instead.
                    if (campaign != null && campaign.isActive) {
                        fragment.bi.planDetails.visibility = View.GONE
                        fragment.bi.checkoutText.visibility = View.GONE
                        val params =
                            fragment.bi.packagesList.layoutParams as ConstraintLayout.LayoutParams
                        params.topMargin = dpToPx(6.0f, fragment.requireActivity())
                    } else {
                        fragment.bi.planDetails.setText(R.string.package_note_var_2)
                    }
                }

                1L -> {
                    fragment.bi.trialSubtitle.visibility = View.VISIBLE
                    fragment.bi.packagesList.visibility = View.GONE
                    fragment.bi.checkoutText.visibility = View.GONE
                    fragment.bi.planDetails.setText(R.string.package_note_var_2)
                }
            }
        } else {
            // Without the banner, both notes are hidden. The title is built from pick_package,
            // optionally followed by a styled campaign title, and the list gets a 16 dp top
            // margin.
            fragment.bi.checkoutText.visibility = View.GONE
            fragment.bi.planDetails.visibility = View.GONE
            val context = fragment.requireContext()
            val typeface: Typeface = FontCache.loadTypeface(
                fragment.getString(R.string.font_roman), false, context
            )
            val builder = SpanText()
            builder.append(fragment.getString(R.string.pick_package))
            // The campaign title is appended only when a campaign is active and it is a discount
            // or extra-period one. A missing title becomes an empty string after the space.
            if (CampaignStore.isCampaignActive() && CampaignStore.isDiscountOrExtraPeriod()) {
                builder.append(" ")
                val promo = CampaignStore.getActiveCampaign()
                val text = promo?.productsListTitle ?: ""
                val color = Styles.foregroundColor(
                    ContextCompat.getColor(
                        fragment.requireContext(), R.color.googlePlusRed
                    )
                )
                val font =
                    SpanStyle(TypefaceStyle(typeface, 9))
                // The colour, font and size spans are applied together to the appended campaign
                // text only, not to the pick_package part.
                builder.append(text, color, font, Styles.textSize(CharClass.toPixels(14)))
            }
            fragment.bi.packagesTitle.text = builder
            val params =
                fragment.bi.packagesList.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = dpToPx(16.0f, fragment.requireActivity())
            fragment.bi.trialSubtitle.visibility = View.GONE
            fragment.bi.packagesList.visibility = View.VISIBLE
        }
        val bannerVisible = fragment.viewModel.isBannerVisible()
        // For a nonzero variant with the banner shown, the button gets the fixed label.
        // Non-premium users who have a trial also get an inline scaled drawable after it. Every
        // other case computes the label in a coroutine that ends with the fragment's lifecycle.
        if (RemoteFlags.trialVariant != 0L && bannerVisible) {
            val builder = SpanText()
            if (!fragment.viewModel.isPremium && fragment.viewModel.hasTrial) {
                builder.append("\u0627\ufe91\ufeaa\u0623 \u0627\ufedf\ufe98\ufea0\ufeae\ufe91\ufe94 \u0627\ufedf\ufee4\ufea0\ufe8e\ufee7\ufef4\ufe94  ")
                val context = fragment.requireContext()
                builder.append(
                    "\ufffc", Styles.imageSpan(
                        AppUtils.scaledDrawable(
                            R.drawable.google_white, 80, 80, fragment.requireContext()
                        ), 2, context
                    )
                )
            } else {
                builder.append("\u0627\ufe91\ufeaa\u0623 \u0627\ufedf\ufe98\ufea0\ufeae\ufe91\ufe94 \u0627\ufedf\ufee4\ufea0\ufe8e\ufee7\ufef4\ufe94")
            }
            fragment.bi.subscribeWithGoogleButton.text = builder
        } else {
            fragment.lifecycleScope.launch { fragment.subscribeText() }
        }
        // Resetting the promo reloads the packages. A changed code launches a PromoCodeFetcher in
        // the view model's scope, and the code must be a String or the cast throws.
        fragment.bi.promoCodeView.promoCodeHandler.onReset = { fragment.viewModel.refreshPackages(false) }
        fragment.bi.promoCodeView.promoCodeHandler.onPromoChanged = { code: Any? -> fragment.viewModel.viewModelScope.launch(block = PromoCodeFetcher(fragment.viewModel, code as String, null)) }
        // A new adapter is built on every delivery, replacing the previous one and its state.
        fragment.subscriptionPackagesAdapter = PackagesAdapter(list, fragment)
        val binding = fragment.bi
        binding.packagesList.adapter = fragment.subscriptionPackagesAdapter
        // Any package with a nonzero introductory price sets the flag. The flag is never cleared
        // here. A package matching the stored selection's identifier is selected again through the
        // fragment.
        for (subscription in list) {
            if (subscription.introductoryPriceInMacros != 0.0f) {
                fragment.viewModel.hasIntroductoryPrice = true
            }
            if (subscription.identifier == PurchaseState.selectedPackage?.identifier) {
                fragment.onPackageSelected(subscription)
            }
        }
        fragment.showPaymentNote(null)
        fragment.lifecycleScope.launch { fragment.updatePromoVisibility() }
        val detailsViewModel = fragment.viewModel
        // The application context must already be set, or the !! throws before the request is
        // made.
        val detailsCall = ApiClient.getApi(MainApplication.appContext!!).subMiniDetails
        CallRunner.enqueue(
            detailsCall, 7, SubscribeViewModel::class.java.name, SubDetailsCallback(detailsViewModel, 0)
        )
        val trackingViewModel = fragment.viewModel
        // The "page opened" event is logged only once per view model
        if (!trackingViewModel.isLoaded) {
            // The flag is set before the event is built, so a failure later in this block still
            // keeps the event from being logged again.
            trackingViewModel.isLoaded = true
            val position = trackingViewModel.actionSource
            val currency = trackingViewModel.userCurrency
            val campaignName: String?
            val campaignKey: String?
            var campaign = CampaignStore.overrideCampaign
            if ((campaign ?: CampaignStore.defaultCampaign) != null) {
                if (campaign == null) {
                    campaign = CampaignStore.defaultCampaign
                }
                campaignName = campaign!!.name
                var keyCampaign = CampaignStore.overrideCampaign
                if (keyCampaign == null) {
                    keyCampaign = CampaignStore.defaultCampaign
                }
                campaignKey = keyCampaign!!.key
            } else {
                campaignName = null
                campaignKey = null
            }
            val params = HashMap<String, Any?>()
            val users = UserStore.instance
            // With no current user, both status fields are null.
            params["current_sub_status_name"] = users.currentUser?.getUserStatus()?.getAnalyticalName()
            params["current_sub_status_id"] = users.currentUser?.getUserStatus()?.getId()
            params["first_applied_campaign_key"] = campaignKey
            params["first_applied_campaign_name"] = campaignName
            params["source_category"] = position.source.name
            params["source_id"] = position.actionId
            params["source_name"] = position.actionName
            // The currency is lowercased with the default locale, so "USD" becomes "usd".
            val lowerCase = currency.lowercase(Locale.getDefault())
            params["current_currency"] = lowerCase
            EventTracker.logEvent(
                "subscribe_page_opened", params
            )
        }
        val promoCodeView = fragment.bi.promoCodeView
        // If a promo code was being applied while the list reloaded, its button is clicked again
        // to reapply it. The flag is cleared even when there is no active button.
        if (promoCodeView.promoCodeHandler.isApplying) {
            promoCodeView.activePromoCodeButton?.performClick()
            promoCodeView.promoCodeHandler.isApplying = false
        }
    }

    /**
     * Switches the button to its loading state and registers interest in the book. The text
     * changes only when the label is not locked. The icon and progress bar always swap. The
     * request is sent only when the view model has a book id, and its result is routed through a
     * listener holding the button and the payload label.
     */
    private fun showDownloadProgress() {
        val button = target as ReadOrDownloadBookButton
        val label = payload as String
        if (!button.labelLocked) {
            button.buttonText?.text = "جاري التحميل"
        }
        button.iconView?.visibility = View.GONE
        button.registerProgressBar?.visibility = View.VISIBLE
        if (button.getVm().bookId != null) {
            val id = button.getVm().bookId!!
            val listener = BookInterestListener(button, label)
            ApiClient.getApi(MainApplication.appContext!!)
                .registerBookInterest(RegisterBookInterestRequest(id))
                .enqueue(BookInterestCallback(listener, id, 0) as retrofit2.Callback<String>)
        }
    }

    /**
     * Handles a press on the in-app notification, then closes the reminder screen.
     */
    private fun handleNotificationAction() {
        val host = target as DismissCallback?
        val url = payload as PaymentReminderFragment
        // A null host skips tracking and navigation, but the reminder is still removed below. A
        // non-null host must be a DismissAction, or the cast throws.
        if (host != null) {
            val action = host as DismissAction
            val n = action.index
            val vm = action.fragment
            // Index 0 is the primary button: it is tracked with 1 and opens the primary deep link.
            // Every other index is tracked with 2 and opens the secondary link.
            when (n) {
                0 -> {
                    InAppAnalytics.track(vm.getViewModel().getInAppNotification(), 1)
                    DeepLinkRouter.handleDeepLink(
                        Uri.parse(vm.getViewModel().getInAppNotification().getButtonDeepLink()), false, vm.analyticsEvent, false, null, 24
                    )
                }

                else -> {
                    InAppAnalytics.track(vm.getViewModel().getInAppNotification(), 2)
                    DeepLinkRouter.handleDeepLink(
                        Uri.parse(vm.getViewModel().getInAppNotification().getSecondaryButtonDeepLink()),
                        false,
                        vm.analyticsEvent, false, null, 24
                    )
                }
            }
        }
        // If the fragment has no activity, the lookup yields null and nothing is removed.
        val reminder = url.activity?.supportFragmentManager
            ?.findFragmentByTag("PaymentReminderFragment")
        if (reminder != null) {
            val rv = url.requireActivity().supportFragmentManager
            val g = rv.beginTransaction()
            g.remove(reminder)
            // Unlike commit, this does not throw after the state has been saved. The removal may
            // then be lost if the state is later restored.
            g.commitAllowingStateLoss()
        }
    }

    /**
     * Replaces the shown items wholesale and rebinds every row. If both adapters are null, the !!
     * below throws.
     */
    private fun updateItems() {
        val fragment = target as ItemsFragment
        val list = payload as ArrayList<Any>
        // The debug screen's shown list: only one of its two adapters is set at a time.
        val adapter = (fragment.networkAdapter ?: fragment.analyticsAdapter)!!
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    /**
     * Detects the success page of the web payment flow. The URL match is case-sensitive. A null
     * view or URL does nothing. The successHandled flag makes repeated runs pop the back stack
     * only once.
     */
    private fun checkPaymentSuccess() {
        val webView = target as WebView?
        val fragment = payload as PaymentWebFragment
        if (webView != null) {
            val url = webView.url
            if (url != null && url.contains("account/subcribe/ewallets/success", false)) {
                fragment.closeOnDestroy = true
                if (!fragment.successHandled) {
                    fragment.successHandled = true
                    fragment.popBackStackSafely()
                }
            }
        }
    }

    /**
     * Binds the change-package list and preselects the package with the longest period. The apply
     * button is re-enabled even when the fragment has no view.
     */
    private fun runDiscount() {
        val fragment = target as ChangePackageFragment
        val details = payload as ArrayList<SubscriptionPackage>
        fragment.getPackageBinding().applyButton.isEnabled = true
        if (fragment.view != null) {
            fragment.subscriptionPackagesAdapter = MultiViewTypeAdapter(details, fragment as SubscriptionPackageListener)
            val binding = fragment.getPackageBinding()
            binding.itemsList.adapter = fragment.subscriptionPackagesAdapter
            val currentSub = PackageUtils.getPeriodFromPackageId(fragment.currentSubPackage)
            if (details.size > 0) {
                var hasIntro = false
                var best: SubscriptionPackage? = null
                for (option in details) {
                    if (option.introductoryPriceInMacros != 0.0f) hasIntro = true
                    val candidate = PackageUtils.getPeriodFromPackageId(option.identifier)
                    // Ties keep the earlier package, because the comparison is strictly greater.
                    // Without forced payment methods, packages with the user's current period are
                    // skipped. For example, with current period 1 and options 1, 3 and 12, option
                    // 12 is picked either way. With only option 1, nothing is picked unless forced
                    // methods exist.
                    val shouldSelect = if (fragment.forcedPaymentMethodIds.isNotEmpty()) {
                        best == null || candidate > PackageUtils.getPeriodFromPackageId(best.identifier)
                    } else {
                        candidate != currentSub && (best == null || candidate > PackageUtils.getPeriodFromPackageId(
                            best.identifier
                        ))
                    }
                    if (shouldSelect) best = option
                }
                if (best != null) {
                    fragment.onPackageSelected(best)
                }
                // When any package has an introductory price, the message shows the fixed note
                // followed by the cancel footer.
                if (hasIntro) {
                    val ss = StringBuilder(
                        "ملاحظة: الخصم فعّال لمرة واحدة فقط وسيعود سعر الاشتراك للسعر الأصلي بعد انتهاء مدّة الاشتراك.\n"
                    ).append(fragment.getString(R.string.you_can_cancel_footer))
                    fragment.getPackageBinding().messageView.text = ss
                }
            }
        }
        // Only on the first auto-select, the divider fades in from 0. The content stays
        // transparent here and is handed to a layout listener with the fragment. Clearing the flag
        // keeps later deliveries from hiding it again.
        if (fragment.shouldAutoSelect) {
            fragment.getPackageBinding().dividerView.alpha = 0f
            fragment.getPackageBinding().contentLayout.alpha = 0f
            fragment.getPackageBinding().dividerView.animate().alpha(1f).start()
            fragment.getPackageBinding().contentLayout.viewTreeObserver.addOnGlobalLayoutListener(
                LayoutListener(
                    fragment, 18
                )
            )
            fragment.shouldAutoSelect = false
        }
        // The pending promo is replayed the same way as on the subscribe screen.
        val promoCodeView = fragment.getPackageBinding().promoCodeView
        if (promoCodeView.promoCodeHandler.isApplying) {
            promoCodeView.activePromoCodeButton?.performClick()
            promoCodeView.promoCodeHandler.isApplying = false
        }
    }

    /**
     * Shows the payment reminder over the whole activity content. It is added to the back stack,
     * so Back removes it. Animations are used unless they are disabled. A null activity adds
     * nothing, and any exception is swallowed.
     */
    private fun runCheckout() {
        val fragment = target as FragmentActivity?
        val details = payload as InAppNotificationResponse
        try {
            var transaction: FragmentTransaction? = null
            if (fragment != null) {
                val rv = fragment.supportFragmentManager
                transaction = rv.beginTransaction()
                if (!app.util4.AppUtils.isAnimationDisabled(fragment)) transaction.setCustomAnimations(
                    R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out
                )
                transaction.addToBackStack(null)
            }
            if (transaction != null) {
                val frg = PaymentReminderFragment()
                // The notification travels in the fragment arguments. If bundleOf cannot store its
                // type, it throws and the catch below drops the screen.
                frg.arguments = bundleOf("inAppNotificationArg" to details)
                transaction.add(android.R.id.content, frg, PaymentReminderFragment.companion.getTag())
                transaction.commitAllowingStateLoss()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Uses the same overlay pattern for the contest screen, but without a try. A null contest is
     * stored as a null argument, and any exception reaches the caller.
     */
    private fun showContest() {
        val fragment = target as BaseActivity?
        val details = payload as ContestDetails?
        var transaction: FragmentTransaction? = null
        if (fragment != null) {
            transaction = fragment.supportFragmentManager.beginTransaction()
            if (!app.util4.AppUtils.isAnimationDisabled(fragment)) transaction.setCustomAnimations(
                R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out
            )
            transaction.addToBackStack(null)
        }
        if (transaction != null) {
            val frg = ContestFragment()
            frg.arguments = bundleOf("contestArg" to details)
            transaction.add(android.R.id.content, frg, "ContestFragment")
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * The holder's element is read when the task runs and must be an Activity, since it is used
     * both as the context and for getString. The payload fills the format argument of the limit
     * message. Any failure is reported rather than thrown.
     */
    private fun showDownloadLimitDialog() {
        val dialog = target as Ref.ObjectRef<*>
        val json = payload as String
        try {
            AlertDialog.Builder(dialog.element as Context).setTitle("")
                .setMessage((dialog.element as Activity).getString(R.string.reached_download_limit, json))
                .setPositiveButton(R.string.ok) { _, _ -> }
                .setCancelable(true).show()
                .getButton(DialogInterface.BUTTON_NEGATIVE)
                .setOnClickListener { }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    /**
     * Shows the sync result for a page. A non-null page sets one symbol and a null page sets the
     * other, and only the non-null case touches highlights.
     */
    private fun showPageSyncStatus() {
        val activity = target as ReaderActivity
        val page = payload as BookPage?
        activity.binding!!.contentBinding.readMark.visibility = View.VISIBLE
        if (page != null) {
            activity.binding!!.contentBinding.readMark.text = "\u2705"
            val adapter = activity.contentAdapter!!
            for (holder in adapter.holders) {
                if (holder is PageViewHolder) {
                    // A holder is highlighted only when it shows the synced page and that page is
                    // also the current one. All other page holders are unhighlighted. Each change
                    // is posted, so it applies after this pass.
                    if (holder.bookPage == page && activity.getPages()[activity.getCurrentPageIndex()] == page) {
                        activity.binding!!.contentBinding.readMark.post { holder.setHighlighted(true) }
                        continue
                    }
                    activity.binding!!.contentBinding.readMark.post { holder.setHighlighted(false) }
                }
            }
        } else {
            activity.binding!!.contentBinding.readMark.text = "\u274c"
        }
    }

    /**
     * Releases the image viewer. Recycle errors are ignored, and removal errors are reported. The
     * finally block drops the activity's reference even when removal fails.
     */
    private fun clearImageDetection() {
        val imageDetection = target as ConnectionSpecSelector
        val activity = payload as ReaderActivity
        try {
            (imageDetection.delegate as Bitmap?)?.recycle()
        } catch (_: Exception) {
        }
        try {
            (activity.pinchImageView?.parent as ViewGroup?)?.removeView(activity.pinchImageView)
        } catch (e: Exception) {
            ErrorReporter.report(e)
        } finally {
            activity.pinchImageView = null
        }
    }

    /**
     * Assigning layout params makes the view request a new layout pass.
     */
    private fun applyLayoutParams() {
        val view = target as View
        val params = payload as ViewGroup.MarginLayoutParams
        view.layoutParams = params
    }

    /**
     * A detached fragment, one with a null context, is ignored. Otherwise the progress bar is
     * hidden, the error is logged and a fixed long toast is shown.
     */
    private fun showTranslationError() {
        val fragment = target as TranslationFragment
        val error = payload as Exception?
        if (fragment.context != null) {
            fragment.getBinding()!!.subscribeProgress.visibility = View.GONE
            // A null error turns into the text "null" in the log message.
            Logger.instance.error("translation failed :   " + error?.localizedMessage, error)
            Toast.makeText(
                fragment.context,
                "نأسف! الترجمة غير متاحة بسبب مشكلة في اتصالك بشبكة الإنترنت.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must either finish the activity or run the
     * payload's retry callback. If the window cannot be shown, show throws and the dialog is
     * dropped.
     */
    private fun showOpenBookError() {
        val activity = target as Activity
        val onTryAgain = payload as () -> Unit
        val builder = CompatAlertDialog.Builder(activity)
        builder.setTitle("عذرا ! حدث خطأ ما")
        val dialogParams = builder
        dialogParams.setMessage("هناك مشكلة في فتح الكتاب")
        dialogParams.setCancelable(false)
        builder.setNegativeButton(R.string.close_book) { _, _ -> activity.finish() }
        builder.setPositiveButton(R.string.try_to_download_again) { _, _ -> onTryAgain() }
        try {
            builder.create().show()
        } catch (_: Exception) {
        }
    }

    /**
     * Delegates directly to the manager. The callback may be null.
     */
    private fun refreshToken() {
        val manager = target as AccessTokenManager
        val callback = payload as AccessToken.AccessTokenRefreshCallback?
        manager.refreshCurrentAccessToken(callback)
    }

    /**
     * Sends the Facebook install event once per application id, guarded by the SDK's crash shield.
     */
    private fun publishInstall() {
        val context = target as Context
        val applicationId = payload as String
        val sdk = FacebookSdk
        if (!CrashShieldHandler.isObjectCrashing(sdk)) {
            try {
                val identifiers = AttributionIdentifiers.getAttributionIdentifiers(context)
                val preferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE)
                val pingKey = "ping$applicationId"
                // The key is "ping" plus the id, so id 123 gives "ping123". A stored value of 0
                // means no successful ping has been recorded yet.
                val lastPing = preferences.getLong(pingKey, 0L)
                val installEvent = try {
                    AppEventsLoggerUtility.getJSONObjectForGraphAPICall(
                        AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                        identifiers,
                        AppEventsLogger.getAnonymousAppDeviceGUID(context),
                        FacebookSdk.getLimitEventAndDataUsage(context),
                        context
                    )
                } catch (e: JSONException) {
                    // FacebookException is unchecked, so the catch below swallows it and the
                    // publish ends silently.
                    throw FacebookException("An error occurred while publishing install.", e)
                }
                // An id of 123 gives the Graph path "123/activities".
                val path = String.format("%s/activities", applicationId)
                val request = GraphRequest.newPostRequest(null, path, installEvent, null)
                // The install ping is stored only the first time it succeeds
                if (lastPing == 0L && request.executeAndWait().error == null) {
                    val editor = preferences.edit()
                    editor.putLong(pingKey, System.currentTimeMillis())
                    editor.apply()
                }
            } catch (_: Exception) {
            } catch (t: Throwable) {
                // Only non-Exception throwables reach the crash shield, which can then disable
                // these calls.
                CrashShieldHandler.handleThrowable(t, sdk)
            }
        }
    }

    /**
     * Each pair's first value must be a request callback and its second a GraphResponse. Callbacks
     * run in list order on this task's thread.
     */
    private fun completeBatch() {
        val callbacks = target as ArrayList<Pair<*, *>>
        val requests = payload as GraphRequestBatch
        for (pair in callbacks) {
            val callback = pair.first as GraphRequest.Callback
            val response = pair.second
            callback.onCompleted(response as GraphResponse)
        }
        // Each batch callback (the access token refresh among them) runs after the request callbacks
        for (batchCallback in requests.callbacks) {
            batchCallback.onBatchCompleted(requests)
        }
    }

    /**
     * Re-logs a queued event through a logger for its app id. Every JSON key that does not start
     * with an underscore becomes a string bundle entry. For example, keys "a" and "_b" leave only
     * "a".
     */
    private fun queueAppEvent() {
        val appKey = target as AccessTokenAppIdPair
        val event = payload as AppEvent
        if (!CrashShieldHandler.isObjectCrashing(AppEventsLogger::class.java)) {
            try {
                // The logger queues the event, then flushes at once past its threshold or schedules a delayed flush
                val params = android.os.Bundle()
                val json = event.jsonObject
                for (key in json.keys()) {
                    if (!key.startsWith("_")) params.putString(key, json.optString(key))
                }
                AppEventsLogger.newLogger(FacebookSdk.getApplicationContext(), appKey.applicationId)
                    .logEvent(event.name, params)
            } catch (t: Throwable) {
                // Any throwable, including an Exception, goes to the crash shield.
                CrashShieldHandler.handleThrowable(t, AppEventsLogger::class.java)
            }
        }
    }

    /**
     * Kinds 3, 4 and 11 run inline. Kind 3 spreads the table names into the tracker, kind 4 runs
     * the target runnable on this thread, and kind 11 wraps the comments fragment in a new
     * callback. Any kind outside 0 to 27, such as 28 or -1, falls through to queueAppEvent.
     */
    override fun run() {
        when (kind) {
            0 -> removeController()
            1 -> notifyController()
            2 -> scheduleProfileWrite()
            3 -> (target as InvalidationTracker).notifyObserversByTableNames(
                *(payload as Array<String>)
            )
            4 -> (target as Runnable).run()
            5 -> deliverLayoutInfo()
            6 -> cancelIfWorkerCancelled()
            7 -> notifyConstraintListeners()
            8 -> forwardForegroundInfo()
            9 -> resolveWorkerFuture()
            10 -> showDownloadProgress()
            11 -> AddCommentCallback(target as CommentsFragment).handleCommentResponse(
                payload as CommentsResponseParcel
            )
            12 -> handleNotificationAction()
            13 -> updateItems()
            14 -> showSubscriptionPackages()
            15 -> checkPaymentSuccess()
            16 -> runDiscount()
            17 -> runCheckout()
            18 -> showContest()
            19 -> showDownloadLimitDialog()
            20 -> showPageSyncStatus()
            21 -> clearImageDetection()
            22 -> applyLayoutParams()
            23 -> showTranslationError()
            24 -> showOpenBookError()
            25 -> refreshToken()
            26 -> publishInstall()
            27 -> completeBatch()
            else -> queueAppEvent()
        }
    }
}
