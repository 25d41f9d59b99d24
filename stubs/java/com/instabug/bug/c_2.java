// Stand-in for an Instabug bug-reporting helper under its minified name (the SDK is not served):
// b(error) hands an error to the SDK's log; the stand-in records nothing.
package com.instabug.bug;

public final class c_2 {
    private c_2() {
    }

    public static void b(Throwable error) {
    }
}
