/*
 * Turns one feature-flag JSON object into a display string: the bare key when its value is missing
 * or empty, otherwise "key -> value".
 */
package com.instabug.library.featuresflags;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class HelperMethods {
    public static final HelperMethods INSTANCE = new HelperMethods();

    private HelperMethods() {}

    public static final  String formatFeaturesFlagList (@NonNull JSONObject ibgFeatureFlag) throws JSONException {
        // For {"key":"dark","value":"on"} this gives "dark -> on". A missing "key" makes get throw
        // JSONException.
        return ibgFeatureFlag.optString("value", null) == null || ibgFeatureFlag.optString("value", null).length() == 0
                ? String.valueOf(ibgFeatureFlag.get("key"))
                : ibgFeatureFlag.get("key") + " -> " + String.valueOf(ibgFeatureFlag.get("value"));
    }
}
