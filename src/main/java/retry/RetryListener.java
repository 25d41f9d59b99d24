package retry;

import android.view.View;

import retrofit2.Call;
import retrofit2.Callback;

/** The retry button of a failed list page: sends the same request again to the same callback. */
public final class RetryListener<T> implements View.OnClickListener {
    public final Call<T> call;
    public final Callback<T> callback;

    public RetryListener(Call<T> call, Callback<T> callback) {
        this.call = call;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        call.clone().enqueue(callback);
    }
}
