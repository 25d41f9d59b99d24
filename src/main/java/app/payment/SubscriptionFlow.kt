/*
 * Starts, cancels, resumes and manages subscriptions across several payment providers, and
 * supplies fixed currency and issue lists plus a free-trial eligibility check. Callers first set
 * shared companion fields such as selectedPackage, productId and useDiscount, then call the static
 * entry points, which read those fields. Paths that call the backend for Stripe, PayPal or Google
 * first push a full-screen overlay fragment over android.R.id.content and add it to the back
 * stack. They then enqueue an asynchronous call whose result goes to a callback object rather than
 * back to the caller. subscribe routes by paymentId to server-side payment creation, the card form
 * or Google billing.
 */
package app.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.account.UserSessionManager
import app.analytics.AnalyticsUtils
import app.api.ApiCall
import app.billing3.SubsStatusListener
import app.aldarel.CampaignHelper
import app.aldarel.CardFormHelper
import app.aldarel.SubscriptionFlow as SubscriptionFlowCallback
import app.callback.DispatchingCallback
import app.calls.ApiCallHelper
import cancellation.SubscribeResultFragment
import app.config.ConfigManager
import app.events.EventLogger
import app.extensions.asFragmentActivity
import app.extensions.isEInkSupported
import billingprovider.BillingProvider
import app.formatting.getPeriodShortName
import app.genericpage.BookDetailsFragmentFactory
import app.help.SubscribeTitlesFragment
import app.listener.LibraryActionListener
import app.logging.AppLogger
import app.network.ApiFactory
import app.prefs.PreferenceReader
import app.purchase.FragmentOperationTask
import app.purchase.TokenLoginHandler
import app.billing2.GoogleSubscribeRequest
import app.parcel.ActionSource
import app.store.PurchaseHelper
import app.text.ResponseCallback
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.response.ActiveCampaignResponse
import com.bellador.app.model.api.response.zaltevex.ZaltevexPrefillInfo
import com.bellador.app.model.api.response.zaltevex.InitiateCashPaymentRequest
import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse
import com.bellador.app.model.common.subs.MappedCurrency
import com.bellador.app.model.common.subs.PaymentIDS
import com.bellador.app.model.common.subs.SubscriptionIssue
import com.bellador.app.model.common.subs.SubscriptionPackage
import com.bellador.app.ui.activities.base.BaseActivity
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.stripe.android.model.CardParams
import kotlinx.coroutines.withContext

/**
 * The instance side only offers startPurchase and checkTrialEligibility; everything else lives in
 * the companion so Java code can call it statically.
 */
class SubscriptionFlow {
    companion object {
        /**
         * Shared instance; the class has no instance fields, and both instance methods work
         * through companion members.
         */
        @JvmField val instance = SubscriptionFlow()
        /** The same instance under the name Java callers use. */
        @JvmField val INSTANCE = instance
        /**
         * Package the user picked. The subscribe branches for payment ids 4, 5 and 6 dereference
         * it with !!, so it must be set before those calls or they throw NullPointerException.
         */
        @JvmField var selectedPackage: SubscriptionPackage? = null
        @JvmField var paymentCallback: SubscriptionFlowCallback? = null
        @JvmField val subscriptionLiveData: MutableLiveData<Any?> = MutableLiveData(null)
        @JvmField var retryCount = 0
        @JvmField var cardParams: CardParams? = null
        /**
         * One helper shared by every Google billing path in subscribe: the direct launch, both
         * FragmentOperationTask objects and TokenLoginHandler.
         */
        @JvmField val purchaseHelper = PurchaseHelper()
        /**
         * subscribe takes a parameter of the same name, which shadows this field inside it, so
         * subscribe never reads this value.
         */
        @JvmField var currencyCode = "USD"
        /**
         * Read by manageSubscription for the Google case; it stays empty until a caller assigns
         * it.
         */
        @JvmField var productId: String = ""
        /**
         * Passed to the card form in subscribe. checkTrialEligibility sets it to false when the
         * user is not eligible and never sets it to true.
         */
        @JvmField var useDiscount: Boolean = false
        @JvmField var hasPendingChange = false

        @JvmStatic
        fun cancelSubscription(
            activity: FragmentActivity,
            paymentID: Int,
            onCancelSub: LibraryActionListener
        ) {
            // Only these three providers have a cancel endpoint here. For them an overlay is
            // shown, then the matching cancel call is enqueued and its result reaches onCancelSub
            // through DispatchingCallback. Any other id, HUAWEI included, does nothing.
            if (paymentID == SubscriptionDetailsResponse.STRIPE || paymentID == SubscriptionDetailsResponse.PAYPAL || paymentID == SubscriptionDetailsResponse.GOOGLE) {
                val fragmentActivity = activity.asFragmentActivity
                // asFragmentActivity may yield null; then no overlay is added, but the cancel call
                // below is still sent.
                val transaction = fragmentActivity?.let {
                    it.supportFragmentManager.beginTransaction().apply {
                        // The slide animations for enter, exit and both pop directions are set
                        // only when isEInkSupported returns false.
                        if (!it.isEInkSupported()) {
                            setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out)
                        }
                        // Putting the transaction on the back stack lets Back remove the overlay
                        // again.
                        addToBackStack(null)
                    }
                }
                transaction?.apply {
                    add(
                        android.R.id.content,
                        cancellation.SemiTransInfoFragment.newInstance(true, false, false, false, false),
                        SubscribeResultFragment.tag()
                    )
                    // commitAllowingStateLoss commits even after the activity saved its state,
                    // where plain commit would throw; the change can then be lost if the activity
                    // is restored.
                    commitAllowingStateLoss()
                }
                // The when below covers exactly the three ids the outer check admits, so call is
                // always assigned and the ?. enqueue always runs.
                var call: ApiCall<String>? = null
                when (paymentID) {
                    SubscriptionDetailsResponse.STRIPE -> {
                        call = uy.h_2.of(ApiFactory.getApi(activity).cancelStripeSubscription())
                    }
                    SubscriptionDetailsResponse.PAYPAL -> {
                        call = uy.h_2.of(ApiFactory.getApi(activity).cancelPaypalSubscription())
                    }
                    SubscriptionDetailsResponse.GOOGLE -> {
                        call = uy.h_2.of(ApiFactory.getApi(activity).cancelPlayStoreSubscription())
                    }
                }
                call?.enqueue(
                    DispatchingCallback(
                        onCancelSub,
                        23
                    )
                )
            } else if (paymentID == SubscriptionDetailsResponse.HUAWEI) {
                // Huawei subscriptions are not cancelled from here
            }
        }

        @JvmStatic
        fun showSubscriptionFragment(activity: FragmentActivity) {
            val fragmentActivity = activity.asFragmentActivity
            val transaction = fragmentActivity?.let {
                it.supportFragmentManager.beginTransaction().apply {
                    if (!it.isEInkSupported()) {
                        setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out)
                    }
                    addToBackStack(null)
                }
            }
            transaction?.apply {
                // Added with add and no tag rather than replace, so the fragment stacks above
                // whatever is already shown in the content view.
                add(android.R.id.content, SubscribeTitlesFragment(), null)
                commitAllowingStateLoss()
            }
        }

        @JvmStatic
        fun subscribe(
            activity: FragmentActivity,
            chosenPackage: String,
            currencyCode: String?,
            amount: Float?,
            skuToUpgradeFrom: String?,
            previousGooglePurchaseToken: String = "",
            paymentId: Int,
            emailData: ZaltevexPrefillInfo? = null,
            actionSource: ActionSource,
            subscribeStage: Int
        ) {
            // payment and period feed only the analytics event below.
            val payment = PaymentIDS.getPaymentValue(paymentId)
            val period = AnalyticsUtils.getPaymentPeriod(chosenPackage)
            Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"))
            EventLogger.logEvent("subscribe_button_clicked", hashMapOf(
                "payment_method" to payment, "product_period" to period, "product" to chosenPackage
            ))
            // Payment ids are plain ints here: 4 and 6 go to Zaltevex, 5 to e-wallet, 2 to the card
            // form, 0 and 1 to Google billing. Any other id matches no branch, so only the
            // tracking above runs.
            when (paymentId) {
                // Ids 4 and 6 build the same request as id 5. Only the endpoint and the type code
                // given to SubscriptionCallback differ: 0 here, 1 for the e-wallet.
                4, 6 -> {
                    com.bumptech.glide.f_2.b0(activity)
                    AppLogger.instance.info("Asdasdasdasd " + selectedPackage!!.priceInMacros)

                    // The request uses the identifier of selectedPackage, not the chosenPackage
                    // argument, so the two must agree.
                    val id = selectedPackage!!.identifier
                    // The override campaign takes precedence when present, otherwise the default
                    // one is used; both may be null.
                    var campaignResponse: ActiveCampaignResponse? = CampaignHelper.overrideCampaign
                    if (campaignResponse == null) {
                        campaignResponse = CampaignHelper.defaultCampaign
                    }

                    // True when the chosen campaign has at least one tag for this package id. For
                    // example, one tag for the id gives true, while no campaign or an empty tag
                    // list gives false.
                    val allowPassPeriodSubscription = !(campaignResponse?.getTagsFor(id) ?: arrayListOf()).isEmpty()
                    // With emailData null, every contact field in the request is null.
                    // currencyCode here is the nullable parameter.
                    ApiFactory.getSecondaryApi(activity).createZaltevexPayment(InitiateCashPaymentRequest(emailData?.serverFormattedMobile, emailData?.email, emailData?.fullName, selectedPackage!!.identifier, currencyCode, actionSource, allowPassPeriodSubscription))
                        .enqueue(SubscriptionCallback(activity, 0))
                }
                5 -> {
                    com.bumptech.glide.f_2.b0(activity)
                    val id = selectedPackage!!.identifier
                    var campaignResponse: ActiveCampaignResponse? = CampaignHelper.overrideCampaign
                    if (campaignResponse == null) {
                            campaignResponse = CampaignHelper.defaultCampaign
                    }

                    // Same campaign rule as for ids 4 and 6, computed again for this branch.
                    val allowPassPeriodSubscription = !(campaignResponse?.getTagsFor(id) ?: arrayListOf()).isEmpty()
                    ApiFactory.getSecondaryApi(activity).createEWalletPayment(InitiateCashPaymentRequest(emailData?.serverFormattedMobile, emailData?.email, emailData?.fullName, selectedPackage!!.identifier, currencyCode, actionSource, allowPassPeriodSubscription))
                        .enqueue(SubscriptionCallback(activity, 1))
                }
                2 -> {
                    // The card form needs both an amount and a non-empty currency. If either is
                    // missing, only a generic error toast appears and nothing is launched.
                    if (amount == null || currencyCode.isNullOrEmpty()) {
                        Toast.makeText(activity, R.string.error_unknown, Toast.LENGTH_LONG).show()
                    } else {
                        // useDiscount is read from the companion, so it holds whatever
                        // checkTrialEligibility or other code last stored.
                        CardFormHelper.launchCardPayment(activity, currencyCode, chosenPackage, amount, useDiscount, false, false, actionSource)
                    }
                }
                0, 1 -> {
                    // The upgrade fields are copied as given: skuToUpgradeFrom may be null, and
                    // the purchase token defaults to an empty string.
                    val request = GoogleSubscribeRequest()
                    request.productIdentifier = chosenPackage
                    request.subscribeStage = subscribeStage
                    request.previousGooglePurchaseToken = previousGooglePurchaseToken
                    request.oldSubscribedSku = skuToUpgradeFrom

                    // Subscribed users purchase right away; others connect to billing first
                    if (UserSessionManager.instance.loadUser()?.isSubscribed == true) {
                        purchaseHelper.launchPurchase(activity, actionSource, request)
                    } else {
                        // The two tasks share the same helper, activity, request and source and
                        // differ only in the last argument; both are handed to TokenLoginHandler
                        // below.
                        val successCallback = FragmentOperationTask(purchaseHelper, activity, request, actionSource, 0)
                        val errorCallback = FragmentOperationTask(purchaseHelper, activity, request, actionSource, 1)

                        com.bumptech.glide.f_2.b0(activity)
                        val priceCallbackResponse = TokenLoginHandler(purchaseHelper, activity,
                            errorCallback, successCallback)

                        // The connection result goes to SubsStatusListener, which holds the
                        // handler and the same billing manager, so the purchase continues from
                        // there rather than from this method.
                        val billingManager = BillingProvider.getBillingManager()
                        val priceCallback = SubsStatusListener(priceCallbackResponse, billingManager)

                        billingManager.startConnection(priceCallback)
                    }

                }
            }
        }

        @JvmStatic
        fun openPlayStoreSubscriptions(activity: Activity, productId: String) {
            val link = "https://play.google.com/store/account/subscriptions?sku=$productId&package=com.example.reader"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // startActivity can throw, for example ActivityNotFoundException when nothing handles
            // the view intent. Any exception is turned into the generic error toast.
            try {
                activity.startActivity(intent)
            } catch (e : Exception) {
                Toast.makeText(activity, R.string.error_unknown, Toast.LENGTH_LONG).show()
            }
        }

        @JvmStatic
        fun manageSubscription(activity: FragmentActivity, paymentID: Int) {
            // Stripe shows the overlay and resumes the payment through SubscriptionCallback with
            // type 3. Google opens the store page. Any other id, HUAWEI included, does nothing.
            if (paymentID == SubscriptionDetailsResponse.STRIPE) {
                val fragmentActivity = activity.asFragmentActivity
                val transaction = fragmentActivity?.let {
                    it.supportFragmentManager.beginTransaction().apply {
                        if (!it.isEInkSupported()) {
                            setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out)
                        }
                        addToBackStack(null)
                    }
                }
                transaction?.apply {
                    add(
                        android.R.id.content,
                        cancellation.SemiTransInfoFragment.newInstance(true, false, false, false, false),
                        SubscribeResultFragment.tag()
                    )
                    commitAllowingStateLoss()
                }
                val call: ApiCall<String> = uy.h_2.of(ApiFactory.getApi(activity).resumeStripePayment())
                call.enqueue(SubscriptionCallback(activity, 3))
            } else if (paymentID == SubscriptionDetailsResponse.GOOGLE) {
                // Uses the companion productId rather than a parameter, so it must be assigned
                // before this call.
                openPlayStoreSubscriptions(activity, productId)
            } else if (paymentID == SubscriptionDetailsResponse.HUAWEI) {
                // Huawei subscriptions are not managed from here
            }
        }

        @JvmStatic
        fun getCurrencies(): ArrayList<MappedCurrency> {
            // Builds a new list on every call, so changes a caller makes do not affect later
            // calls. It holds 22 entries in fixed order, each a currency code with its display
            // label.
            val currencies = arrayListOf<MappedCurrency>()
            currencies.add(MappedCurrency("EGP", "\u062c\u0646\u064a\u0647 \u0645\u0635\u0631\u064a"))
            currencies.add(MappedCurrency("SAR", "\u0631\u064a\u0627\u0644 \u0633\u0639\u0648\u062f\u064a"))
            currencies.add(MappedCurrency("AED", "\u062f\u0631\u0647\u0645 \u0625\u0645\u0627\u0631\u0627\u062a\u064a"))
            currencies.add(MappedCurrency("OMR", "\u0631\u064a\u0627\u0644 \u0639\u0645\u0627\u0646\u064a"))
            currencies.add(MappedCurrency("KWD", "\u062f\u064a\u0646\u0627\u0631 \u0643\u0648\u064a\u062a\u064a"))
            currencies.add(MappedCurrency("QAR", "\u0631\u064a\u0627\u0644 \u0642\u0637\u0631\u064a"))
            currencies.add(MappedCurrency("USD", "\u062f\u0648\u0644\u0627\u0631 \u0623\u0645\u0631\u064a\u0643\u064a"))
            currencies.add(MappedCurrency("DZD", "\u062f\u064a\u0646\u0627\u0631 \u062c\u0632\u0627\u0626\u0631\u064a"))
            currencies.add(MappedCurrency("SDG", "\u062c\u0646\u064a\u0647 \u0633\u0648\u062f\u0627\u0646\u064a"))
            currencies.add(MappedCurrency("IQD", "\u062f\u064a\u0646\u0627\u0631 \u0639\u0631\u0627\u0642\u064a"))
            currencies.add(MappedCurrency("MAD", "\u062f\u0631\u0647\u0645 \u0645\u063a\u0631\u0628\u064a"))
            currencies.add(MappedCurrency("LBP", "\u0644\u064a\u0631\u0629 \u0644\u0628\u0646\u0627\u0646\u064a\u0629"))
            currencies.add(MappedCurrency("ILS", "\u0634\u064a\u0643\u0644"))
            currencies.add(MappedCurrency("BHD", "\u062f\u064a\u0646\u0627\u0631 \u0628\u062d\u0631\u064a\u0646\u064a"))
            currencies.add(MappedCurrency("TRY", "\u0644\u064a\u0631\u0629 \u062a\u0631\u0643\u064a\u0629"))
            currencies.add(MappedCurrency("GBP", "\u062c\u0646\u064a\u0647 \u0625\u0633\u062a\u0631\u0644\u064a\u0646\u064a"))
            currencies.add(MappedCurrency("CAD", "\u062f\u0648\u0644\u0627\u0631 \u0643\u0646\u062f\u064a"))
            currencies.add(MappedCurrency("AUD", "\u062f\u0648\u0644\u0627\u0631 \u0623\u0633\u062a\u0631\u0627\u0644\u064a"))
            currencies.add(MappedCurrency("TND", "\u062f\u064a\u0646\u0627\u0631 \u062a\u0648\u0646\u0633\u064a"))
            currencies.add(MappedCurrency("JOD", "\u062f\u064a\u0646\u0627\u0631 \u0623\u0631\u062f\u0646\u064a"))
            currencies.add(MappedCurrency("LYD", "\u062f\u064a\u0646\u0627\u0631 \u0644\u064a\u0628\u064a"))
            currencies.add(MappedCurrency("EUR", "\u064a\u0648\u0631\u0648"))
            return currencies
        }

        @JvmStatic
        fun getSubscriptionIssues(): ArrayList<SubscriptionIssue> {
            // Returns a new list of four issues with ids 0 to 3, in that order.
            val issues = arrayListOf<SubscriptionIssue>()
            issues.add(SubscriptionIssue(0, "\u0623\u0648\u0627\ufe9f\ufeea \ufee3\ufeb8\ufedc\ufee0\ufe94 \ufecb\ufee8\ufeaa \u0627\ufedf\ufeaa\ufed3\ufeca"))
            issues.add(SubscriptionIssue(1, "\ufedf\ufe8e \ufe97\ufee8\ufe8e\ufeb3\ufe92\ufee8\ufef2 \ufec3\ufeae\u0642 \u0627\ufedf\ufeaa\ufed3\ufeca \u0627\ufedf\ufee4\ufe98\ufeee\ufed3\ufeae\u0629"))
            issues.add(SubscriptionIssue(2, "\ufedf\ufeb4\ufe96 \ufee3\ufe98\ufe84\ufedb\ufeaa\u0627 \ufee3\ufee4\ufe8e \ufeb3\ufe84\ufea3\ufebc\ufede \ufecb\ufee0\ufef4\ufeea \u0625\u0630\u0627 \u0627\ufeb7\ufe98\ufeae\ufedb\ufe96"))
            issues.add(SubscriptionIssue(3, "\ufee3\ufeb8\ufedc\ufee0\ufe94 \u0623\ufea7\ufeae\u0649"))
            return issues
        }

        @JvmStatic
        fun showChangeSuccess(activity: FragmentActivity, toPackage: String, isUpgrade: Boolean) {
            // When there is no user or no extra info, an empty string is passed to
            // getPeriodShortName.
            val period = (UserSessionManager.instance.loadUser()?.paymentMethodResponseExtraInfo ?: "").getPeriodShortName()
            val changeTo = toPackage.getPeriodShortName()
            // The message names the previous period first and the new period second.
            val message = "\u062a\u0645 \u062a\u063a\u064a\u064a\u0631 \u0627\u0634\u062a\u0631\u0627\u0643\u0643 \u0645\u0646 \u0627\u0634\u062a\u0631\u0627\u0643 " + period + " \u0625\u0644\u0649 " + "\u0627\u0634\u062a\u0631\u0627\u0643 " + changeTo
            // Both branches build the same transaction with the same message; only the title
            // resource differs between upgrade and downgrade.
            if (isUpgrade) {
                activity.supportFragmentManager.beginTransaction().apply {
                    if (!activity.isEInkSupported()) {
                        setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out)
                    }
                    addToBackStack(null)
                }.apply {
                    add(
                        android.R.id.content,
                        BookDetailsFragmentFactory.createWithTitle(R.string.upgrade_success_title, message),
                        null
                    )
                    commitAllowingStateLoss()
                }
            } else {
                activity.supportFragmentManager.beginTransaction().apply {
                    if (!activity.isEInkSupported()) {
                        setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out)
                    }
                    addToBackStack(null)
                }.apply {
                    add(
                        android.R.id.content,
                        BookDetailsFragmentFactory.createWithTitle(R.string.downgrade_success_title, message),
                        null
                    )
                    commitAllowingStateLoss()
                }
            }
        }
    }


    /**
     * Restarts a purchase with the user's existing provider. Stripe reactivates on the server
     * behind the overlay, while PayPal and Google go through subscribe with subscribeStage 2.
     * Other ids do nothing.
     */
    fun startPurchase(
        paymentId: Int,
        context: Context,
        source: ActionSource,
        productId: String
    ) {
        // For PayPal and Google this value is cast to BaseActivity, which throws if the context is
        // null or not a BaseActivity.
        val fragmentActivity = context.asFragmentActivity
        if (paymentId == SubscriptionDetailsResponse.STRIPE) {
            val transaction = fragmentActivity?.let {
                it.supportFragmentManager.beginTransaction().apply {
                    if (!it.isEInkSupported()) {
                        setCustomAnimations(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out)
                    }
                    addToBackStack(null)
                }
            }
            transaction?.apply {
                add(
                    android.R.id.content,
                    cancellation.SemiTransInfoFragment.newInstance(true, false, false, false, false),
                    SubscribeResultFragment.tag()
                )
                commitAllowingStateLoss()
            }
            // The API is built from MainApplication.appContext, which must be non-null. The
            // callback receives fragmentActivity, which may be null here.
            ApiFactory.getApi(MainApplication.appContext!!).reactivateStripeSubscription().enqueue(
                SubscriptionCallback(fragmentActivity, 2)
            )
        } else if (paymentId == SubscriptionDetailsResponse.PAYPAL) {
            subscribe(
                fragmentActivity as BaseActivity,
                productId,
                null,
                null,
                null,
                paymentId = 3,
                actionSource = source,
                subscribeStage = 2
            )
        } else if (paymentId == SubscriptionDetailsResponse.GOOGLE) {
            // Passes no currency, amount or upgrade SKU and keeps the default empty purchase
            // token, so it takes subscribe's Google billing branch.
            subscribe(
                fragmentActivity as BaseActivity,
                productId,
                null,
                null,
                null,
                paymentId = 0,
                actionSource = source,
                subscribeStage = 2
            )
        }
    }

    /**
     * Checks free-trial eligibility in up to three steps and stops at the first rejection: past
     * subscribers, then the stored flag, then the server. Both local rejections clear useDiscount
     * and report false to configManager without any network call.
     */
    suspend fun checkTrialEligibility(productId: String, context: Context, configManager: ConfigManager) {
        val user = UserSessionManager.instance.loadUser()
        if (user != null && user.hasSubscribedBefore()) {
            useDiscount = false
            configManager.setFreeTrialEligible(false)
            return
        }
        val appContext = MainApplication.appContext!!
        // The preference is read inside withContext, off the caller's context. A missing key
        // counts as eligible because the default is true.
        val isEligible = withContext(nx.l0_2.b) {
            PreferenceReader.getBoolean(appContext, "deserves_free_trial_v2", true)
        }
        if (!isEligible) {
            useDiscount = false
            configManager.setFreeTrialEligible(false)
            return
        }
        // The server is asked only when both local checks pass. ResponseCallback handles its
        // answer instead of this function returning it, so the function can finish before
        // eligibility is known.
        val call = ApiFactory.getApi(context).isDeviceEligible
        ApiCallHelper.enqueue(call, 10, productId, ResponseCallback(configManager, 19))
    }
}
