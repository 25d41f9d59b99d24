package com.bellador.app.model.api.response.zaltevex;

import xr.c_2;

public class CheckPendingPaymentStatusResponse {
    /**
     * There is no setter; status reads as 0 until it is filled in.
     */
    @c_2("Status")
    int status;
    public int getStatus() {
        return status;
    }
}
