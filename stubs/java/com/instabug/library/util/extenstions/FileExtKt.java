// Stand-in for the Instabug SDK's file extensions (com.instabug.library:instabug-core), which no registry here serves.
package com.instabug.library.util.extenstions;

import com.instabug.library.internal.filestore.Directory;

import java.io.File;

public final class FileExtKt {
    private FileExtKt() {
    }

    /** The same path as a Directory; null for a null file. */
    public static Directory toDirectory(File file) {
        return file == null ? null : new Directory(file.getPath());
    }
}
