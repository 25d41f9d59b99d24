// Stand-in for Instabug APM's remote-configuration handler contract (com.instabug.library:instabug-apm), which no
// registry here serves: a handler reads its part of the APM configuration, and resets it.
package com.instabug.apm.configuration;

import org.json.JSONObject;

public interface ConfigurationHandler {
    void parse(JSONObject configurationObject);

    void reset();
}
