package instrument;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import sdk.AppContextProvider;

/** One instrument log: its type, time in seconds, the features it names, saved as JSON under cache/instrument. */
public class CrashLog {
    public LogType type = LogType.Unknown;
    public Long timestamp;
    public org.json.JSONArray featureNames;
    public String filename;
    public String appVersion;
    public String reason;
    public String callstack;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (featureNames != null) {
                json.put("feature_names", featureNames);
            }
            if (timestamp != null) {
                json.put("timestamp", timestamp);
            }
            json.put("app_version", appVersion);
            json.put("reason", reason);
            json.put("callstack", callstack);
        } catch (JSONException ignored) {
            return null;
        }
        return json;
    }

    /** Writes the log to cache/instrument/filename; does nothing without a name or a context. */
    public void save() {
        Context context = AppContextProvider.getApplicationContext();
        JSONObject json = toJson();
        if (filename == null || context == null || json == null) {
            return;
        }
        File dir = new File(context.getCacheDir(), "instrument");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, filename))) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // the report is best effort
        }
    }
}
