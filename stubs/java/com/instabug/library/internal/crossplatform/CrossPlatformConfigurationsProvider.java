// Stand-in for the Instabug SDK's cross-platform settings notifier (com.instabug.library:instabug-core), which no
// registry here serves: tells a cross-platform host that the SDK's settings changed.
package com.instabug.library.internal.crossplatform;

public interface CrossPlatformConfigurationsProvider {
    void notifyConfigChanged();
}
