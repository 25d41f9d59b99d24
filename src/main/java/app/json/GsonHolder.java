/*
 * Holds one Gson built when the class loads; it serializes and deserializes only fields marked
 * with the Expose annotation and ignores all others.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.Excluder;

public final class GsonHolder {

    public static final GsonHolder instance = new GsonHolder();
    public static final Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gson = gsonBuilder.create();
    }
}
