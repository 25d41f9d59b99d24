// Stand-in for the file-name rules of Instabug's bug-reporting attachments (com.instabug.library:instabug-bug), which
// no registry here serves, under their shrunk names. The stand-in SDK writes no attachments: every rule rejects.
package com.instabug.bug.utils;

import java.io.File;

public final class c_2 {
    private c_2() {
    }

    public static boolean c(File dir, String name) {
        return false;
    }

    public static boolean d(File dir, String name) {
        return false;
    }
}
