/*
 * Coroutine body that sends one request to the generate_204 path under ApiFactory.baseUrl(). It
 * passes the result, wrapped in a DispatchingCallback, to the listener it was built with. The
 * first run builds ApiFactory.fourthApi and later runs reuse it. The request is only enqueued, so
 * invokeSuspend returns before any reply arrives.
 */
package app.aldarel;

import com.google.gson.Gson;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.callback.DispatchingCallback;
import app.util2.AppHelpers;
import app.http.ApiConverterFactory;
import app.http.AppCookieStore;
import app.network.ApiService;
import app.network.ApiFactory;
import app.util.ListUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GoogleReachabilityCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectivityListener listener;

    public GoogleReachabilityCheck(ConnectivityListener listener, Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a copy carrying the same listener and the new continuation.
        return new GoogleReachabilityCheck(this.listener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the copy's body directly with Unit; it never suspends, so the result is always
        // Unit.
        GoogleReachabilityCheck check = (GoogleReachabilityCheck) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        check.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed($result);
        // Build the API client lazily on first use
        if (ApiFactory.fourthApi == null) {
            ay.f0_2 builder = new ay.f0_2();
            builder.b(c1.a_2.e0(new ay.h0_2[]{ay.h0_2.HTTP_2, ay.h0_2.HTTP_1_1}));
            builder.s = true;
            builder.r = true;
            long timeout = 60;
            TimeUnit seconds = TimeUnit.SECONDS;
            builder.u = cy.b_2.d(timeout, seconds);
            builder.w = cy.b_2.d(timeout, seconds);
            builder.v = cy.b_2.d(timeout, seconds);
            // The cookie store is a lazily created singleton, so cookies from this request land in
            // the same AppCookieStore.instance that any other reader of that field sees.
            AppCookieStore cookieStore = AppCookieStore.instance;
            if (cookieStore == null) {
                cookieStore = new AppCookieStore();
                AppCookieStore.instance = cookieStore;
            }
            // ACCEPT_ALL makes the CookieManager keep every cookie it receives, without the
            // default origin-server check.
            CookiePolicy cookiePolicy = CookiePolicy.ACCEPT_ALL;
            CookieManager cookieManager = new CookieManager(cookieStore, cookiePolicy);
            builder.h = new okhttp3.JavaNetCookieJar(cookieManager);
            ApiFactory.configureTls(builder);
            ay.g0_2 okHttpClient = new ay.g0_2(builder);
            retrofit2.Retrofit.Builder adapterBuilder = new retrofit2.Retrofit.Builder();
            adapterBuilder.baseUrl(ApiFactory.baseUrl());
            adapterBuilder.callFactory(okHttpClient);
            // Retrofit asks converter factories in the order they were added, so
            // ApiConverterFactory gets the first chance at each type and Gson handles what it
            // declines.
            adapterBuilder.addConverterFactory(new ApiConverterFactory());
            adapterBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
            retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory callAdapterFactory = retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create();
            adapterBuilder.addCallAdapterFactory(callAdapterFactory);
            Object apiInstance = adapterBuilder.build().create(ApiService.class);
            ApiFactory.fourthApi = (ApiService) apiInstance;
        }
        ApiService api = ApiFactory.fourthApi;
        // The path is appended without a separator, so baseUrl() must end with a slash for
        // generate_204 to form its own path segment.
        Call<String> call = api.fetchUrl(ApiFactory.baseUrl() + "generate_204");
        ConnectivityListener listener = this.listener;
        // enqueue returns at once; the outcome reaches the DispatchingCallback built from the
        // listener later, when the reply or the failure arrives.
        call.enqueue(new DispatchingCallback(listener, 21));
        return Unit.INSTANCE;
    }
}
