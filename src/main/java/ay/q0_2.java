package ay;

import okhttp3.Response;

/**
 * okhttp's raw Response under its minified name, as the app reads it: b = request, c = protocol, d/code, message,
 * g = headers, h = body, l/m = sent/received times, e()/isSuccessful(), f() = newBuilder.
 */
public final class q0_2 {
    public final Response response;
    public final l0_2 b;
    public final h0_2 c;
    public final int d;
    public final int code;
    public final String message;
    public final w_2 g;
    public final t0_2 h;
    public final long l;
    public final long m;

    public q0_2(Response response) {
        this.response = response;
        this.b = new l0_2(response.request());
        this.c = h0_2.valueOf(response.protocol().name());
        this.d = response.code();
        this.code = d;
        this.message = response.message();
        this.g = new w_2(response.headers());
        this.h = response.body() == null ? null : new t0_2(response.body());
        this.l = response.sentRequestAtMillis();
        this.m = response.receivedResponseAtMillis();
    }

    public boolean e() {
        return response.isSuccessful();
    }

    public boolean isSuccessful() {
        return e();
    }

    public p0_2 f() {
        return new p0_2(this);
    }
}
