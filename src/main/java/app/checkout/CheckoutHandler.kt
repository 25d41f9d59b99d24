/*
 * Routes one-argument callbacks from SubscribeFragment by index and casts the argument to the type
 * that index expects. Indexes 0 to 5 start a promo-code check, pass a UiResult to the promo view,
 * refresh packages, show a payment note or open a pending-payment screen. Index 2 and any index
 * above 5 send a package list to onListReceived. That method branches on the same index: 2 shows
 * the packages, and every other index decides whether the discount stays hidden and then starts a
 * billing connection to query prices.
 */
package app.checkout

import androidx.lifecycle.viewModelScope
import app.billing3.ProductQueryListener
import app.payment.SubscriptionFlow
import app.text.ResponseCallback
import app.text2.UiResult
import app.util4.AppUtils
import com.bellador.app.R
import com.bellador.app.model.api.response.zaltevex.PendingPaymentDetails
import com.bellador.app.model.common.subs.CountryOfPayment
import billingprovider.BillingProvider
import kotlinx.coroutines.launch

class CheckoutHandler(
    private val fragment: SubscribeFragment,
    private val index: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (index) {
            0 -> {
                // A value that is not a String throws ClassCastException, and the same holds for
                // each cast below.
                val promoCode = p1 as String
                val viewModel = fragment.viewModel
                // The promo-code check suspends, so it is launched in the view model's scope and is
                // cancelled if the view model is cleared.
                viewModel.viewModelScope.launch {
                    PromoCodeFetcher(viewModel, promoCode, null).fetch(viewModel, promoCode)
                }
                Unit
            }

            1 -> {
                // The CheckoutCallback with index 1 calls refreshPackages(false) when the promo
                // handler invokes it.
                fragment.bi.promoCodeView.promoCodeHandler.onResult(
                    p1 as UiResult,
                    CheckoutCallback(
                        fragment,
                        1
                    )
                )
                Unit
            }

            2 -> {
                onListReceived(p1 as ArrayList<*>)
                Unit
            }

            3 -> {
                fragment.viewModel.refreshPackages(p1 as Boolean)
                Unit
            }

            4 -> {
                fragment.showPaymentNote(p1 as CountryOfPayment)
                Unit
            }

            5 -> {
                (p1 as PendingPaymentDetails?)?.let {
                    AppUtils.asFragmentActivity(fragment.requireActivity())
                        ?.let { activity ->
                            activity.supportFragmentManager
                                .beginTransaction()
                                .apply {
                                    // Custom enter and exit animations are left out when
                                    // AppUtils.isEInkSupported(activity) returns true.
                                    if (!AppUtils.isEInkSupported(activity)) {
                                        setCustomAnimations(
                                            R.anim.anim_in,
                                            R.anim.anim_out,
                                            R.anim.anim_in,
                                            R.anim.anim_out
                                        )
                                    }
                                    // The back-stack entry makes Back remove the added screen
                                    // instead of closing the activity.
                                    addToBackStack(null)
                                }
                        }
                        ?.apply {
                            add(
                                android.R.id.content,
                                ResponseCallback
                                    .newInstance(it)
                            )
                            // commitAllowingStateLoss still commits after the activity has saved
                            // its state, but the change may be lost if that state is restored.
                            commitAllowingStateLoss()
                        }
                }
                Unit
            }

            else -> {
                onListReceived(p1 as ArrayList<*>)
                Unit
            }
        }
    }

    private fun onListReceived(packages: ArrayList<*>) {
        when (index) {
            // runOnUiThread runs showPackages at once when called on the main thread and otherwise
            // posts it there.
            2 -> fragment.requireActivity().runOnUiThread {
                fragment.showPackages(packages)
            }

            else -> {
                fragment.hideLoading()
                // forceHidden is reset first, so a true value from an earlier list does not carry
                // over when the banner is not visible.
                fragment.viewModel.forceHidden = false
                // For example, packages with discardedFreeTrial true and false make all() false,
                // so forceHidden stays false, while an empty list makes it true.
                if (fragment.viewModel.isBannerVisible()) {
                    // Discount is hidden only when every package has discarded its free trial
                    fragment.viewModel.forceHidden =
                        packages.all { p -> (p as InitialPackage).discardedFreeTrial }
                }
                if (fragment.viewModel.forceHidden == true) {
                    val viewModel = fragment.viewModel
                    val billingManager = BillingProvider.getBillingManager()
                    // In this branch both flags of SubscriptionPricesRequest are false, and
                    // SubscriptionFlow.useDiscount is switched off.
                    billingManager.startConnection(
                        ProductQueryListener(
                            billingManager,
                            SubscriptionPricesRequest(
                                viewModel, packages,
                                false, false
                            ),
                            packages
                        )
                    )
                    SubscriptionFlow.useDiscount = false
                } else {
                    val viewModel = fragment.viewModel
                    val bannerVisible = fragment.viewModel.isBannerVisible()
                    val billingManager = BillingProvider.getBillingManager()
                    // In this branch the third argument carries the current banner visibility, and
                    // useDiscount is left as it is.
                    billingManager.startConnection(
                        ProductQueryListener(
                            billingManager,
                            SubscriptionPricesRequest(
                                viewModel, packages,
                                bannerVisible, false
                            ),
                            packages
                        )
                    )
                }
            }
        }
    }
}
