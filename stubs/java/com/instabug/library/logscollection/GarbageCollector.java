// Stand-in for the Instabug SDK's garbage-collector contract (com.instabug.library:instabug-core), which no registry
// here serves: one run of collection.
package com.instabug.library.logscollection;

public interface GarbageCollector {
    void invoke();
}
