package uy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** retrofit2.Callback under its minified name: j = onResponse, o = onFailure, given the call and response as h_2/t0_2. */
public interface k_2<T> extends Callback<T> {
    void j(h_2<T> call, t0_2<T> response);

    void o(h_2<T> call, Throwable t);

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        j(h_2.of(call), new t0_2<>(response));
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        o(h_2.of(call), t);
    }
}
