/*
 * Applies the server's diagnostics callback flag to the configuration provider. A missing or false
 * flag also clears the manager, while true only enables the callback.
 */
package com.instabug.library.networkDiagnostics.configuration;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;

import org.json.JSONObject;

public final class NetworkDiagnosticsConfigurator implements NetworkDiagnosticsConfigurationHandler {

    @Override
    public void handleResponse(JSONObject response) {
        boolean optBoolean = response.optBoolean("network_diagnostics_callback", false);
        CoreServiceLocator.getNetworkDiagnosticsConfigurationProvider().setCallbackEnabled(optBoolean);
        if (!optBoolean)
            CoreServiceLocator.getNetworkDiagnosticsManager().clear();
    }
}
