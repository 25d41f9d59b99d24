/*
 * Runs the subscription page around a fragment-scoped SubscriptionViewModel. setupViews binds the
 * layout, subscribes to the view model's live data, hides the content behind the activity's
 * loading indicator and asks for a package refresh. The packages observer then builds the list
 * adapter, shows the content and enables the other-payment button. Tapping a row goes through
 * onPackageSelected, which records the choice in SubscriptionFlow.selectedPackage for
 * startPaymentFlow to read later. onCreate must store actionSource first, because onDestroyView
 * reads it when it logs a closing analytics event; EventBus registration starts in onResume and
 * ends in onDestroyView.
 */
package app.checkout

import app.adapter2.MultiViewTypeAdapter as SubscriptionPackagesAdapter
import app.events.EventLogger
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsTracker
import com.bellador.app.R
import com.bellador.app.model.common.PaymentPeriod
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import com.bellador.app.model.common.subs.CountryOfPayment
import com.bellador.app.model.common.subs.SubscriptionPackage
import com.bumptech.glide.g_2
import com.google.gson.internal.f_2
import databinding.NewSubscribeFragmentBinding
import debug.AnalyticsLogItem
import debug.DebugListsFragment
import app.errors.ErrorReporter
import app.analytics2.AnalyticsEvent2
import app.basefragment.BaseFragment
import kotlinx.coroutines.launch
import app.payment.option.SubscriptionPackageListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.payment.otherpayment.OtherPaymentRequest
import app.parcel.ActionSource
import app.payment.SubscriptionFlow
import screens.SubscribeScreen
import app.account.UserSessionManager
import app.text2.ErrorState
import app.text2.LoadState as LoadingState
import app.text2.SuccessState
import app.text2.UiResult
import app.tasks.DispatchTask
import app.book.navigation.FontHelper
import app.analytics.AnalyticsUtils as AnalyticsManager
import app.aldarel.CampaignHelper
import app.billing4.AppUtils
import java.util.Locale

class SubscribeFragment : BaseFragment(), SubscriptionPackageListener, SubscribeScreen {
    companion object { const val ZERO_FLAG=0 }
    /**
     * Assigned in setupViews; touching it before setupViews runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bi: NewSubscribeFragmentBinding
    /**
     * Replaced every time the packages observer fires or showPackages is called. onPackageSelected
     * walks its items, so it needs at least one adapter to have been set.
     */
    lateinit var subscriptionPackagesAdapter: SubscriptionPackagesAdapter
    /**
     * ViewModelProvider(this) ties the view model to the fragment rather than its view, so
     * onCreate can write into it before any view exists and values survive view recreation.
     */
    val viewModel: SubscriptionViewModel by lazy { ViewModelProvider(this)[SubscriptionViewModel::class.java] }
    override val screenName: String? get() { return null }

    override fun getMenuRes(): Int { return 0 }

    fun hasToolbarBack(): Boolean { return false }

    override val layoutId: Int get() { return R.layout.new_subscribe_fragment }

    override fun setupViews() {
        bi = requireBinding() as NewSubscribeFragmentBinding
        bi.viewModel = this
        // requireArguments throws if the fragment was created without an arguments bundle; a
        // missing promo key simply yields null here.
        val promoCode = requireArguments().getString("promoCodeArg")
        val isAutoPromoCode = requireArguments().getBoolean("isAutoPromoCodeArg")
        val promoCodeHandler = bi.promoCodeView.promoCodeHandler
        promoCodeHandler.appliedFrom = "new_subscribe_page"
        promoCodeHandler.isApplying = isAutoPromoCode
        promoCode?.let { promoCodeHandler.onError.invoke(promoCode) }
        FontHelper.applyToViewGroup(bi.contentLayout)

        // Loading shows the activity spinner, while success and error both hide it; only an error
        // adds a toast.
        viewModel.purchaseLiveData.observe(viewLifecycleOwner) { state ->
            // A promo code's result also goes to the promo field (CheckoutHandler 1).
            if (state is UiResult) CheckoutHandler(this, 1).invoke(state)
            when (state) {
                is LoadingState -> requireBaseActivity().showLoading(true)
                is SuccessState -> requireBaseActivity().showLoading(false)
                is ErrorState -> {
                    requireBaseActivity().showLoading(false)
                    Toast.makeText(this@SubscribeFragment.context, state.message, Toast.LENGTH_LONG).show()
                }
            }
        }
        // A null list becomes an empty adapter, so the content is still revealed and the button
        // enabled even when nothing came back.
        viewModel.packagesLiveData.observe(viewLifecycleOwner) { packages ->
            subscriptionPackagesAdapter = SubscriptionPackagesAdapter(packages ?: arrayListOf<SubscriptionPackage>(), this)
            bi.packagesList.adapter = subscriptionPackagesAdapter
            bi.contentLayout.visibility = View.VISIBLE
            requireBaseActivity().showLoading(false)
            bi.otherSubscribe.isEnabled = true
            // post queues the task on the list view's message queue, so it runs after the new
            // adapter has been attached.
            bi.packagesList.post(DispatchTask(14, this, packages))
        }
        // The plan tiers refreshPackages makes of the product list go to the store, then to the backend's prices.
        viewModel.subscriptionLiveData.observe(viewLifecycleOwner) { tiers -> CheckoutHandler(this, 6).invoke(tiers) }
        // A null value counts as hidden.
        viewModel.isBannerVisibleLiveData.observe(viewLifecycleOwner) { isVisible ->
            bi.banner.visibility = if (isVisible == true) View.VISIBLE else View.GONE
        }
        viewModel.countryOfPaymentLiveData.observe(viewLifecycleOwner) { payment ->
            showPaymentNote(payment)
        }
        // A pending payment reopens the payment flow with only the Zaltevex option (onlyZaltevex =
        // true).
        viewModel.pendingZaltevexPaymentLiveData.observe(viewLifecycleOwner) { pendingPayment ->
            if (pendingPayment != null) {
                startPaymentFlow(true)
            }
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrEmpty()) {
                Toast.makeText(this@SubscribeFragment.context, message, Toast.LENGTH_LONG).show()
            }
        }
        // Content stays hidden and the spinner stays up until the packages observer reverses both.
        bi.contentLayout.visibility = View.GONE
        requireBaseActivity().showLoading(true)
        viewModel.observeBanner(this)
        g_2.o0(bi.subscribeWithGoogleButton)

        // Stays disabled until the packages observer enables it, so the other-payment flow can't
        // be started from this button before packages arrive.
        bi.otherSubscribe.isEnabled = false
        g_2.o0(bi.otherSubscribe)
        viewModel.refreshPackages(false)
    }

    /**
     * Two guards return early after a toast and an exception report: an empty package list, and a
     * selected identifier that findPackage can't match. The click event is logged between them, so
     * a click that fails the second guard is still counted.
     */
    fun startPaymentFlow(onlyZaltevex: Boolean) {
        if (viewModel.packages.isEmpty()) {
            Toast.makeText(context, R.string.packagE_not_found, Toast.LENGTH_LONG).show()
            ErrorReporter.reportException(Exception("Packages is null"))
            return
        }
        val event = AnalyticsEvent2("click_other_payments_button", HashMap<String, Any>())
        for (logger in AnalyticsManager.identificationListeners) {
            logger.onPageEvent(event)
        }
        DebugListsFragment.analyticsLogs.add(AnalyticsLogItem(event))
        EventBus.getDefault().post(BelladorMessageEvent(BelladorGlobalEvents.analyticalEventFired))
        val chosenPackage: SubscriptionPackage? = viewModel.findPackage(SubscriptionFlow.selectedPackage!!.identifier)
        if (chosenPackage == null) {
            Toast.makeText(context, R.string.packagE_not_found, Toast.LENGTH_LONG).show()
            ErrorReporter.reportException(Exception("Package chosen is null and is " + SubscriptionFlow.selectedPackage))
            return
        }
        // A fresh request with empty defaults is built on every call.
        val request = OtherPaymentRequest(false, false, ArrayList(), null, null, null)
        f_2.x(
                request,
                SubscriptionFlow.selectedPackage!!.identifier, requireBaseActivity(),
                viewModel.isRefreshing,
                viewModel.userCurrency, viewModel.hasTrial,
                chosenPackage,
                false, viewModel.actionSource, onlyZaltevex, 128)
    }

    /**
     * The note is built in order: an optional fixed line when forceHidden is true, then the trial
     * or resubscribe note, then an optional tax line.
     */
    fun showPaymentNote(countryOfPayment: CountryOfPayment?) {
        val sb = StringBuilder()
        // Comparing with true treats a null forceHidden as false.
        if (viewModel.forceHidden == true) {
            sb.append("\u0645\u0644\u0627\u062d\u0638\u0629: \u0627\u0644\u062e\u0635\u0645 \u0641\u0639\u0651\u0627\u0644 \u0644\u0645\u0631\u0629 \u0648\u0627\u062d\u062f\u0629 \u0641\u0642\u0637 \u0648\u0633\u064a\u0639\u0648\u062f \u0633\u0639\u0631 \u0627\u0644\u0627\u0634\u062a\u0631\u0627\u0643 \u0644\u0644\u0633\u0639\u0631 \u0627\u0644\u0623\u0635\u0644\u064a \u0628\u0639\u062f \u0627\u0646\u062a\u0647\u0627\u0621 \u0645\u062f\u0651\u0629 \u0627\u0644\u0627\u0634\u062a\u0631\u0627\u0643.\n")
        }
        // lifecycleScope runs on Dispatchers.Main.immediate, so on the main thread the label
        // becomes visible at once; off it, the change is posted to the main thread.
        lifecycleScope.launch { bi.discountLabel.visibility = View.VISIBLE }
        if (viewModel.hasTrial) {
            sb.append(getString(R.string.note_in_sub_free_trial))
        } else {
            sb.append(getString(R.string.resubscribe_note))
        }
        // payments in these currencies may get local VAT added to the final price
        if (countryOfPayment != null && (countryOfPayment.currency == "MAD" || countryOfPayment.currency == "BDT"
                        || countryOfPayment.currency == "CAD"
                        || countryOfPayment.origninalCountryCode == "US" && countryOfPayment.currency == "USD")) {
            // && binds tighter than ||, so the US check only pairs with USD. For example, currency
            // "USD" with country "CA" gets no line, "USD" with "US" gets it, and "CAD" gets it for
            // any country.
            sb.append("\n\u0642\u062f \u064a\u062d\u062f\u062b \u0627\u0631\u062a\u0641\u0627\u0639 \u0628\u0633\u064a\u0637 \u0641\u064a \u0627\u0644\u0633\u0639\u0631 \u0627\u0644\u0646\u0647\u0627\u0626\u064a \u0646\u062a\u064a\u062c\u0629 \u0636\u0631\u064a\u0628\u0629 \u0627\u0644\u0642\u064a\u0645\u0629 \u0627\u0644\u0645\u0636\u0627\u0641\u0629 \u0641\u064a \u0627\u0644\u062f\u0648\u0644\u0629 \u0627\u0644\u062a\u064a \u0623\u0646\u062a \u0645\u0642\u064a\u0645 \u0641\u064a\u0647\u0627.")
        }

        bi.discountLabel.text = sb.toString()
    }

    /** Shows a list of packages in the packages view, the way the packages observer shows one. */
    @Suppress("UNCHECKED_CAST")
    fun showPackages(packages: ArrayList<*>) {
        // The cast is unchecked, so a wrong element type only fails when a row is read as a
        // SubscriptionPackage.
        subscriptionPackagesAdapter = SubscriptionPackagesAdapter(packages as ArrayList<SubscriptionPackage>, this)
        bi.packagesList.adapter = subscriptionPackagesAdapter
    }

    /**
     * Each row's tick becomes whether its identifier equals the chosen one, and a row is redrawn
     * only when that value flips. Example: with A ticked, choosing C notifies A and C but not B.
     * The position used is each package's own index field, not the loop position.
     */
    override fun onPackageSelected(subscriptionPackage: SubscriptionPackage) {
        subscriptionPackage.let {
            for (existingItem in subscriptionPackagesAdapter.items as List<*>)
                (existingItem as SubscriptionPackage).run{
                    val shouldNotify: Boolean = isTicked != (subscriptionPackage.identifier==identifier)
                    isTicked= (subscriptionPackage.identifier==identifier)
                    if (shouldNotify) subscriptionPackagesAdapter.notifyItemChanged(index)
                }
        }
        SubscriptionFlow.selectedPackage = subscriptionPackage
    }

    override fun onCreate(savedInstanceStates: Bundle?) {
        super.onCreate(savedInstanceStates)
        // The !! makes a missing action-source argument crash here, before any view is built.
        viewModel.isZaltevexOnlyOption = requireArguments().getBoolean("isZaltevexOnlyOptionArg")
        viewModel.actionSource = requireArguments().getParcelable<ActionSource>("subscribeOpenSourceArg")!!
    }

    /**
     * onDestroyView runs before onDestroy, so the close event still sees the override campaign
     * before it is cleared here.
     */
    override fun onDestroy() { CampaignHelper.overrideCampaign=null;super.onDestroy() }

    override fun onDestroyView() {
        // Unregistering first stops any further events from setting isPremium while the close
        // event is assembled.
        EventBus.getDefault().unregister(this)
        // True when a Zaltevex-created event set isPremium, or when a pending Zaltevex payment is still
        // held.
        val createdCashPaymentRequest = viewModel.isPremium || viewModel.pendingZaltevexPaymentLiveData.value != null
        val actionSource = viewModel.actionSource
        val currency = viewModel.userCurrency
        // An override campaign takes precedence over the default one.
        val campaign = CampaignHelper.overrideCampaign ?: CampaignHelper.defaultCampaign
        var campaignName: String? = null
        var campaignKey: String? = null
        var packageInfo: String? = null
        var isOfferApplied: Boolean? = null
        // isOfferApplied stays null unless both a campaign and the user's package info exist; a
        // null tag list is treated as empty, giving false.
        if (campaign != null) {
            campaignName = campaign.name
            campaignKey = campaign.key
            packageInfo = UserSessionManager.getCurrentUser()?.paymentMethodResponseExtraInfo
            if (packageInfo != null) {
                val tags: Collection<*> = campaign.getTagsFor(packageInfo) ?: ArrayList<Any>()
                isOfferApplied = tags.isNotEmpty()
            }
        }
        // Known periods map to fixed names and any other period maps to "promo_code"; with no
        // package info the field is an empty string.
        val packagePeriod = if (packageInfo != null) {
            when (AppUtils.getPeriodFromPackageId(packageInfo)) {
                PaymentPeriod.MONTHLY -> "monthly"
                PaymentPeriod.quarterly -> "quarterly"
                PaymentPeriod.BI_YEARLY -> "semi_annual"
                PaymentPeriod.YEARLY -> "annual"
                else -> "promo_code"
            }
        } else {
            ""
        }
        val params = HashMap<String, Any?>()
        params["current_sub_status_name"] = UserSessionManager.getCurrentUser()?.userStatus?.analyticalName
        params["current_sub_status_id"] = UserSessionManager.getCurrentUser()?.userStatus?.id
        params["current_subscribe_payment_method"] = UserSessionManager.getCurrentUser()?.userPaymentChannelName
        params["current_subscribe_package_period"] = packagePeriod
        params["current_subscribe_package"] = UserSessionManager.getCurrentUser()?.paymentMethodResponseExtraInfo
        params["is_offer_applied_to_package"] = isOfferApplied
        params["created_cash_payment_request"] = createdCashPaymentRequest
        params["first_applied_campaign_key"] = campaignKey
        params["first_applied_campaign_name"] = campaignName
        params["source_category"] = actionSource.source.name
        params["source_id"] = actionSource.actionId
        params["source_name"] = actionSource.actionName
        // Lowercasing uses the device's default locale.
        params["current_currency"] = currency.lowercase(Locale.getDefault())
        EventLogger.logEvent("subscribe_page_closed", params)
        super.onDestroyView()
    }

    /**
     * ASYNC mode delivers the event on a background thread, not the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onMessageEvent(event: BelladorMessageEvent) {
        when (event.event) {
            BelladorGlobalEvents.onZaltevexPaymentCreated -> viewModel.isPremium=true
            else -> {}
        }
    }


    override fun onResume() {
        super.onResume()
        f_2.w(8, true, requireActivity(), this, null)
        val promoCodeView = bi.promoCodeView
        // A promo code applied in the field is cleared on resume only when no override campaign is
        // set.
        if (CampaignHelper.overrideCampaign == null && promoCodeView.promoApplied) {
            promoCodeView.resetPromoCode()
        }
        // Registering in onResume pairs with unregistering in onDestroyView, so a pause and resume
        // while the view still exists registers a second time, which is the case the catch
        // absorbs.
        try {
            EventBus.getDefault().register(this)
        } catch (e: Exception) {
            // register() throws when this subscriber is already registered
        }
    }
}
