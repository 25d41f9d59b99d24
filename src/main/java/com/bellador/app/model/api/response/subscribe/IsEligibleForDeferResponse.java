package com.bellador.app.model.api.response.subscribe;

import xr.c_2;

/**
 * There is no setter, so the flag stays false unless it is filled from outside.
 */
public class IsEligibleForDeferResponse {

    @c_2("isEligibleForDefer")
    boolean isEligibleForDefer;


    public boolean isEligibleForDefer() {
        return isEligibleForDefer;
    }

}
