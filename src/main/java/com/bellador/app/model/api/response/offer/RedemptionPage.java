/*
 * Holds four text fields that Gson fills from capitalised JSON keys such as "Header" and
 * "ActionButtonLabel". Each field has a plain getter and setter and no further logic.
 */
package com.bellador.app.model.api.response.offer;

import com.google.gson.annotations.SerializedName;

public final class RedemptionPage {

    /**
     * Each field starts as an empty string, so a key absent from the JSON leaves "" rather than
     * null. A key sent as JSON null still stores null, because Gson writes null into non-primitive
     * fields.
     */
    @SerializedName("Header")
    private String header = "";

    @SerializedName("Title")
    private String title = "";

    @SerializedName("Description")
    private String description = "";

    @SerializedName("ActionButtonLabel")
    private String actionButtonLabel = "";

    public final String getActionButtonLabel() {
        return actionButtonLabel;
    }

    public final String getDescription() {
        return description;
    }

    public final String getHeader() {
        return header;
    }

    public final String getTitle() {
        return title;
    }

    public final void setActionButtonLabel(String actionButtonLabel) {
        this.actionButtonLabel = actionButtonLabel;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setHeader(String header) {
        this.header = header;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

}
