package com.bellador.app.model.api.response.subscribe;

import xr.c_2;

public class DeferPaymentRequest {

    @c_2("MonthsCount")
    int MonthsCount;


    /**
     * MonthsCount is stored as given, with no range check.
     */
    public DeferPaymentRequest(int MonthsCount) {
        this.MonthsCount = MonthsCount;
    }
}
