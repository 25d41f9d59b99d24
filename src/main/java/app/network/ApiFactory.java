/*
 * Builds Retrofit clients for the backend and caches two of them in static fields. createApi
 * assembles an HTTP client with two certificate pins for the base URL's host, HTTP/2 and HTTP/1.1,
 * 60-second durations, header and error interceptors, and a cookie jar over one shared cookie
 * store. When DEBUG is set it adds logging, and below API 22 it restricts TLS. The static getters
 * and their aliases either return a lazily cached client or, with create(context, debug), build a
 * fresh one on every call.
 */
package app.network;

import android.content.Context;
import android.os.Build;

import app.http.ApiConverterFactory;
import app.http.AppCookieStore;

import com.google.gson.Gson;
import okhttp3.JavaNetCookieJar;
import ay.f0_2;
import ay.g0_2;
import okhttp3.CertificatePinner;
import ay.h0_2;
import okhttp3.HttpUrl;
import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory for the Retrofit API clients.
 *
 * <p>Every client it creates has certificate pinning configured.
 */
public final class ApiFactory {

    /**
     * Primary client, filled on the first getDefaultApi call and returned by getApi, getService,
     * forActivity and create(Context).
     */
    public static ApiService defaultApi;
    /**
     * Second cached client, returned by getSecondaryApi and getLongTimeOutApi.
     */
    public static ApiService secondaryApi;
    public static ApiService thirdApi;
    public static ApiService fourthApi;
    public static ApiService downloadService;
    /**
     * createApi is an instance method, so the static getters reach it through this singleton.
     */
    public static final ApiFactory INSTANCE = new ApiFactory();

    /**
     * Below API 22, limits TLS sockets to TLS 1.2 and sets the matching connection specs.
     * Failures are ignored and leave the builder as it was.
     */
    public static void configureTls(final f0_2 builder) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                final SSLContext sc = SSLContext.getInstance("TLSv1.2");
                // Null arguments make the context use the platform's default key managers, trust
                // managers and random source.
                sc.init(null, null, null);
                builder.c(new TlsSocketFactory(sc.getSocketFactory()));

                final ConnectionSpec.Builder cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
                cs.tlsVersions(TlsVersion.TLS_1_2);
                final ConnectionSpec tls12 = cs.build();

                // The TLS 1.2 spec goes first, ahead of COMPATIBLE_TLS and CLEARTEXT.
                final List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(tls12);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                // The cleartext spec keeps plain http base URLs usable, since OkHttp rejects http
                // URLs when no cleartext spec is listed.
                specs.add(ConnectionSpec.CLEARTEXT);
                builder.c = cy.b_2.m(specs);
            } catch (final Exception ignored) {}
        }
    }

    /**
     * Returns the primary API client, creating it on first call.
     */
    public static ApiService getDefaultApi(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the first call's context is used to build the client, and later contexts are
        // ignored once it is cached.
        if (defaultApi == null) {
            defaultApi = INSTANCE.createApi(context, true);
        }
        return defaultApi;
    }

    /**
     * Returns the secondary API client, creating it on first call.
     */
    public static ApiService getSecondaryApi(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (secondaryApi == null) {
            secondaryApi = INSTANCE.createApi(context, true);
        }
        return secondaryApi;
    }

    /**
     * Creates a new ApiService instance.
     */
    public ApiService createApi(final Context context, final boolean DEBUG) {
        HeadersInterceptor headersInterceptor = new HeadersInterceptor(context, 0);
        // Certificate pinning
        final List<CertificatePinner.Pin> pins = new ArrayList<>();
        // Both pins attach to the host parsed from baseUrl(). HttpUrl.get throws
        // IllegalArgumentException if that value is not a valid http or https URL, and a
        // connection to that host passes pinning when its chain matches either pin.
        for (final String p : new String[]{"sha256/BG8G21fFEWJdM2mvtn7YCDYgYmoKZIoY3AfrJ3K3GHw="}) {
            pins.add(new CertificatePinner.Pin(HttpUrl.get(baseUrl()).host(), p));
        }
        for (final String p : new String[]{"sha256/haTQoOFrN0hoMb5rx1ocTNQW1iljvUSfkTbPgEpkoLI="}) {
            pins.add(new CertificatePinner.Pin(HttpUrl.get(baseUrl()).host(), p));
        }
        // The LinkedHashSet drops duplicate pins and keeps their order.
        final CertificatePinner pinner = new CertificatePinner(new LinkedHashSet<>(pins), null);

        //-- configure protocols, pinning and timeouts
        f0_2 clientBuilder = new f0_2();
        clientBuilder.b(c1.a_2.e0(new h0_2[]{h0_2.HTTP_2, h0_2.HTTP_1_1}));
        clientBuilder.s = true;
        clientBuilder.r = true;
        clientBuilder.m = pinner;
        // All three durations are set to the same 60 seconds.
        clientBuilder.u = cy.b_2.d(60L, TimeUnit.SECONDS);
        clientBuilder.w = cy.b_2.d(60L, TimeUnit.SECONDS);
        clientBuilder.v = cy.b_2.d(60L, TimeUnit.SECONDS);
        clientBuilder.a(headersInterceptor);

        // One cookie store is shared by every client this factory builds, so each new
        // CookieManager still sees cookies that earlier clients saved.
        if (AppCookieStore.instance == null) {
            AppCookieStore.instance = new AppCookieStore();
        }
        // ACCEPT_ALL lets the manager store cookies from any host.
        CookieManager cookieManager = new CookieManager(AppCookieStore.instance, CookiePolicy.ACCEPT_ALL);
        clientBuilder.h = new JavaNetCookieJar(cookieManager);

        ErrorLoggingInterceptor errorLoggingInterceptor = new ErrorLoggingInterceptor();
        clientBuilder.e.add(errorLoggingInterceptor);

        // Debug clients add a text-body logger and a second HeadersInterceptor, built here from
        // this factory rather than from the context.
        if (DEBUG) {
            TextBodies loggingInterceptor = new TextBodies();
            loggingInterceptor.enabled = true;
            clientBuilder.a(loggingInterceptor);
            clientBuilder.a(new HeadersInterceptor(this, 1));
        }

        // This runs after pinning, cookies and interceptors are set, and on API 22 and above it
        // changes nothing.
        configureTls(clientBuilder);
        f0_2 okHttpClientBuilder = clientBuilder;

        Retrofit.Builder adapter = new Retrofit.Builder();
        adapter.baseUrl(baseUrl());
        adapter.callFactory(new g0_2(okHttpClientBuilder));
        // Retrofit asks converter factories in the order they are added, so ApiConverterFactory
        // gets each type first. Gson accepts any type and therefore has to stay last.
        adapter.addConverterFactory(new ApiConverterFactory());
        adapter.addConverterFactory(GsonConverterFactory.create(new Gson()));
        // Lets ApiService methods return RxJava 3 types.
        adapter.addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        return adapter.build().create(ApiService.class);
    }

    /**
     * The backend's base URL: system property bellador.api.baseUrl, by default the backend stand-in
     * (stubs/backend) on this machine.
     */
    public static String baseUrl() {
        // The property is read on each call, so changing it affects only clients built afterwards,
        // while cached ones keep the old URL. Retrofit needs the value to end with a slash, as the
        // default does.
        return System.getProperty("bellador.api.baseUrl", "http://127.0.0.1:8080/");
    }

    public static ApiService getApi(final Context context) {
        return getDefaultApi(context);
    }

    public static ApiService getService(final Context context) {
        return getDefaultApi(context);
    }

    public static ApiService forActivity(final Context context) {
        return getDefaultApi(context);
    }

    public static ApiService create(final Context context) {
        return getDefaultApi(context);
    }

    /**
     * This bypasses both caches, so each call builds and returns a separate client with its own
     * interceptors.
     */
    public static ApiService create(final Context context, final boolean debug) {
        return INSTANCE.createApi(context, debug);
    }

    /**
     * Despite the name, this returns the cached secondary client, which createApi builds with the
     * same 60-second settings as the default one.
     */
    public static ApiService getLongTimeOutApi(final Context context) {
        return getSecondaryApi(context);
    }

}
