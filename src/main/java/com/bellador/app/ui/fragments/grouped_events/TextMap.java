/*
 * Wraps the list of styled text runs read from the JSON key textMap; the list starts empty, so a
 * missing key never leaves it null.
 */
package com.bellador.app.ui.fragments.grouped_events;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

@Keep
public final class TextMap {
    @SerializedName("textMap")
    private ArrayList<TextWithAttributes> textMap = new ArrayList<>();

    public final ArrayList<TextWithAttributes> getTextMap() {
        return this.textMap;
    }

    /**
     * Stores the reference as given, so passing null makes getTextMap return null.
     */
    public final void setTextMap(ArrayList<TextWithAttributes> arrayList) {
        this.textMap = arrayList;
    }
}
