/*
 * Receives API call results for OtherPaymentMethodsViewModel and publishes successful bodies: id 0
 * into productsLiveData, and any other id into paymentMethodsLiveData. Each response first goes to
 * ApiErrorHandler.handleResponse together with a BelladorApiException built from it, this callback
 * and the call. Only a true result publishes the body, which the fragment's CheckoutCallback
 * observers then receive. Failures from either id are only logged through EventLogger.
 */
package app.payment.otherpayment;

import app.livedata.SingleLiveEvent;

import com.bellador.app.model.api.base.BelladorApiException;

import logging.EventLogger;

import app.util6.ApiErrorHandler;

import tw.Intrinsics;

import uy.Call;
import uy.Callback;
import uy.Response;

public final class PaymentRequestCallback implements Callback {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ OtherPaymentMethodsViewModel this$0;

    public /* synthetic */ PaymentRequestCallback(OtherPaymentMethodsViewModel otherPaymentMethodsViewModel, int i) {
        this.$r8$classId = i;
        this.this$0 = otherPaymentMethodsViewModel;
    }

    @Override // uy.Callback
    public final void onResponse(Call apiCall, Response response) {
        switch (this.$r8$classId) {
            case 0:
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                OtherPaymentMethodsViewModel otherPaymentMethodsViewModel = this.this$0;
                // A false result leaves productsLiveData untouched, so observers see no event for
                // that response.
                if (ApiErrorHandler.handleResponse(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, apiCall)) {
                    SingleLiveEvent singleLiveEvent = otherPaymentMethodsViewModel.productsLiveData;
                    Object obj = response.body;
                    // A response accepted by the handler must carry a body; checkNotNull throws on
                    // null.
                    Intrinsics.checkNotNull(obj);
                    singleLiveEvent.setValue(obj);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(apiCall, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                OtherPaymentMethodsViewModel otherPaymentMethodsViewModel2 = this.this$0;
                // Same test as id 0, but the body goes to the payment-methods event.
                if (ApiErrorHandler.handleResponse(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, this, apiCall)) {
                    SingleLiveEvent singleLiveEvent2 = otherPaymentMethodsViewModel2.paymentMethodsLiveData;
                    Object obj2 = response.body;
                    Intrinsics.checkNotNull(obj2);
                    singleLiveEvent2.setValue(obj2);
                    return;
                }
                return;
        }
    }

    @Override // uy.Callback
    public final void onFailure(Call apiCall, Throwable th) {
        switch (this.$r8$classId) {
            case 0:
                // Both ids log the call and throwable the same way and update no LiveData, so a
                // failure emits no event to the screen.
                EventLogger.logFailure(apiCall, "call", th, "t", th);
                return;
            default:
                EventLogger.logFailure(apiCall, "call", th, "t", th);
                return;
        }
    }
}
