package uy;

/** retrofit2.Response under another name (see t0_2). */
public class ApiResponse<T> extends t0_2<T> {
    public ApiResponse(retrofit2.Response<T> response) {
        super(response);
    }
}
