// Stand-in for the Instabug SDK's lazy dependency provider (com.instabug.library:instabug-core), which no registry
// here serves: hands out an instance when asked, or null when it has none.
package com.instabug.library.internal.servicelocator;

public interface Provider<T> {
    T invoked();
}
