package app.checkout

import app.network.ApiFactory
import calls.awaitFirst
import com.bellador.app.MainApplication
import app.text2.ErrorState
import states.LoadingState
import app.text2.SuccessState

object PromoCodeFetcher {

    suspend fun fetch(viewModel: SubscriptionViewModel, promoCode: String) {
        // Loading is set directly, so this must be called on the main thread. Results use
        // postValue, which may be called from any thread.
        viewModel.purchaseLiveData.value = LoadingState
        try {
            val apiInterface = ApiFactory.getApi(MainApplication.appContext!!)
            val call = apiInterface.checkPromoCode(promoCode, true)
            val response = call.awaitFirst()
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
