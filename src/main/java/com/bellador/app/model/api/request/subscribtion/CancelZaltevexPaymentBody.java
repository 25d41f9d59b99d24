/*
 * Request body holding one reference number under the JSON key "ReferenceNumber"; unlike the
 * promo-code request, its field is package-visible and not final.
 */
package com.bellador.app.model.api.request.subscribtion;

import com.google.gson.annotations.SerializedName;

public class CancelZaltevexPaymentBody {
    @SerializedName("ReferenceNumber")
    String ReferenceNumber;

    public CancelZaltevexPaymentBody(String referenceNumber) {
        ReferenceNumber = referenceNumber;

    }
}
