// Stand-in for the Instabug SDK's ANR settings contract (com.instabug.library:instabug-crash), which no registry here
// serves: whether ANR reporting, and background ANR reporting, are on.
package com.instabug.anr.configuration;

public interface AnrConfigurations {
    boolean isAnrEnabled();

    boolean isBackgroundAnrEnabled();
}
