package app.payment.otherpayment

import com.bellador.app.model.api.response.zaltevex.ZaltevexPrefillInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback of the two prefill requests of the other-payment screen. Kind 0 (the alternate info,
 * cash voucher) goes to productsLiveData, kind 1 (the main info, e-wallets) to
 * paymentMethodsLiveData; the screen's observers store each and refresh the options it serves.
 * A failed request leaves the form without prefill.
 */
class HandlePopup(
    private val viewModel: OtherPaymentMethodsViewModel,
    private val kind: Int,
) : Callback<ZaltevexPrefillInfo> {

    override fun onResponse(call: Call<ZaltevexPrefillInfo>, response: Response<ZaltevexPrefillInfo>) {
        val info = response.body() ?: return
        if (kind == 0) viewModel.productsLiveData.setValue(info) else viewModel.paymentMethodsLiveData.setValue(info)
    }

    override fun onFailure(call: Call<ZaltevexPrefillInfo>, t: Throwable) {
    }
}
