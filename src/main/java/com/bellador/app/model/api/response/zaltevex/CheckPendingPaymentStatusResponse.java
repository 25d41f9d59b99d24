package com.bellador.app.model.api.response.zaltevex;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for a payment status code; status stays 0 when the JSON omits it.
 */
public class CheckPendingPaymentStatusResponse {
    @SerializedName("Status")
    int status;
    public int getStatus() {
        return status;
    }
}
