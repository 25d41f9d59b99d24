package ay;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * okhttp's ResponseBody under its minified name: wraps a body (or, in a subclass, is one). e = contentType,
 * a = contentLength, f = source, k() reads it as a string.
 */
public class t0_2 extends ResponseBody {
    public final ResponseBody body;

    public t0_2() {
        this(null);
    }

    public t0_2(ResponseBody body) {
        this.body = body;
    }

    public c0_2 e() {
        MediaType type = body.contentType();
        return type == null ? null : new c0_2(type);
    }

    public long a() {
        return body.contentLength();
    }

    public ly.g_2 f() {
        return new ly.g_2(body.source());
    }

    @Override
    public MediaType contentType() {
        c0_2 type = e();
        return type == null ? null : type.type;
    }

    @Override
    public long contentLength() {
        return a();
    }

    @Override
    public BufferedSource source() {
        return f().source;
    }

    public String k() throws IOException {
        return string();
    }
}
