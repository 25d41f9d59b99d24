// Stand-in for the Instabug SDK's span folder factory contract (com.instabug.library:instabug-core), which no registry
// here serves: a folder factory told which span is current.
package com.instabug.library.internal.filestore;

public interface SpanDirectoryFactory extends DirectoryFactory {
    void setCurrentSpanId(String spanId);
}
