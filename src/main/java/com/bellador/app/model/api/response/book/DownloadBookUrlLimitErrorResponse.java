/*
 * Maps an error body whose only content is an int under the JSON key Limit, which can also be
 * changed after construction.
 */
package com.bellador.app.model.api.response.book;

import com.google.gson.annotations.SerializedName;

public final class DownloadBookUrlLimitErrorResponse {

    @SerializedName(value = "Limit")
    private int limit;

    public DownloadBookUrlLimitErrorResponse(int limit) {
        this.limit = limit;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }
}
