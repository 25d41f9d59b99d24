package ay;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

/**
 * okhttp3.ConnectionSpec under its minified name: c/d = the cipher suite and TLS version names (null for the
 * socket's own); a(socket) = isCompatible.
 */
public final class l_2 {
    public final ConnectionSpec spec;
    public final String[] c;
    public final String[] d;

    public l_2(ConnectionSpec spec) {
        this.spec = spec;
        List<CipherSuite> suites = spec.cipherSuites();
        this.c = suites == null ? null : suites.stream().map(CipherSuite::javaName).toArray(String[]::new);
        List<TlsVersion> versions = spec.tlsVersions();
        this.d = versions == null ? null : versions.stream().map(TlsVersion::javaName).toArray(String[]::new);
    }

    public boolean a(SSLSocket socket) {
        return spec.isCompatible(socket);
    }

    @Override
    public String toString() {
        return spec.toString();
    }
}
