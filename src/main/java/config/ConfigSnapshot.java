package config;

import org.json.JSONObject;

/** A fetched config: its values and its personalization metadata. */
public class ConfigSnapshot {
    public final JSONObject configValues;
    public final JSONObject personalizationMetadata;

    public ConfigSnapshot(JSONObject configValues, JSONObject personalizationMetadata) {
        this.configValues = configValues;
        this.personalizationMetadata = personalizationMetadata;
    }
}
