// Stand-in for the Instabug SDK's crash-diagnostics settings contract (com.instabug.library:instabug-crash), which no
// registry here serves: the members that DiagnosticsConfigStore implements.
package com.instabug.commons.diagnostics.configurations;

public interface DiagnosticsConfigProvider {
    void setAvailable(boolean available);

    boolean isDiagnosticsEnabled();
}
