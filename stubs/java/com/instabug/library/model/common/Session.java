// Stand-in for the Instabug SDK's session contract (com.instabug.library:instabug-core), which no registry here serves.
package com.instabug.library.model.common;

public interface Session {
    String getId();

    long getStartTimestampMicros();

    long getStartNanoTime();
}
