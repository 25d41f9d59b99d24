package http;

/** retrofit2.Callback under another name: the app's onResponse/onFailure take the call and response as ApiCall/ApiResponse2. */
public interface ApiCallback<T> extends retrofit2.Callback<T> {
    void onResponse(ApiCall<T> call, ApiResponse2<T> response);

    void onFailure(ApiCall<T> call, Throwable t);

    @Override
    default void onResponse(retrofit2.Call<T> call, retrofit2.Response<T> response) {
        onResponse(uy.h_2.of(call), new ApiResponse2<>(response));
    }

    @Override
    default void onFailure(retrofit2.Call<T> call, Throwable t) {
        onFailure((ApiCall<T>) uy.h_2.of(call), t);
    }
}
