/*
 * Mirrors one price entry from the server, with a product, country, currency, original price and
 * campaign price that Gson fills by their serialized names. toGlobalProduct turns the entry into a
 * GlobalSkuDetails built from the product id, the original price in micros and the currency. The
 * campaign price plays no part in that conversion.
 */
package com.bellador.app.model.api.response.stripe;

import com.bellador.app.model.common.GlobalSkuDetails;

import com.google.gson.annotations.SerializedName;

public final class SubscriptionPricesResponse {
    @SerializedName("ProductId")
    private String productId;

    @SerializedName("Country")
    private String country;

    @SerializedName("Currency")
    private String currency;

    @SerializedName("OriginalPrice")
    private float OriginalPrice;

    @SerializedName("CampaignPrice")
    private float CampaignPrice;

    public final float getCampaignPrice() {
        return CampaignPrice;
    }

    public final String getCountry() {
        return country;
    }

    public final String getCurrency() {
        return currency;
    }

    public final float getOriginalPrice() {
        return OriginalPrice;
    }

    public final String getProductId() {
        return productId;
    }

    public final void setCampaignPrice(float campaignPrice) {
        this.CampaignPrice = campaignPrice;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setOriginalPrice(float originalPrice) {
        this.OriginalPrice = originalPrice;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * A null product id or currency is replaced by an empty string, so the GlobalSkuDetails
     * constructor never receives null for those two arguments.
     */
    public final GlobalSkuDetails toGlobalProduct() {
        String id = null;
        String productId;
        // Scales to millionths and truncates toward zero, so an original price of 2.5 gives
        // 2500000. The multiplication runs in float precision before the cast to long.
        long priceAmountMicros = (long) (this.OriginalPrice * 1000000);
        if ((productId = this.productId) == null)
            productId = "";
        if ((id = this.currency) == null)
            id = "";
        return new GlobalSkuDetails(productId, priceAmountMicros, id);
    }
}
