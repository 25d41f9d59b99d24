/*
 * Callback for OtherPaymentMethodsFragment, picked by kind. Kinds 0 and 1 store a prefill answer
 * on the fragment's tracker and refresh the matching payment options. The last kind takes the
 * CountryOfPayment, rebuilds the tracker through loadPrefill and requests prefill data for the
 * methods that country allows. The responses go to HandlePopup.
 */
package app.payment.otherpayment

import androidx.lifecycle.lifecycleScope
import com.bellador.app.MainApplication
import com.bellador.app.model.api.response.zaltevex.ZaltevexPrefillInfo
import com.bellador.app.model.common.subs.CountryOfPayment
import kotlinx.coroutines.launch
import app.network.ApiFactory

class CheckoutCallback(
    private val fragment: OtherPaymentMethodsFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (kind) {
            // Options 4 and 6 share this answer, matching the request sent when either one is
            // allowed. If the tracker is still null, the ?. calls drop the answer.
            0 -> { val info = arg as ZaltevexPrefillInfo?; val t = fragment.tracker; t?.prefillInfo = info; t?.refreshOption(4); fragment.tracker?.refreshOption(6) }
            1 -> { val info = arg as ZaltevexPrefillInfo?; val t = fragment.tracker; t?.prefillInfoAlt = info; t?.refreshOption(5) }
            else -> {
                val cop = arg as CountryOfPayment
                fragment.lifecycleScope.launch { fragment.loadPrefill(cop) }
                // The two requests are independent of each other. A country that allows methods 4
                // and 5 sends both, and a country that allows neither sends none.
                if (cop.allowedPaymentMethods.contains(5)) {
                    val vm = fragment.getViewModel()
                    ApiFactory.getDefaultApi(MainApplication.appContext!!).altPrefillRequest().enqueue(HandlePopup(vm, 0))
                }
                if (cop.allowedPaymentMethods.contains(4) || cop.allowedPaymentMethods.contains(6)) {
                    val vm = fragment.getViewModel()
                    ApiFactory.getDefaultApi(MainApplication.appContext!!).prefillRequest().enqueue(HandlePopup(vm, 1))
                }
            }
        }
    }
}
