// Stand-in for the Instabug SDK's crash-diagnostics service locator (com.instabug.library:instabug-crash, not served
// here). Only the called member: the one diagnostics settings store.
package com.instabug.commons.diagnostics.di;

import com.instabug.commons.diagnostics.configurations.DiagnosticsConfigProvider;
import com.instabug.commons.diagnostics.configurations.DiagnosticsConfigStore;

public final class DiagnosticsLocator {
    private static final DiagnosticsConfigProvider CONFIG_PROVIDER = new DiagnosticsConfigStore();

    private DiagnosticsLocator() {
    }

    public static DiagnosticsConfigProvider getConfigProvider() {
        return CONFIG_PROVIDER;
    }
}
