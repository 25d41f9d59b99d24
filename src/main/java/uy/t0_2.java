package uy;

import retrofit2.Response;

/**
 * retrofit2.Response under its minified name, as the app reads it: a/raw/rawResponse/status = the raw okhttp response,
 * b/body = the decoded body, c = the error body. The app's other names of it extend this class.
 */
public class t0_2<T> {
    public final Response<T> response;
    public final ay.q0_2 a;
    public final ay.q0_2 raw;
    public final ay.q0_2 rawResponse;
    public final ay.q0_2 status;
    public final T b;
    public final T body;
    public final ay.t0_2 c;

    public t0_2(Response<T> response) {
        this.response = response;
        this.a = new ay.q0_2(response.raw());
        this.raw = a;
        this.rawResponse = a;
        this.status = a;
        this.b = response.body();
        this.body = b;
        this.c = response.errorBody() == null ? null : new ay.t0_2(response.errorBody());
    }

    /** Response.success(body, rawResponse). */
    public static <T> t0_2<T> a(T body, ay.q0_2 rawResponse) {
        return new t0_2<>(Response.success(body, rawResponse.response));
    }

    public T body() {
        return b;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public ay.t0_2 errorBody() {
        return c;
    }

    public okhttp3.Headers headers() {
        return response.headers();
    }
}
