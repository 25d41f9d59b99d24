// Stand-in for Instabug APM's service locator under its minified name (the SDK is not served).
// The stand-in builds no APM services, so each getter gives null.
package com.instabug.apm.di;

public final class f_2 {
    private f_2() {
    }

    public static Object W0() {
        return null;
    }

    public static Object q() {
        return null;
    }

    public static Object g1() {
        return null;
    }
}
