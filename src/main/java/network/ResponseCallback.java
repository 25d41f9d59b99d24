package network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A retrofit callback whose answer the caller may leave unread: by itself it ignores the response
 * and the failure (fire-and-forget reports such as the reader's progress), and screens subclass it
 * to handle both.
 */
public class ResponseCallback<T> implements Callback<T> {
    public final int mode;

    public ResponseCallback() {
        this(0);
    }

    public ResponseCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
    }
}
