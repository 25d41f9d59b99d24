package androidx.appcompat.widget;

import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

/** okhttp's ConnectionSpec.Builder under the minified name the app gives it: b = cipherSuites, e/f = tlsVersions. */
public final class u3_2 {
    public final ConnectionSpec.Builder builder;

    public u3_2(ay.l_2 spec) {
        this.builder = new ConnectionSpec.Builder(spec.spec);
    }

    public u3_2 b(String... cipherSuites) {
        builder.cipherSuites(cipherSuites);
        return this;
    }

    public u3_2 e(TlsVersion... tlsVersions) {
        builder.tlsVersions(tlsVersions);
        return this;
    }

    public u3_2 f(String... tlsVersions) {
        builder.tlsVersions(tlsVersions);
        return this;
    }
}
