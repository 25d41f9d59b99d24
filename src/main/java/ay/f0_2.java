package ay;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

/**
 * okhttp3.OkHttpClient.Builder under its minified name, as the app fills it: a = addInterceptor, b = protocols,
 * c(factory) = sslSocketFactory; fields c = connection specs, e = the interceptors, h = cookie jar, m = certificate
 * pinner, r/s = follow (SSL) redirects, u/v/w = connect/read/write timeouts in ms. g0_2 builds the client from it.
 */
public final class f0_2 {
    public final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    public List<ConnectionSpec> c;
    public final List<Interceptor> e = builder.interceptors();
    public CookieJar h;
    public CertificatePinner m;
    public boolean r = true;
    public boolean s = true;
    public int u = 10_000;
    public int v = 10_000;
    public int w = 10_000;

    public f0_2 a(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        return this;
    }

    public f0_2 b(List<h0_2> protocols) {
        List<Protocol> list = new ArrayList<>();
        for (h0_2 protocol : protocols) {
            list.add(protocol.protocol());
        }
        builder.protocols(list);
        return this;
    }

    @SuppressWarnings("deprecation")
    public f0_2 c(SSLSocketFactory sslSocketFactory) {
        builder.sslSocketFactory(sslSocketFactory);
        return this;
    }

    /** The real builder with the fields applied. */
    public OkHttpClient.Builder toBuilder() {
        if (c != null) {
            builder.connectionSpecs(c);
        }
        if (h != null) {
            builder.cookieJar(h);
        }
        if (m != null) {
            builder.certificatePinner(m);
        }
        return builder.followRedirects(r).followSslRedirects(s)
                .connectTimeout(u, TimeUnit.MILLISECONDS)
                .readTimeout(v, TimeUnit.MILLISECONDS)
                .writeTimeout(w, TimeUnit.MILLISECONDS);
    }
}
