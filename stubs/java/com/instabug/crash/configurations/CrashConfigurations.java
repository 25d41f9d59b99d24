// Stand-in for the Instabug SDK's crash-reporting settings contract (com.instabug.library:instabug-crash), which no
// registry here serves: whether crash reporting is on, and whether the crash feature is enabled.
package com.instabug.crash.configurations;

public interface CrashConfigurations {
    boolean isCrashReportingEnabled();

    boolean isEnabled();
}
