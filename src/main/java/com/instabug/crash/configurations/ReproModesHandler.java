/*
 * Applies the runtime repro-mode map to the crash feature's repro settings, reading only the entry
 * keyed by 6 and pushing it to the shared ReproConfigurationsProvider.
 */
package com.instabug.crash.configurations;

import com.instabug.crash.di.CrashServiceLocator;
import com.instabug.library.visualusersteps.ReproConfigurationsProvider;
import com.instabug.library.visualusersteps.ReproRuntimeConfigurationsHandler;

import java.util.Map;

public final class ReproModesHandler implements ReproRuntimeConfigurationsHandler {
    @Override
    public void handle(Map modesMap) {
        if (modesMap == null) {
            throw new NullPointerException("modesMap");
        }
        // A missing key leaves both settings as they were, and a value that is not an Integer
        // throws ClassCastException.
        Integer num = (Integer) modesMap.get(6);

        if (num != null) {
            int intValue = num.intValue();
            ReproConfigurationsProvider reproConfigurationsProvider = CrashServiceLocator.getReproConfigurationsProvider();

            // The value works as a level: 0 turns both off, 1 enables steps only, and 2 or more
            // enables steps and screenshots.
            reproConfigurationsProvider.setReproStepsEnabledSDK(intValue > 0);
            reproConfigurationsProvider.setReproScreenShotsEnabledSDK(intValue > 1);
        }
    }
}
