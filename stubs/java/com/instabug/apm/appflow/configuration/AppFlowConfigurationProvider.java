// Stand-in for Instabug APM's app-flow settings contract (com.instabug.library:instabug-apm), which no registry here
// serves: how many app flows a session sends at most.
package com.instabug.apm.appflow.configuration;

public interface AppFlowConfigurationProvider {
    int getAppFlowsLimit();
}
