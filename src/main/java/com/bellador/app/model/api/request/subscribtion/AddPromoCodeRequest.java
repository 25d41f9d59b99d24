package com.bellador.app.model.api.request.subscribtion;

import xr.c_2;

/**
 * Request body carrying a single promo code, fixed at construction.
 */
public class AddPromoCodeRequest {

    @c_2("Code")
    private final String Code;

    public AddPromoCodeRequest(String code) {
        Code = code;
    }
}
