package ay;

import java.io.IOException;

import okhttp3.RequestBody;

/** okhttp3.RequestBody under its minified name: c = writeTo. */
public final class o0_2 {
    public final RequestBody body;

    public o0_2(RequestBody body) {
        this.body = body;
    }

    public void c(ly.e_2 sink) throws IOException {
        body.writeTo(sink.buffer);
    }
}
