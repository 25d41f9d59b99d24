package ay;

import java.util.Map;

import okhttp3.Request;

/** okhttp3.Request under its minified name: a = url, b = method, c = headers, d = body, e = tags; a() = newBuilder. */
public final class l0_2 {
    public final Request request;
    public final y_2 a;
    public final String b;
    public final w_2 c;
    public final o0_2 d;
    public final Map<Class<?>, Object> e;

    public l0_2(Request request) {
        this.request = request;
        this.a = new y_2(request.url());
        this.b = request.method();
        this.c = new w_2(request.headers());
        this.d = request.body() == null ? null : new o0_2(request.body());
        // okhttp's own tag map (an internal member of Request, public to Java).
        this.e = request.getTags$okhttp();
    }

    public cg.g_2 a() {
        return new cg.g_2(this);
    }
}
