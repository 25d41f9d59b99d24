// Stand-in for the Instabug SDK's session-data host contract (com.instabug.library:instabug-core), which no registry
// here serves: hands out a feature's session-data controller.
package com.instabug.library.sessionV3.providers;

public interface FeatureSessionDataControllerHost {
    FeatureSessionDataController getSessionDataController();
}
