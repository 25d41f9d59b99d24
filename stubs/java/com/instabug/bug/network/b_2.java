// Stand-in for Instabug's bug-upload job helper under its minified name (the SDK is not served):
// d(error) reports a failed upload; the stand-in sends nothing, so it records nothing.
package com.instabug.bug.network;

public final class b_2 {
    private b_2() {
    }

    public static void d(Exception error) {
    }
}
