/*
 * Mutable Gson request body pairing an item id with an integer type code; its setters let one
 * instance be reused with new values before it is serialized.
 */
package com.bellador.app.model.api.request.abjjadayah;

import com.google.gson.annotations.SerializedName;

public final class ReportAbuseRequest {
    @SerializedName(value = "ItemId")
    private long itemId;
    /**
     * Sent as a raw int; nothing here restricts its range.
     */
    @SerializedName(value = "Type")
    private int type;

    public ReportAbuseRequest(long itemId, int type) {
        this.itemId = itemId;
        this.type = type;
    }

    public final long getItemId() {
        return this.itemId;
    }

    public final int getType() {
        return this.type;
    }

    public final void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
