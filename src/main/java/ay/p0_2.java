package ay;

import okhttp3.Response;

/** okhttp's Response.Builder under its minified name: a = request, b = protocol, c = code, d = message, g = body; a() builds. */
public final class p0_2 {
    public final Response.Builder builder;
    public l0_2 a;
    public h0_2 b;
    public int c = -1;
    public String d;
    public t0_2 g;

    public p0_2() {
        this.builder = new Response.Builder();
    }

    p0_2(q0_2 response) {
        this.builder = response.response.newBuilder();
        this.a = response.b;
        this.b = response.c;
        this.c = response.d;
        this.d = response.message;
        this.g = response.h;
    }

    public q0_2 a() {
        builder.request(a.request).protocol(b.protocol()).code(c).message(d).body(g);
        return new q0_2(builder.build());
    }
}
