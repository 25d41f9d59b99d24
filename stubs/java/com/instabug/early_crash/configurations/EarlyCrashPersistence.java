// Stand-in for the Instabug SDK's stored early-crash switch (com.instabug.library:instabug-crash), which no registry
// here serves: whether early-crash reporting was turned on, as last stored.
package com.instabug.early_crash.configurations;

public interface EarlyCrashPersistence {
    boolean isEnabled();

    void setEnabled(boolean enabled);
}
