// Stand-in for the Instabug SDK's garbage-collector contract (com.instabug.library:instabug-core), which no registry
// here serves: removes stored data that no longer belongs to a live session.
package com.instabug.library.logscollection;

public interface DataGarbageCollector extends GarbageCollector {
}
