package app.network;

import app.http.ApiConverterFactory;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's ApiService with ApiFactory's base-URL setting and converters, for tests against the backend stand-in.
 * ApiFactory's own clients sign every request with the native secrets library, which cannot load here (a gate that
 * stays in force), so this client starts behind that interceptor and passes the session token the way it does, in
 * the ASPXAUTH header (none while the supplier gives null). As the app's client on a device, it delivers its answers
 * on the main thread and adapts RxJava calls.
 */
public final class StandInApi {
    private StandInApi() {}

    public static ApiService create(Supplier<String> token) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(token.get() == null ? chain.request()
                        : chain.request().newBuilder().header("ASPXAUTH", token.get()).build()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(ApiFactory.baseUrl())
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(new ApiConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(xr.AliasNaming.gson()))
                .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
