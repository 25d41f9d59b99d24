package uy;

/** retrofit2.Response under another name (see t0_2). */
public class Response<T> extends t0_2<T> {
    public Response(retrofit2.Response<T> response) {
        super(response);
    }
}
