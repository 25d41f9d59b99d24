/*
 * Request body carrying a single promo code, which Gson writes under the JSON key "Code".
 */
package com.bellador.app.model.api.request.subscribtion;

import com.google.gson.annotations.SerializedName;

public class AddPromoCodeRequest {

    @SerializedName("Code")
    private final String Code;

    public AddPromoCodeRequest(String code) {
        Code = code;
    }
}
