/*
 * One key/value row of a contest transaction, filled by Gson from the "key" and "value" JSON
 * names.
 */
package com.bellador.app.model.api.response.contest;


import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ContestTransactionDetails {
    @SerializedName("key")
    private String key = "";
    @SerializedName("value")
    private int value;

    public final String getKey() {
        return this.key;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setKey(String key) {
        // Only setter calls are null-checked; Gson writes the field directly by reflection, so a
        // deserialized key never passes through this check.
        Intrinsics.checkNotNullParameter(key, "<set-?>");
        this.key = key;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
