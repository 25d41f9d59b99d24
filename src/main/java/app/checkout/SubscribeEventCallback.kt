package app.checkout

import com.bellador.app.model.api.response.subscribe.SubDetailsMini
import app.retry.Resource
import app.retry.Success

/**
 * Callbacks used by [SubscriptionViewModel]:
 *
 *  - kind 0 takes a subscription details result and publishes its pending Zaltevex payment.
 *  - kind 1 forwards a non-null banner visibility flag.
 */
class SubscribeEventCallback<T>(
    private val viewModel: SubscriptionViewModel,
    private val kind: Int,
) : (T) -> Unit {

    override fun invoke(p1: T) {
        val self = viewModel
        // Any kind other than 0 takes the banner branch.
        when (kind) {
            0 -> {
                // Kind 0 expects a Resource. A non-Success result leaves the pending payment
                // unchanged, while a null body publishes null.
                val resource = p1 as Resource
                if (resource is Success) {
                    self.pendingZaltevexPaymentLiveData.value =
                        (resource.response.body() as SubDetailsMini?)?.pendingZaltevexPayment
                }
            }
            else -> {
                (p1 as Boolean?)?.let { self.isBannerVisibleLiveData.value = it }
            }
        }
    }
}
