package ay;

import okhttp3.Protocol;

/** okhttp3.Protocol under its minified name; protocol() gives the real one. */
public enum h0_2 {
    HTTP_1_0, HTTP_1_1, SPDY_3, HTTP_2, H2_PRIOR_KNOWLEDGE, QUIC;

    public Protocol protocol() {
        return Protocol.valueOf(name());
    }
}
