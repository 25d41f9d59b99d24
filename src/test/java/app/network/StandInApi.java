package app.network;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

/**
 * The app's own ApiService client (ApiFactory.createApi: its base-URL setting, converters, cookies and interceptors,
 * the error interceptor and the network log included) for tests against the backend stand-in, with only the native
 * signing step left out: ApiFactory's headers interceptor (HeadersInterceptor kind 0) signs every request with the
 * native secrets library, which cannot load here (a gate that stays in force), so in its place this client passes the
 * session token the way that interceptor does, in the ASPXAUTH header (none while the supplier gives null). As the
 * app's client on a device, it delivers its answers on the main thread.
 */
public final class StandInApi {
    /** The dispatchers of the clients made here, whose calls a test's session lets end before the stand-in stops. */
    private static final List<Dispatcher> DISPATCHERS = new CopyOnWriteArrayList<>();

    private StandInApi() {}

    /** Whether a call of these clients is queued or running (its answer still to reach the main thread). */
    static boolean callsRun() {
        return DISPATCHERS.stream().anyMatch(d -> d.runningCallsCount() + d.queuedCallsCount() > 0);
    }

    public static ApiService create(Supplier<String> token) {
        Retrofit app = retrofitOf(ApiFactory.INSTANCE.createApi(RuntimeEnvironment.getApplication(), true));
        Interceptor session = chain -> chain.proceed(token.get() == null ? chain.request()
                : chain.request().newBuilder().header("ASPXAUTH", token.get()).build());
        OkHttpClient.Builder client = ((OkHttpClient) app.callFactory()).newBuilder();
        client.interceptors().replaceAll(i -> i instanceof HeadersInterceptor && ((HeadersInterceptor) i).kind == 0 ? session : i);
        OkHttpClient built = client.build();
        DISPATCHERS.add(built.dispatcher());
        return app.newBuilder()
                .client(built)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }

    /** The Retrofit instance behind a service that Retrofit.create made (its invocation handler's outer instance). */
    private static Retrofit retrofitOf(ApiService service) {
        try {
            Object handler = Proxy.getInvocationHandler(service);
            Field outer = handler.getClass().getDeclaredField("this$0");
            outer.setAccessible(true);
            return (Retrofit) outer.get(handler);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
