// Stand-in for the file rules of Instabug's background-ANR cache (com.instabug.library:instabug-crash), which no
// registry here serves, under their shrunk names. The stand-in SDK writes no background-ANR files, so no file is
// one of them: every rule rejects.
package com.instabug.bganr;

import java.io.File;

public final class a_2 {
    private a_2() {
    }

    public static final class a_3 {
        private a_3() {
        }

        public static boolean i(File file) {
            return false;
        }

        public static boolean j(File file) {
            return false;
        }

        public static boolean k(File file) {
            return false;
        }
    }
}
