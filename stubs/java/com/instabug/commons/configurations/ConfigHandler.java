// Stand-in for the Instabug SDK's remote-configuration handler contract (com.instabug.library:instabug-crash), which
// no registry here serves: a handler reads its part of the SDK's configuration response, and resets it.
package com.instabug.commons.configurations;

public interface ConfigHandler {
    void parseResponse(String response);

    void onReset();
}
