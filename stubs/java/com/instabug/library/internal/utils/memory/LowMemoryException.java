// Stand-in for the Instabug SDK's low-memory failure (com.instabug.library:instabug-core), which no registry here
// serves: work refused because the device is low on memory.
package com.instabug.library.internal.utils.memory;

public class LowMemoryException extends Exception {
    public LowMemoryException(String message) {
        super(message);
    }
}
