// Stand-in for an operation of the Instabug SDK's file store (com.instabug.library:instabug-core), which no registry
// here serves: makes sure the current span's folder exists inside a span-keyed folder.
package com.instabug.library.internal.filestore;

public class SpanOperation {
    public void invoke(NamedDirectory directory) {
        Directory span = directory.getSessionDirectory();
        if (span != null) {
            span.ensureExists();
        }
    }
}
