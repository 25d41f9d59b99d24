// Stand-in for the Instabug SDK's folder deleter (com.instabug.library:instabug-core), which no registry here serves:
// deletes a folder with everything in it.
package com.instabug.library.internal.filestore;

import java.io.File;

public class DirectoryDeleter {
    public boolean delete(File directory) {
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return directory.delete() || !directory.exists();
    }
}
