package app.json;

import com.google.gson.Gson;

/**
 * Reads a post's parameter string into the model class that its kind names. INSTANCE and gson are the two names
 * the callers reach it by.
 */
public final class JsonHelper {
    public static final JsonHelper INSTANCE = new JsonHelper();
    public static final JsonHelper gson = INSTANCE;

    private final Gson parser = new Gson();

    public <T> T fromJson(Class<T> type, String json) {
        return parser.fromJson(json, type);
    }
}
