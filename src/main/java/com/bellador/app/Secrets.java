/*
 * Declares native methods that take and return strings, implemented in the "secrets" library that
 * the static block loads when the class is first initialized.
 */
package com.bellador.app;

public final class Secrets {
    static {
        System.loadLibrary("secrets");
    }

    public final native String getblock(String pt);

    public final native String getdb(String pt);

    public final native String getsig(String pt);

    public final native String getsigningKey(String pt);

    public final native String d(String src);
}
