// Stand-in for the Instabug SDK's thread-limit contract (com.instabug.library:instabug-crash), which no registry here
// serves: the members that AppliedThreadLimits implements.
package com.instabug.commons.threading;

public interface ThreadLimitProvider {
    int getMinLimit();

    int getMaxLimit();

    int getDefaultLimit();
}
