package ay;

import java.util.Comparator;

import okhttp3.CipherSuite;

/** okhttp3.CipherSuite under its minified name: b = ORDER_BY_NAME (okhttp's own comparator, internal to Kotlin, public to Java). */
public final class i_2 {
    public static final Comparator<String> b = CipherSuite.Companion.getORDER_BY_NAME$okhttp();
}
