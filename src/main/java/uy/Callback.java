package uy;

/** retrofit2.Callback under another name: the app's onResponse/onFailure take the call and response as uy.Call/uy.Response. */
public interface Callback<T> extends retrofit2.Callback<T> {
    void onResponse(Call<T> call, Response<T> response);

    void onFailure(Call<T> call, Throwable t);

    @Override
    default void onResponse(retrofit2.Call<T> call, retrofit2.Response<T> response) {
        onResponse(h_2.of(call), new Response<>(response));
    }

    @Override
    default void onFailure(retrofit2.Call<T> call, Throwable t) {
        onFailure((Call<T>) h_2.of(call), t);
    }
}
