package app.payment.otherpayment

import app.init.BlockListChecker
import com.bellador.app.model.api.response.zaltevex.ZaltevexPrefillInfo
import com.bellador.app.model.common.subs.CountryOfPayment
import app.payment.option.PaymentOptionAdapter

/**
 * Replaces tracker with a new adapter built from the view model's current values. The prefill
 * LiveData values may be null, but a value of any other type fails the cast.
 */
suspend fun OtherPaymentMethodsFragment.loadPrefill(cop: CountryOfPayment) {
    val vm = getViewModel()
    // The block check suspends (it reads the country off the main thread), and a prefill answer that comes meanwhile
    // finds no tracker to take it: the values are read once the check is back.
    val blocked = BlockListChecker.isBlocked()
    tracker = PaymentOptionAdapter(
        vm.isGoogleFailOver, vm.getOtherPaymentRequest().forcedMethods,
        vm.subscriptionPackage.priceInMacros, cop, this,
        vm.paymentMethodsLiveData.value as ZaltevexPrefillInfo?, vm.productsLiveData.value as ZaltevexPrefillInfo?,
        vm.actionSource, vm.isDirectStripePayment, blocked
    )
    getBinding().itemsList.adapter = tracker
}
