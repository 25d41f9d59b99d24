/*
 * Holds a product id and a product type, both kept as strings.
 */
package com.bellador.app.model.api.response.subscribe;

import com.google.gson.annotations.SerializedName;

public class SubProduct {
    @SerializedName("productId")
    String productId = "";

    @SerializedName("productType")
    String productType = "";

    public String getProductId() {
        return productId;
    }

    /**
     * Parses the type on every call; the default empty string, or any non-numeric value, makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getProductType() {
        return Integer.parseInt(productType);
    }
}
