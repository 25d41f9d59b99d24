package http;

/** retrofit2.Response under another name (see uy.t0_2). */
public class ApiResponse2<T> extends uy.t0_2<T> {
    public ApiResponse2(retrofit2.Response<T> response) {
        super(response);
    }
}
