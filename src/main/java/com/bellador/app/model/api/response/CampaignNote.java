/*
 * Pair of text notes, a period note and a sub note, mapped to the JSON keys "periodNote" and
 * "subNote", with plain getters and setters.
 */
package com.bellador.app.model.api.response;

import com.google.gson.annotations.SerializedName;

public final class CampaignNote {
    @SerializedName("periodNote")
    private String periodNote;
    @SerializedName("subNote")
    private String subNote;

    /**
     * Stores both values as given; either one may be null.
     */
    public CampaignNote(String periodNote, String subNote) {
        this.periodNote = periodNote;
        this.subNote = subNote;
    }

    public final String getPeriodNote() {
        return periodNote;
    }

    public final String getSubNote() {
        return subNote;
    }

    public final void setPeriodNote(String periodNote) {
        this.periodNote = periodNote;
    }

    public final void setSubNote(String subNote) {
        this.subNote = subNote;
    }
}
