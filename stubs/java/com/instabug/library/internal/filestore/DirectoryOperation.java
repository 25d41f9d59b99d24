// Stand-in for an operation of the Instabug SDK's file store (com.instabug.library:instabug-core), which no registry
// here serves: makes sure a folder exists.
package com.instabug.library.internal.filestore;

public class DirectoryOperation {
    public void invoke(Directory directory) {
        directory.ensureExists();
    }
}
