package com.bellador.app.model.api.request.subscribtion;

import xr.c_2;

/**
 * Body identifying the payment to cancel by its reference number.
 */
public class CancelZaltevexPaymentBody {
    @c_2("ReferenceNumber")
    String ReferenceNumber;

    public CancelZaltevexPaymentBody(String referenceNumber) {
        ReferenceNumber = referenceNumber;

    }
}
