// Stand-in for Firebase Crashlytics' settings cache file and its parser (not served): the JSON
// settings kept in one file, read back and turned into a SettingsModel.
package rp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsStore {
    private final File file;

    public SettingsStore(File file) {
        this.file = file;
    }

    /** The cached settings, or null when none are stored. */
    public JSONObject readJson() throws IOException, JSONException {
        if (file == null || !file.exists()) {
            return null;
        }
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** Settings from their JSON; "expires_at" is the expiry time in milliseconds (0 when absent). */
    public SettingsModel parse(JSONObject json) {
        return new SettingsModel(json.optLong("expires_at", 0L));
    }
}
