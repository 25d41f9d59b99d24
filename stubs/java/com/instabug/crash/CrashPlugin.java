// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: the crash feature; it keeps the repro configurations it is given.
package com.instabug.crash;

import com.instabug.library.ReproConfigurations;

public class CrashPlugin {
    private volatile ReproConfigurations reproConfigurations;

    public static void applyReproConfigurations(CrashPlugin plugin, ReproConfigurations configurations) {
        plugin.reproConfigurations = configurations;
    }

    public ReproConfigurations getReproConfigurations() {
        return reproConfigurations;
    }
}
