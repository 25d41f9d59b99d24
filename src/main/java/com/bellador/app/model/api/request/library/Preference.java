/*
 * Holds one key/value setting with a forced entry time in milliseconds, serialized by Gson under
 * the capitalized names; it is sent nested inside MultiActionPreference.
 */
package com.bellador.app.model.api.request.library;

import com.google.gson.annotations.SerializedName;

public class Preference {

    @SerializedName("Key")
    String Key;

    @SerializedName("Value")
    String Value;

    @SerializedName("ForcedEntryTimeMillis")
    long ForcedEntryTimeMillis;

    public Preference(String key, String value, long forcedEntryTimeMillis) {
        Key = key;
        Value = value;
        ForcedEntryTimeMillis = forcedEntryTimeMillis;
    }
}
