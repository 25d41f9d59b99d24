// Stand-in for the Instabug SDK's manual user-steps switch contract (com.instabug.library:instabug-core, not served
// here), under the name its caller gives it: whether manual user steps are on.
package com.instabug.library.visualusersteps.manual.configuration;

public interface EmulatorCheckJob {
    boolean isEnabled();

    void setEnabled(boolean enabled);
}
