// Stand-in for the Instabug SDK's network-interception settings contract (com.instabug.library:instabug-core), which
// no registry here serves: the W3C trace-id settings that NetworkInterceptionConfigurator sets and resets.
package com.instabug.library.networkinterception.config;

public interface IBGNetworkInterceptionConfigurationProvider {
    void setW3CNetworkExternalTraceIdFeatureAvailabilityPercentage(double percentage);

    void setAttachingGeneratedW3CExternalTraceIdFeatureAvailable(boolean available);

    void setAttachingCapturedW3CExternalTraceIdFeatureAvailable(boolean available);

    void reset();
}
