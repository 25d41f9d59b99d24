// Stand-in for the Instabug SDK's file-store folder (com.instabug.library:instabug-core), which no registry here
// serves: a folder on disk, made when first needed.
package com.instabug.library.internal.filestore;

import java.io.File;

public class Directory extends File {
    public Directory(File parent, String name) {
        super(parent, name);
    }

    public Directory(String path) {
        super(path);
    }

    /** Makes the folder (and its parents) when missing; true when it exists afterwards. */
    public boolean ensureExists() {
        return isDirectory() || mkdirs();
    }
}
