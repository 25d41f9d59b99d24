package uy;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** retrofit2.Call under its minified name. of(call) hands a retrofit call out under this name and the app's others (the ApiCall interfaces). */
public interface h_2<T> extends Call<T> {
    static <T> Wrapper<T> of(Call<T> call) {
        return call instanceof Wrapper ? (Wrapper<T>) call : new Wrapper<>(call);
    }

    /** Hands every call on to the retrofit call it wraps. */
    final class Wrapper<T> implements h_2<T>, uy.Call<T>, uy.ApiCall<T>,
            http.ApiCall<T>, api.ApiCall<T>, app.api.ApiCall<T>, app.http.ApiCall<T>, app.network.call.ApiCall<T> {
        public final Call<T> call;

        Wrapper(Call<T> call) {
            this.call = call;
        }

        @Override
        public Response<T> execute() throws IOException {
            return call.execute();
        }

        @Override
        public void enqueue(Callback<T> callback) {
            call.enqueue(callback);
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public Wrapper<T> clone() {
            return new Wrapper<>(call.clone());
        }

        @Override
        public Request request() {
            return call.request();
        }

        @Override
        public Timeout timeout() {
            return call.timeout();
        }
    }
}
