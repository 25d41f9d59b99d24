/*
 * Holds two string lists read from the JSON keys "ids" and "keywords", and the getters return them
 * as stored; a key missing from the response leaves its list null.
 */
package com.bellador.app.model.api.response.block;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AccessibilityApps {
    @SerializedName("ids")
    ArrayList<String> ids;
    @SerializedName("keywords")
    ArrayList<String> keywords;

    public ArrayList<String> getIds() {
        return ids;
    }

    public ArrayList<String> getKeywords() {
        return keywords;
    }
}
