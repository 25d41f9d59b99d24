// Stand-in for the Instabug SDK's repro-modes handler contract (com.instabug.library:instabug-core), which no
// registry here serves: a handler applies the repro modes the app set at run time, keyed by feature.
package com.instabug.library.visualusersteps;

import java.util.Map;

public interface ReproRuntimeConfigurationsHandler {
    void handle(Map modesMap);
}
