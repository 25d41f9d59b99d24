package http;

/** retrofit2.Response under another name (see uy.t0_2). */
public class ApiResponse<T> extends uy.t0_2<T> {
    public ApiResponse(retrofit2.Response<T> response) {
        super(response);
    }
}
