// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served here):
// the URL connections and streams it would time are handed back as they are, unmeasured.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /** The connection itself (no timing is recorded). */
    public static Object instrument(Object connection) {
        return connection;
    }

    /** The URL's stream, opened directly. */
    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
