/*
 * Pairs a Preference with an int action code; Gson nests the preference's own Key, Value and time
 * fields under the Preference key.
 */
package com.bellador.app.model.api.request.library;

import com.google.gson.annotations.SerializedName;

public class MultiActionPreference {

    @SerializedName("Preference")
    Preference preference;

    @SerializedName("Action")
    int action;

    public MultiActionPreference(Preference preference, int action) {
        this.preference = preference;
        this.action = action;
    }
}
