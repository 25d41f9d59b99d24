/*
 * Retrofit callback for RedeemOfferViewModel requests, where index picks the request kind: 0 is
 * redemption details, and any other value is redeeming the offer. When
 * ApiErrorHandler.handleResponse accepts a response, its body goes to the matching LiveData. On
 * failure, a RetryRunnable with the same index is posted 500 ms later. That runnable sends the
 * same request again with a new ApiCallback, so each failure schedules one more attempt.
 */
package app.offer;

import android.os.Handler;

import com.bellador.app.model.api.base.BelladorApiException;

import app.util6.ApiErrorHandler;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ApiCallback implements Callback {
    public final RedeemOfferViewModel owner;
    public final int index;

    public ApiCallback(RedeemOfferViewModel owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int i = this.index;
        RedeemOfferViewModel viewModel = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // The body is published only when handleResponse returns true. Otherwise the
                // LiveData keeps its previous value and observers see nothing new.
                if (ApiErrorHandler.handleResponse(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, call)) {
                    viewModel.redemptionDetailsLiveData.setValue(response.body());
                }
                break;

            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (ApiErrorHandler.handleResponse(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, call)) {
                    viewModel.redeemResultLiveData.setValue(response.body());
                }
                break;
        }

    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        int i = this.index;
        RedeemOfferViewModel viewModel = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // A no-argument Handler binds to the looper of the thread that delivered the
                // failure (the main thread for Retrofit on Android), so the retry request is sent
                // from that thread.
                new Handler().postDelayed(new RetryRunnable(viewModel, 0), 500L);
                break;

            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                new Handler().postDelayed(new RetryRunnable(viewModel, 1), 500L);
                break;
        }
    }
}
