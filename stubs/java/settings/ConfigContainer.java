// Stand-in for Firebase Remote Config's value container (com.google.firebase:firebase-config), which no
// registry here serves: a set of config values as JSON.
package settings;

import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject configsJson;

    private ConfigContainer(JSONObject configsJson) {
        this.configsJson = configsJson;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public JSONObject configsJson = new JSONObject();

        public ConfigContainer build() {
            return new ConfigContainer(configsJson);
        }
    }
}
