/*
 * Requests suggested books using a single count.
 */
package com.bellador.app.model.api.request.lists;

import com.google.gson.annotations.SerializedName;

public class GetSuggestedBooksRequest {

    @SerializedName("Limit")
    private final int Limit;

    @SerializedName("ItemsCount")
    private final int ItemsCount;

    /**
     * The one limit fills both Limit and ItemsCount, so a limit of 10 sends 10 under each key.
     */
    public GetSuggestedBooksRequest(int limit) {
        this.Limit = limit;
        this.ItemsCount = limit;
    }
}
