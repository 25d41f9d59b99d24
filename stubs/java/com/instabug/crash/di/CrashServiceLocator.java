// Stand-in for the Instabug SDK's crash service locator (com.instabug.library:instabug-crash), which no registry here
// serves. Only the called member: the crash feature's one repro-settings store.
package com.instabug.crash.di;

import com.instabug.library.visualusersteps.ReproConfigurationsProvider;

public final class CrashServiceLocator {
    private static final ReproConfigurationsProvider REPRO_CONFIGURATIONS_PROVIDER = new ReproConfigurationsProvider();

    private CrashServiceLocator() {
    }

    public static ReproConfigurationsProvider getReproConfigurationsProvider() {
        return REPRO_CONFIGURATIONS_PROVIDER;
    }
}
