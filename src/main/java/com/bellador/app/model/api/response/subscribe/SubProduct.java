package com.bellador.app.model.api.response.subscribe;

import xr.c_2;

public class SubProduct {
    @c_2("productId")
    String productId = "";

    @c_2("productType")
    String productType = "";

    public String getProductId() {
        return productId;
    }

    /**
     * Throws NumberFormatException when productType is empty, as it is by default, or non-numeric.
     */
    public int getProductType() {
        return Integer.parseInt(productType);
    }
}
