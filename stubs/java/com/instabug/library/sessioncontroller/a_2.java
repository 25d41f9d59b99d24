// Stand-in for Instabug's session controller under its minified name (the SDK is not served):
// f() ends the SDK session; the stand-in keeps no session.
package com.instabug.library.sessioncontroller;

public final class a_2 {
    private a_2() {
    }

    public static void f() {
    }
}
