/*
 * Wraps the RedemptionPage object that Gson reads from the "RedemptionPage" key. The field starts
 * as an empty page, so a response without that key still leaves a non-null value here.
 */
package com.bellador.app.model.api.response.offer;

import com.google.gson.annotations.SerializedName;

public final class OfferRedemptionDetails {

    @SerializedName("RedemptionPage")
    private RedemptionPage redemptionPage = new RedemptionPage();

    public final RedemptionPage getRedemptionPage() {
        return redemptionPage;
    }

    public final void setRedemptionPage(RedemptionPage redemptionPage) {
        this.redemptionPage = redemptionPage;
    }

}
