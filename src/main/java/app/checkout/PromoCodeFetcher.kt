package app.checkout

import app.network.ApiFactory
import retrofit2.awaitResponse
import com.bellador.app.MainApplication
import app.text2.ErrorState
import app.text2.LoadState as LoadingState
import kotlinx.coroutines.CoroutineScope
import app.text2.SuccessState

/**
 * Checks a promo code for the subscription screen's view model, as the coroutine body that the
 * promo-code field launches; the third argument is the continuation slot of that form (unused).
 */
class PromoCodeFetcher(
    private val model: SubscriptionViewModel,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = fetch(model, code)

    suspend fun fetch(viewModel: SubscriptionViewModel, promoCode: String) {
        // Loading is set directly, so this must be called on the main thread. Results use
        // postValue, which may be called from any thread.
        viewModel.purchaseLiveData.value = LoadingState.Loading
        try {
            val apiInterface = ApiFactory.getApi(MainApplication.appContext!!)
            val call = apiInterface.applyDiscountCode(promoCode, true)
            val response = call.awaitResponse()
            if (response.isSuccessful) {
                viewModel.purchaseLiveData.postValue(SuccessState(response.body()))
            } else {
                viewModel.purchaseLiveData.postValue(ErrorState(response.message(), response.code()))
            }
        }
        catch (e : Exception){
            // Exceptions report code 2 in place of an HTTP status. The message may be null.
            viewModel.purchaseLiveData.postValue(ErrorState(e.message, 2))
        }
    }
}
