package cg;

import ay.l0_2;
import ay.y_2;

import okhttp3.Request;

/** okhttp's Request.Builder under its minified name: b = url, d = headers; a() builds the request. */
public final class g_2 {
    public final Request.Builder builder;
    public y_2 b;
    public ri.e_2 d;

    public g_2(int unused) {
        this.builder = new Request.Builder();
        this.d = new ri.e_2(0);
    }

    public g_2(l0_2 request) {
        this.builder = request.request.newBuilder();
        this.b = request.a;
        this.d = request.c.e();
    }

    public l0_2 a() {
        if (b != null) {
            builder.url(b.url);
        }
        return new l0_2(builder.headers(d.c()).build());
    }
}
