/*
 * Wraps a retrofit call so that the outcomes of enqueue are posted to executor b instead of
 * running on the thread that finished the request. Every other method forwards to the wrapped call
 * in status.
 */
package uy;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A call whose callbacks run on an executor (b); status is the call it hands on to. */
public final class p_2<T> implements h_2<T> {
    public final Executor b;
    public final Call<T> status;

    public p_2(Executor executor, Call<T> delegate) {
        this.b = executor;
        this.status = delegate;
    }

    @Override
    public Response<T> execute() throws IOException {
        return status.execute();
    }

    @Override
    public void enqueue(Callback<T> callback) {
        // The inner callback only hops to the executor. The caller's callback is handed p_2.this
        // rather than the wrapped call, so a cancel or clone it makes keeps the executor.
        status.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                b.execute(() -> callback.onResponse(p_2.this, response));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                b.execute(() -> callback.onFailure(p_2.this, t));
            }
        });
    }

    @Override
    public boolean isExecuted() {
        return status.isExecuted();
    }

    @Override
    public void cancel() {
        status.cancel();
    }

    @Override
    public boolean isCanceled() {
        return status.isCanceled();
    }

    @Override
    public p_2<T> clone() {
        // The clone shares executor b and wraps a fresh clone of the wrapped call.
        return new p_2<>(b, status.clone());
    }

    @Override
    public Request request() {
        return status.request();
    }

    @Override
    public Timeout timeout() {
        return status.timeout();
    }
}
