/*
 * Converts feature flags between model objects, JSON and database rows. It can turn one flag into
 * a key/value object. It can turn an array of flag objects into display strings or into a single
 * key-to-value map. It can also turn cursor rows into flag arrays keyed by session serial.
 */
package com.instabug.library.featuresflags.mappers;

import androidx.annotation.NonNull;

import com.instabug.library.featuresflags.model.IBGFeatureFlag;
import com.instabug.library.internal.storage.cache.dbv2.IBGCursor;
import com.instabug.library.util.extenstions.CursorExtKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IBGFeaturesFlagsMappersKt {
    @NonNull
    @SneakyThrows
    public static final JSONObject asJsonObject(@NonNull IBGFeatureFlag ibgFeatureFlag) {
        final String key = "key";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(key, ibgFeatureFlag.getKey());
        // A null value removes the name under JSONObject.put, so the result then holds only "key".
        jsonObject.put("value", ibgFeatureFlag.getValue());
        return jsonObject;
    }

    @NonNull
    public static final List<String> featuresFlagsAsExperiments(@NonNull JSONArray ffArray) {
        ArrayList<String> features = new ArrayList<String>();
        int length = ffArray .length();
        int i = 0;

        while (i < length) {
            // An element that isn't a JSON object yields null here, and the next line then fails
            // with NullPointerException.
            JSONObject featureFlagObject = ffArray.optJSONObject(i);
            final String key = featureFlagObject.optString("key");
            // optString returns "" for a missing name. So {"key":"a","value":"b"} gives "a -> b",
            // while {"key":"a"} or an empty value gives just "a".
            String experimentString = key + (featureFlagObject.optString("value").length() == 0 ? "" : " -> " + featureFlagObject.optString("value"));
            features.add(experimentString);
            ++i;
        }


        return features;
    }
    @NonNull
    @SneakyThrows
    public static final JSONObject featuresFlagsAsJson(@NonNull JSONArray ffArray) {

        JSONObject featuresJsonObject;

            featuresJsonObject = new JSONObject();
            int length = ffArray .length();
            int i = 0;

            while (i < length) {
                JSONObject featureFlagObject = ffArray.optJSONObject(i);
                final String key = featureFlagObject.optString("key");
                final String value = featureFlagObject.optString("value");
                // A repeated key overwrites the earlier entry, so the last flag with that key
                // wins. A missing key or value is stored as "".
                featuresJsonObject.put(key, value);
                ++i;
            }


        return featuresJsonObject;
    }
    @NonNull
    public static final Map<Long, JSONArray> toSessionsFeaturesFlags(@NonNull IBGCursor cursor) throws JSONException {
        HashMap<Long, JSONArray> sessionFeatureFlagsMap = new HashMap<>();
        // Each row's serial becomes a map key. A later row with the same serial replaces the
        // earlier array, and text that isn't a JSON array throws JSONException.
        while (cursor.moveToNext()) {
            final long serial = CursorExtKt.getLong(cursor, "session_serial");
            final String featuresFlagsJsonStr = CursorExtKt.getString(cursor, "features_flags_array");
            JSONArray featuresFlagsJsonArray = new JSONArray(featuresFlagsJsonStr);
            sessionFeatureFlagsMap.put(serial, featuresFlagsJsonArray);

        }
        // The cursor is closed after the last row, so the caller must not read from it again.
        cursor.close();
        return sessionFeatureFlagsMap;
    }

}
