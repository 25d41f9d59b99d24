package ay;

import okhttp3.Headers;
import okhttp3.Response;

/** okhttp's raw Response under its minified name, as the app reads it: d/code, message, g (headers), e()/isSuccessful(). */
public final class q0_2 {
    public final Response response;
    public final int d;
    public final int code;
    public final String message;
    public final Headers g;

    public q0_2(Response response) {
        this.response = response;
        this.d = response.code();
        this.code = d;
        this.message = response.message();
        this.g = response.headers();
    }

    public boolean e() {
        return response.isSuccessful();
    }

    public boolean isSuccessful() {
        return e();
    }
}
