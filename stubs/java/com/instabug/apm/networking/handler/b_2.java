// Stand-in for an Instabug APM networking helper under its minified name (the SDK is not served):
// b() gives the app token, which the stand-in does not have (null).
package com.instabug.apm.networking.handler;

public final class b_2 {
    private b_2() {
    }

    public static String b() {
        return null;
    }
}
