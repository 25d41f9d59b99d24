/*
 * Turns store product details and plan tiers into the subscription packages a purchase screen
 * shows, and publishes them with loading, banner, country, error and purchase state through
 * LiveData fields. buildPlanTier pairs a product id with its optional trial id into an
 * InitialPackage, and refreshPackages posts such tiers on subscriptionLiveData. loadPackages
 * matches store products against tiers of 1, 3, 6 and 12 months, builds each package's notes,
 * badges and discount prices, then refills packages and posts it. Several steps read or write the
 * shared SubscriptionFlow object (currencyCode, selectedPackage, useDiscount) as well as
 * CampaignHelper state, so their results depend on what else has set them.
 */
package app.checkout

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsUtils
import app.aldarel.CampaignHelper
import app.billing4.AppUtils
import debug.AnalyticsLogItem
import debug.DebugListsFragment
import app.util6.ApiErrorHandler
import app.livedata.SingleLiveEvent
import app.network.ApiFactory
import app.parcel.ActionSource
import app.parcel.Identification
import app.payment.CountryProvider
import app.payment.SubscriptionFlow
import app.retry.Resource
import utils.enqueueLogRequest
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.response.zaltevex.PendingPaymentDetails
import com.bellador.app.model.common.GlobalSkuDetails
import com.bellador.app.model.common.subs.CountryOfPayment
import com.bellador.app.model.common.subs.SubscriptionPackage
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class SubscriptionViewModel : ViewModel() {

    /**
     * One list reused by every loadPackages call: it is cleared, refilled, sorted longest period
     * first and then posted, so observers of packagesLiveData receive this same object.
     */
    val packages: ArrayList<SubscriptionPackage> = ArrayList()
    val packagesLiveData: SingleLiveEvent<ArrayList<SubscriptionPackage>?> = SingleLiveEvent()
    val loadingLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Only true overrides the banner in isBannerVisible; null and false both defer to
     * isBannerVisibleLiveData.
     */
    var forceHidden: Boolean? = null
    var isRefreshing: Boolean = false
    var hasTrial: Boolean = false
    /** Whether one of the shown packages has an introductory (first-period) price. */
    var hasIntroductoryPrice: Boolean = false
    /**
     * Must be assigned before it is first read; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actionSource: ActionSource
    var isZaltevexOnlyOption = false
    var isFetching: Boolean = false
    var isPremium: Boolean = false
    var isLoaded = false
    val isBannerVisibleLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /** The country the store currency belongs to, for the payment note (CountryProvider.fetchCountry). */
    val countryOfPaymentLiveData: SingleLiveEvent<CountryOfPayment?> = SingleLiveEvent()
    /** The user's unpaid cash payment, if any (SubscribeEventCallback kind 0). */
    val pendingZaltevexPaymentLiveData: MutableLiveData<PendingPaymentDetails?> = MutableLiveData()
    /**
     * Filled by loadPackages from the first product's store currency, or the string "0.0" when
     * that is null; it keys the campaign discount lookups for each package.
     */
    var userCurrency = ""
    val subscriptionLiveData: SingleLiveEvent<Any> = SingleLiveEvent()
    val errorLiveData: SingleLiveEvent<String?> = SingleLiveEvent()
    val purchaseLiveData: SingleLiveEvent<Any> = SingleLiveEvent()
    /**
     * Overwritten by refreshPackages with productsVersion on each emission.
     */
    var selectedIndex = 0

    init {
        // A cash payment the user has started but not paid reopens the payment flow.
        ApiFactory.getApi(MainApplication.appContext!!).getSubMiniDetails()
            .enqueueLogRequest(10, SubscriptionViewModel::class.java.name, SubscribeEventCallback<Resource>(this, 0))
    }

    /**
     * Copies SubscriptionFlow.useDiscount into isBannerVisibleLiveData. While the shared
     * subscription data has no value yet, it observes with the fragment as lifecycle owner, so the
     * flag updates on every later emission until the fragment is destroyed; otherwise it sets the
     * flag at once. setValue must run on the main thread.
     */
    fun observeBanner(context: Fragment) {
        if (SubscriptionFlow.subscriptionLiveData.value == null) {
            SubscriptionFlow.subscriptionLiveData.observe(context, Observer {
                isBannerVisibleLiveData.setValue(SubscriptionFlow.useDiscount)
            })
        } else {
            isBannerVisibleLiveData.setValue(SubscriptionFlow.useDiscount)
        }
    }

    companion object {
        /**
         * Matches each store product by identifier against the first tier of each length in list;
         * products hidden by an active campaign or matching no tier are dropped. Texts come first
         * from CampaignHelper overrides, then from trial and pause state, with hasTrialOverall and
         * isPaused applying to every tier. productLists is sorted in place, so the caller's list
         * changes order.
         */
        fun loadPackages(model: SubscriptionViewModel, list: ArrayList<InitialPackage>, hasTrialOverall: Boolean, isPaused: Boolean, productLists: ArrayList<GlobalSkuDetails>) {
            // With no store products, a toast is shown and an empty list is posted instead of
            // packages.
            if (productLists.isEmpty()) {
                val context = MainApplication.appContext!!
                ApiErrorHandler.showToast(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
                model.packagesLiveData.postValue(arrayListOf())
            } else {
                // Only the first product's currency is read. The result also becomes
                // SubscriptionFlow.currencyCode and drives the country lookup that posts to
                // countryOfPaymentLiveData.
                model.userCurrency = if (productLists.first().realCurrency != null) productLists.first().realCurrency else "0.0"
                SubscriptionFlow.currencyCode = model.userCurrency
                CountryProvider.fetchCountry(model.userCurrency, model.countryOfPaymentLiveData)
                // Report the store currency as a user property to every analytics provider
                val userProperties = listOf(Identification("user_store_currency", model.userCurrency.lowercase(Locale.ROOT), 16))
                for (provider in AnalyticsUtils.identificationListeners) {
                    provider.onPagesLoaded(userProperties)
                }
                // The same property is also kept in the debug analytics log list.
                DebugListsFragment.analyticsLogs.add(AnalyticsLogItem(userProperties))
                // These lookups read the parameter list; the local val list declared below shadows
                // it, so they have to stay before that declaration.
                val oneMonthPackage = list.find { it.months == 1 }
                val threeMonthPackage = list.find { it.months == 3 }
                val sixMonthPackage = list.find { it.months == 6 }
                val twelveMonthPackage = list.find { it.months == 12 }
                // Ascending by store price. The later sort by months is stable, so this order only
                // survives among packages of equal length.
                productLists.sortWith(Comparator { first, second -> first.originalDisplayPriceNumber.compareTo(second.originalDisplayPriceNumber) })
                val list: MutableList<SubscriptionPackage?> = mutableListOf()
                model.packages.clear()
                productLists.forEach {
                    val productIdentifier = it.productIdentifier
                    // Returning from the forEach lambda skips just this product, so a hidden
                    // product never appears even when it matches a tier.
                    if (CampaignHelper.isCampaignActive() && CampaignHelper.getActiveCampaign()?.hiddenProducts?.contains(productIdentifier) == true) {
                        return@forEach
                    }
                    // The 1-month note falls through in this order: a campaign note, then empty
                    // when paused, then the trial text with finalPriceNumber when the tier still
                    // offers a trial, then a no-trial variant when trials exist overall but not
                    // for this tier, and otherwise a default note. index 0 is renumbered later.
                    list.add(if (oneMonthPackage != null && it.productIdentifier == oneMonthPackage.id) {
                        SubscriptionPackage(
                                it.originalDisplayPriceNumber.toFloat(),
                                it.productIdentifier,
                                it.originalPrice,
                                false,
                                noteText = if (CampaignHelper.getProductSubNote(it.productIdentifier).isNotEmpty())
                                    CampaignHelper.getProductSubNote(it.productIdentifier)
                                else if (isPaused) "" else if (hasTrialOverall && !oneMonthPackage.discardedFreeTrial && oneMonthPackage.hasFreeTrial)
                                    "مجانا لمده ٧ أيام ثم يتم تحصيل ${it.finalPriceNumber} كل شهر"
                                else if (hasTrialOverall && !oneMonthPackage.hasFreeTrial)
                                    "*\ufef3\ufe98\ufea0\ufeaa\u062f \ufe97\ufee0\ufed8\ufe8e\ufe8b\ufef4\ufe8e\u064b \ufedb\ufede \ufeb7\ufeec\ufeae (\u0644\u0627 \u064a\u0648\u062c\u062f \u062a\u062c\u0631\u0628\u0629 \u0645\u062c\u0627\u0646\u064a\u0629)"
                                else
                                    "*\ufef3\ufe98\ufea0\ufeaa\u062f \ufe97\ufee0\ufed8\ufe8e\ufe8b\ufef4\ufe8e\u064b \ufedb\ufede \ufeb7\ufeec\ufeae",
                                packagePeriodText = if (isPaused) "شهري" else "\u0627\ufeb7\ufe98\ufeae\u0627\u0643 \ufeb7\ufeec\ufeae\u064a",
                                bottomBadgeText = CampaignHelper.getProductBadgeText(it.productIdentifier, "", "", isPaused),
                                packagePricePeriodText = "\ufeb7\ufeec\ufeae\ufef3\u064b\ufe8e",
                                units = "شهر",
                                isPaused = isPaused,
                                discountPriceNumber = (CampaignHelper.getActiveCampaign()?.getDiscountPriceFor(model.userCurrency, it.productIdentifier, it.originalDisplayPriceNumber)?.toFloat()
                                        ?: 0f),
                                localizedDiscountPrice = CampaignHelper.getDiscountPriceText(it.realCurrency, it.productIdentifier, it.originalDisplayPriceNumber),
                                realCurrencyCode = it.realCurrency,
                                months = AppUtils.getMonthsFromPackageId(oneMonthPackage.id),
                                index = 0
                        ).apply {
                            // Appended whenever trials exist overall and the campaign discarded
                            // this tier's trial, even on top of a campaign note; hasFreeTrial is
                            // not checked here, unlike the 6 and 12 month tiers.
                            if (hasTrialOverall && oneMonthPackage.discardedFreeTrial) noteText += " " + "(لا يوجد تجربة مجانية أثناء الخصم)"
                        }
                    } else if (threeMonthPackage != null && it.productIdentifier == threeMonthPackage.id) {
                        // Looked up once and used for both the per-month note and
                        // discountPriceNumber; it is null when getActiveCampaign() is null, which
                        // gives 0f.
                        val discountedPackagePrice = CampaignHelper.getActiveCampaign()?.getDiscountPriceFor(model.userCurrency, it.productIdentifier, it.originalDisplayPriceNumber)
                        // 3-month note: a campaign note, else the trial text, else a per-month
                        // equivalent from formatMonthlyPrice, with a suffix when trials exist
                        // overall but this tier has none. isPaused changes only the period text
                        // here, and this tier gets no discarded-trial suffix.
                        SubscriptionPackage(
                                it.originalDisplayPriceNumber.toFloat(),
                                it.productIdentifier,
                                it.originalPrice,
                                false,

                                noteText = if (CampaignHelper.getProductSubNote(it.productIdentifier).isNotEmpty())
                                    CampaignHelper.getProductSubNote(it.productIdentifier)
                                else if (hasTrialOverall && !threeMonthPackage.discardedFreeTrial)
                                    "مجانا لمده ٧ أيام ثم يتم تحصيل ${it.finalPriceNumber} كل ٣ أشهر"
                                else
                                    ("* ما يعادل " + formatMonthlyPrice(it.finalPriceNumber.toFloat(), discountedPackagePrice, 3) + "/شهر").let { note ->
                                        if (hasTrialOverall && threeMonthPackage.hasFreeTrial.not()) note + " (لا يوجد تجربة مجانية)" else note
                                    },
                                packagePeriodText = if (isPaused) "٣ أشهر" else "\u0627\ufeb7\ufe98\ufeae\u0627\u0643 \u0663 \u0623\u0634\u0647\u0631",
                                bottomBadgeText = CampaignHelper.getProductBadgeText(it.productIdentifier, "", "", isPaused),
                                packagePricePeriodText = "٣ أشهر",
                                units = "٣ أشهر",
                                isPaused = isPaused,
                                discountPriceNumber = discountedPackagePrice?.toFloat() ?: 0f,
                                localizedDiscountPrice = CampaignHelper.getDiscountPriceText(it.realCurrency, it.productIdentifier, it.originalDisplayPriceNumber),
                                realCurrencyCode = it.realCurrency,
                                months = AppUtils.getMonthsFromPackageId(threeMonthPackage.id),
                                index = 0
                        )
                    } else if (sixMonthPackage != null && it.productIdentifier == sixMonthPackage.id) {
                        val discountedPackagePrice = CampaignHelper.getActiveCampaign()?.getDiscountPriceFor(model.userCurrency, it.productIdentifier, it.originalDisplayPriceNumber)
                        // Follows the 3-month rules over 6 months; the badge call passes the same
                        // saving text twice, and the discarded-trial suffix is added only when the
                        // tier did have a trial id.
                        SubscriptionPackage(
                                it.originalDisplayPriceNumber.toFloat(),
                                it.productIdentifier,
                                it.originalPrice,
                                false,
                                noteText = if (CampaignHelper.getProductSubNote(it.productIdentifier).isNotEmpty())
                                    CampaignHelper.getProductSubNote(it.productIdentifier)
                                else if (hasTrialOverall && !sixMonthPackage.discardedFreeTrial)
                                    "مجانا لمده ٧ أيام ثم يتم تحصيل ${it.finalPriceNumber} كل ٦ أشهر"
                                else
                                    ("* ما يعادل " + formatMonthlyPrice(it.finalPriceNumber.toFloat(), discountedPackagePrice, 6) + "/شهر").let { note ->
                                        if (hasTrialOverall && sixMonthPackage.hasFreeTrial.not()) note + " (لا يوجد تجربة مجانية)" else note
                                    },
                                packagePeriodText = if (isPaused) "٦ أشهر" else "\u0627\ufeb7\ufe98\ufeae\u0627\u0643 \u0666 \u0623\u0634\u0647\u0631",
                                bottomBadgeText = CampaignHelper.getProductBadgeText(it.productIdentifier, "وفر 5%", "وفر 5%", isPaused),
                                packagePricePeriodText = "٦ أشهر",
                                units = "٦ أشهر",
                                isPaused = isPaused,
                                discountPriceNumber = (discountedPackagePrice?.toFloat() ?: 0f),
                                localizedDiscountPrice = CampaignHelper.getDiscountPriceText(it.realCurrency, it.productIdentifier, it.originalDisplayPriceNumber),
                                realCurrencyCode = it.realCurrency,
                                months = AppUtils.getMonthsFromPackageId(sixMonthPackage.id),
                                index = 0
                        ).apply {
                            if (hasTrialOverall && sixMonthPackage.discardedFreeTrial && sixMonthPackage.hasFreeTrial) noteText += " " + "(لا يوجد تجربة مجانية أثناء الخصم)"
                        }
                    } else if (twelveMonthPackage != null && it.productIdentifier == twelveMonthPackage.id) {
                        val discountedPackagePrice = CampaignHelper.getActiveCampaign()?.getDiscountPriceFor(model.userCurrency, it.productIdentifier, it.originalDisplayPriceNumber)
                        // Same as the 6-month tier over 12 months, except the trial note is priced
                        // per year and the two badge texts passed to CampaignHelper differ.
                        SubscriptionPackage(
                                it.originalDisplayPriceNumber.toFloat(),
                                it.productIdentifier,
                                it.originalPrice,
                                false,
                                noteText = if (CampaignHelper.getProductSubNote(it.productIdentifier).isNotEmpty())
                                    CampaignHelper.getProductSubNote(it.productIdentifier)
                                else if (hasTrialOverall && !twelveMonthPackage.discardedFreeTrial)
                                    "مجانا لمده ٧ أيام ثم يتم تحصيل ${it.finalPriceNumber} كل سنه"
                                else
                                    ("* ما يعادل " + formatMonthlyPrice(it.finalPriceNumber.toFloat(), discountedPackagePrice, 12) + "/شهر").let { note ->
                                        if (hasTrialOverall && twelveMonthPackage.hasFreeTrial.not()) note + " (لا يوجد تجربة مجانية)" else note
                                    },
                                packagePeriodText = if (isPaused) "سنوي" else "\u0627\ufeb7\ufe98\ufeae\u0627\u0643 \u0633\u0646\u0648\u064a",
                                bottomBadgeText = CampaignHelper.getProductBadgeText(it.productIdentifier, "وفر 20%", "أفضل قيمة 20%", isPaused),
                                packagePricePeriodText = "\u0633\u0646\u0648\ufef3\u064b\ufe8e",
                                units = "سنة",
                                isPaused = isPaused,
                                discountPriceNumber = discountedPackagePrice?.toFloat() ?: 0f,
                                localizedDiscountPrice = CampaignHelper.getDiscountPriceText(it.realCurrency, it.productIdentifier, it.originalDisplayPriceNumber),
                                realCurrencyCode = it.realCurrency,
                                months = AppUtils.getMonthsFromPackageId(twelveMonthPackage.id),
                                index = 0
                        ).apply {
                            if (hasTrialOverall && twelveMonthPackage.discardedFreeTrial && twelveMonthPackage.hasFreeTrial) noteText += " " + "(لا يوجد تجربة مجانية أثناء الخصم)"
                        }
                    } else null)
                }
                // Null entries are products that matched no tier.
                model.packages.addAll(list.filterNotNull())
                // Longest period first, e.g. 12, 6, 3, 1; sortWith is stable, so equal lengths
                // keep the price order from above.
                model.packages.sortWith(Comparator { first, second -> second.months.compareTo(first.months) })
                // Only chooses a default when none exists, so a package already selected in
                // SubscriptionFlow stays selected across reloads.
                if (SubscriptionFlow.selectedPackage == null) {
                    // Picks the most months, and the strict comparison keeps the first on ties;
                    // after the sort this is index 0, e.g. 12 out of [12, 6, 1].
                    var biggestMonths = 0
                    var biggestIndex = 0
                    model.packages.forEachIndexed { index, subscriptionPackage ->
                        if (subscriptionPackage.months > biggestMonths) {
                            biggestMonths = subscriptionPackage.months
                            biggestIndex = index
                        }
                    }
                    SubscriptionFlow.selectedPackage = model.packages[biggestIndex]
                }
                // Renumbering after filtering and sorting makes each package's index equal its
                // position in packages.
                model.packages.forEachIndexed { index, subscriptionPackage ->
                    subscriptionPackage.index = index
                }
                // postValue lets this run off the main thread; the value posted is the packages
                // list itself.
                model.packagesLiveData.postValue(model.packages)
            }
        }

        // Function to format monthly price
        fun formatMonthlyPrice(price: Float, discountPrice: Double?, months: Int): String {
            // Per-month base: the campaign discount price when it is positive, else the full
            // price; e.g. 127 over 6 months gives 21.1667.
            val correctedPrice = if ((discountPrice ?: 0.0) > 0.0) (discountPrice!! / months).toFloat()
            else price / months

            // The US locale keeps '.' as the decimal separator so the String.toFloat calls below
            // parse the output; the "0.0" pattern rounds half up to one decimal, e.g. 21.1667 to
            // "21.2".
            val nf = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
            nf.applyLocalizedPattern("0.0")
            nf.roundingMode = RoundingMode.HALF_UP

            var formatted = nf.format(correctedPrice).toFloat()

            // A whole result drops to .99, e.g. 60 over 3 months: 20.0 becomes 19.99, which is not
            // above 20, so the block below is skipped and "19.99" is returned.
            if (formatted % 1 == 0f) formatted -= 0.01f

            val currentInt = formatted.toInt()

            // Runs only for values above 20 that did not come from the .99 step: 39.99 + 0.01 is
            // whole, so 39.99 is kept. Above 1000 the fraction is dropped (1083.3 gives 1083);
            // below that, a fraction under .3 is dropped (21.2 gives 21) and a larger one stays
            // (20.8).
            if (formatted > 20 && (formatted + 0.01f) % 1 != 0f) {
                formatted = if (formatted > 1000) formatted.toInt().toFloat()
                else {
                    // The fraction is rounded again because float subtraction leaves noise, e.g.
                    // 21.2f - 21 is about 0.2000008 before formatting gives 0.2.
                    val decimal = nf.format(formatted - currentInt).toFloat()
                    if (decimal < 0.30) formatted.toInt().toFloat() else formatted
                }
            }

            // Whole values print without ".0", e.g. 21.0 as "21"; the rest use Float's default
            // text, e.g. "19.99".
            if (formatted % 1 == 0f) return "${formatted.toInt()}"
            return "$formatted"
        }

        /**
         * The trial counts as discarded when priceId is null or when the override campaign, else
         * the default one, lists it in discardTrials. The tier id is the trial id only when it
         * exists, is not discarded and showFreeTrial is true. Months always come from the plain
         * id, and hasFreeTrial only records that a trial id was given. E.g. ("t", "p", true)
         * without a discard gives id "t", discardedFreeTrial false, hasFreeTrial true; ("t", "p",
         * false) gives id "p" with hasFreeTrial still true.
         */
        fun buildPlanTier(priceId: String?, id: String, showFreeTrial: Boolean): InitialPackage {
            val discardFreeTrial = priceId == null || ((CampaignHelper.overrideCampaign ?: CampaignHelper.defaultCampaign)?.discardTrials?.contains(priceId) == true)
            val finalPriceId: String = if (discardFreeTrial || !showFreeTrial || priceId == null) id else priceId
            val months = AppUtils.getMonthsFromPackageId(id)
            val hasFreeTrial = priceId != null
            val initialPackage = InitialPackage()
            initialPackage.id = finalPriceId
            initialPackage.months = months
            initialPackage.discardedFreeTrial = discardFreeTrial
            initialPackage.hasFreeTrial = hasFreeTrial
            return initialPackage
        }
    }

    /**
     * forceHidden == true wins; otherwise the last banner value is used, or false when none has
     * been set yet.
     */
    fun isBannerVisible(): Boolean {
        return if (forceHidden == true) false
        else isBannerVisibleLiveData.value ?: false
    }

    /**
     * Compares against SubscriptionPackage.identifier in the current list; returns null before
     * loadPackages fills it or when that product was dropped.
     */
    fun findPackage(id: String): SubscriptionPackage? {
        return packages.find { it.identifier == id }
    }

    fun refreshPackages(forceRefresh: Boolean) {
        // isRefreshing is set only when the request emits, not when the call is made. Each product
        // becomes a plan tier (with the trial product of its type, if any), posted for the screen to
        // price; the products version is what the prices request sends.
        ApiFactory.getDefaultApi(MainApplication.appContext!!).observableRequest().subscribe { products ->
            isRefreshing = forceRefresh
            selectedIndex = products.productsVersion
            val tiers = ArrayList<InitialPackage>()
            // A null product list counts as empty, which posts an empty tier list.
            for (product in products.nonTrialedProducts ?: arrayListOf()) {
                // The first trial product with the same productType is paired; with none, the tier
                // is built without a trial id.
                val trial = products.trialedProducts?.find { it.productType == product.productType }
                // forceRefresh is also the showFreeTrial flag for every tier, so a refresh that is
                // not forced builds tiers on the plain product ids.
                tiers.add(buildPlanTier(trial?.productId, product.productId, forceRefresh))
            }
            subscriptionLiveData.postValue(tiers)
        }
    }
}
