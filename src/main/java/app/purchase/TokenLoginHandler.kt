/*
 * Acts on the result of a payment-token lookup. With a token, it posts the token to the
 * payment-token authentication endpoint and lets SubscriptionVerifyCallback pick between the
 * success and failure tasks. Without a token, it calls f_2.a0 on the activity and runs the failure
 * task directly.
 */
package app.purchase

import androidx.fragment.app.FragmentActivity as k0_2
import app.billing3.SubscriptionVerifyCallback
import app.network.ApiFactory
import app.store.PurchaseHelper
import com.bellador.app.MainApplication
import com.bellador.app.model.api.request.auth.TokenRequest
import com.bumptech.glide.f_2
import com.bellador.app.model.api.response.auth.GetConnectedAccountToPurchaseResponse
import retrofit2.Callback

class TokenLoginHandler(
    private val helper: PurchaseHelper,
    private val fragment: k0_2,
    private val onSuccess: FragmentOperationTask,
    private val onFailure: FragmentOperationTask
) : (String?, String?) -> Unit {
    override fun invoke(token: String?, message: String?) {
        if (token != null) {
            // appContext is force-unwrapped, so a null application context throws
            // NullPointerException before any request is made.
            val api = ApiFactory.getDefaultApi(MainApplication.appContext!!)
            val tokenRequest = TokenRequest(token)
            // enqueue is asynchronous, so invoke returns before either task runs on this path.
            api.authenticateByPaymentToken(tokenRequest).enqueue(
                SubscriptionVerifyCallback(fragment, helper, onFailure, onSuccess, 1) as Callback<GetConnectedAccountToPurchaseResponse>)
        } else {
            f_2.a0(fragment)
            onFailure()
        }
    }
}
