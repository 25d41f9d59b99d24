package api;

/**
 * retrofit2.Callback under another name: the app's callbacks take the call and response as ApiCall/ApiResponse2,
 * under the names onResponse/onFailure or handleResponse/handleFailure (each implements one pair).
 */
public interface ApiCallback<T> extends retrofit2.Callback<T> {
    default void onResponse(ApiCall<T> call, ApiResponse2<T> response) {
        handleResponse(call, response);
    }

    default void onFailure(ApiCall<T> call, Throwable t) {
        handleFailure(call, t);
    }

    default void handleResponse(ApiCall<T> call, ApiResponse2<T> response) {
        onResponse(call, response);
    }

    default void handleFailure(ApiCall<T> call, Throwable t) {
        onFailure(call, t);
    }

    @Override
    default void onResponse(retrofit2.Call<T> call, retrofit2.Response<T> response) {
        onResponse(uy.h_2.of(call), new ApiResponse2<>(response));
    }

    @Override
    default void onFailure(retrofit2.Call<T> call, Throwable t) {
        onFailure((ApiCall<T>) uy.h_2.of(call), t);
    }
}
