// Stand-in for the Instabug SDK's disk helper (com.instabug.library:instabug-core), which no registry here serves.
// The name rules (shrunk a, d) match the stand-in SDK's own files, of which there are none, so they reject; b
// really deletes the file or folder at a path.
package com.instabug.library.internal.storage;

import java.io.File;

public final class DiskUtils {
    private DiskUtils() {
    }

    public static boolean a(File dir, String name) {
        return false;
    }

    public static boolean d(File dir, String name) {
        return false;
    }

    /** Deletes the file or folder (with its content) at path; a missing path is left alone. */
    public static void b(String path) {
        if (path != null) {
            delete(new File(path));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
