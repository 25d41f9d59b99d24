// Stand-in for Instabug's crashes cache folder (com.instabug.library:instabug-crash), which no registry here serves.
// The stand-in SDK caches no crashes, so its file rule (shrunk name a_2.d) rejects every file.
package com.instabug.commons.caching;

import java.io.File;

public class CrashesCacheDir {
    private volatile String path;

    /** Points the cache folder at path. */
    public static void handlePath(String path, CrashesCacheDir dir) {
        dir.path = path;
    }

    public String getPath() {
        return path;
    }

    public static final class a_2 {
        private a_2() {
        }

        public static boolean d(File file) {
            return false;
        }
    }
}
