package network;

import com.bellador.app.model.api.base.BelladorApiException;

import app.util6.ApiErrorHandler;

/** Response checks of the legacy screens, handed on to ApiErrorHandler. */
public final class ResponseHelper {
    private ResponseHelper() {
    }

    /**
     * True for a successful response; otherwise the request is logged and the response's error goes to the
     * callback's onFailure.
     */
    public static boolean checkResponse(retrofit2.Response<?> response, retrofit2.Callback<?> callback, retrofit2.Call<?> call) {
        return ApiErrorHandler.checkResponse(new BelladorApiException(com.bumptech.glide.f_2.U(response)), response, callback, call);
    }
}
