/*
 * Wraps a month count that Gson serializes under the key "MonthsCount"; only the constructor sets
 * it.
 */
package com.bellador.app.model.api.response.subscribe;

import com.google.gson.annotations.SerializedName;

public class DeferPaymentRequest {

    @SerializedName("MonthsCount")
    int MonthsCount;


    public DeferPaymentRequest(int MonthsCount) {
        this.MonthsCount = MonthsCount;
    }
}
