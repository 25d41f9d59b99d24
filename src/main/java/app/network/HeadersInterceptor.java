/*
 * Adds request headers or logs network traffic, with the behaviour chosen per instance by kind.
 * With kind 0 it gathers the user token, device and version details, URL-encoded UTM values,
 * timestamped signature headers including an HmacSHA256 over version, user agent, device id and
 * seconds, and the active campaign, then sends a rebuilt request. Any other kind sends the request
 * unchanged. When a build check passes, it appends path, method, query, body, response code, text
 * and duration to DebugListsFragment.networkLogs and posts an event. Both branches retry one
 * failed send except for POST and PATCH, and each Throwable is rethrown unwrapped through
 * sneakyThrow.
 */
package app.network;

import android.content.Context;
import android.util.Base64;

import ay.a0_2;
import ay.c0_2;
import ay.l0_2;
import ay.o0_2;
import ay.q0_2;
import ay.t0_2;
import ay.w_2;
import ay.y_2;
import ay.z_2;

import com.bellador.app.MainApplication;
import com.bellador.app.Secrets;
import com.bellador.app.model.api.response.ActiveCampaignResponse;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.instabug.library.util.InstabugSDKLogger;

import app.parcel.UtmParams;

import app.startup.AppInitializer;

import app.aldarel.CampaignHelper;

import app.account.UserSessionManager;

import app.util4.AppUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import lx.q_2;

import tw.m_2;

import debug.DebugListsFragment;
import debug.NetworkDebugRequest;
import debug.NetworkDebugResponse;
import debug.NetworkLogItem;

import theme.ThemeColors;

import ads.AdIds;

public final class HeadersInterceptor implements a0_2
{
    /**
     * Selects the branch in intercept: 0 decorates headers, and every other value logs the
     * exchange.
     */
    public final int kind;
    /**
     * Cast at use to Context or ApiFactory depending on kind; a mismatch throws
     * ClassCastException, which leaves intercept through sneakyThrow.
     */
    public final Object payload;

    /**
     * Payload must be a Context when kind is 0 and the ApiFactory for every other kind.
     */
    public HeadersInterceptor(Object payload, int kind)
    {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final q0_2 intercept(z_2 chain)
    {
        // The whole body sits in this try because URLEncoder, Mac and the chain throw checked
        // exceptions that the overriding intercept cannot declare; catching Throwable and passing
        // it to sneakyThrow lets them leave unchanged.
        try
        {
            switch (kind)
            {
                case 0:
                    Context context = (Context) payload;
                    m_2.i(context, "$context");
                    fy.f_2 realChain = (fy.f_2) chain;
                    // Loaded on every call rather than held by the interceptor.
                    AppUser user = UserSessionManager.instance.loadUser();
                    l0_2 request = realChain.f;
                    // headers starts from request.c.e() and collects every header added in this
                    // branch; nothing reaches the outgoing request until the rebuild below.
                    ri.e_2 headers = request.c.e();
                    // ASPXAUTH is added only for a user whose token is non-null and non-empty;
                    // otherwise the request goes out without it.
                    if (user != null)
                    {
                        String token = user.getToken();
                        if (token != null && token.length() != 0)
                        {
                            headers.a("ASPXAUTH", user.getToken());
                        }
                    }

                    // Each of the five UTM fields is URL-encoded as UTF-8 before use, so spaces
                    // and symbols are escaped in the header, e.g. "spring sale" becomes
                    // "spring+sale".
                    UtmParams utmParams = AppUtils.getUtmParams();
                    w_2.a("User-Agent");
                    w_2.b("Bellador-Android-app", "User-Agent");
                    headers.b("User-Agent", "Bellador-Android-app");
                    AppInitializer deviceIdProvider = MainApplication.deviceIdProvider;
                    // The device id is sent as the decimal text of deviceIdToLong(context); the
                    // same number appears in cf-ab-dt and in the signed message below.
                    String deviceId = String.valueOf(AppInitializer.deviceIdToLong(context));
                    w_2.a("X-Bellador-DeviceId");
                    w_2.b(deviceId, "X-Bellador-DeviceId");
                    headers.b("X-Bellador-DeviceId", deviceId);
                    String deviceName = MainApplication.pendingToken;
                    w_2.a("X-Bellador-DeviceName");
                    w_2.b(deviceName, "X-Bellador-DeviceName");
                    headers.b("X-Bellador-DeviceName", deviceName);
                    String versionName = ThemeColors.getVersionName(context);
                    w_2.a("X-Bellador-APP-Version");
                    w_2.b(versionName, "X-Bellador-APP-Version");
                    headers.b("X-Bellador-APP-Version", versionName);
                    String utmSource = URLEncoder.encode(utmParams.utmSource, "utf-8");
                    m_2.h(utmSource, "encode(utmSource, \"utf-8\")");
                    w_2.a("X-Bellador-UtmSource");
                    w_2.b(utmSource, "X-Bellador-UtmSource");
                    headers.b("X-Bellador-UtmSource", utmSource);
                    String utmMedium = URLEncoder.encode(utmParams.utmMedium, "utf-8");
                    m_2.h(utmMedium, "encode(utmMedium, \"utf-8\")");
                    w_2.a("X-Bellador-UtmMedium");
                    w_2.b(utmMedium, "X-Bellador-UtmMedium");
                    headers.b("X-Bellador-UtmMedium", utmMedium);
                    String utmCampaign = URLEncoder.encode(utmParams.utmCampaign, "utf-8");
                    m_2.h(utmCampaign, "encode(utmCampaign, \"utf-8\")");
                    w_2.a("X-Bellador-UtmCampaign");
                    w_2.b(utmCampaign, "X-Bellador-UtmCampaign");
                    headers.b("X-Bellador-UtmCampaign", utmCampaign);
                    String utmTerm = URLEncoder.encode(utmParams.utmTerm, "utf-8");
                    m_2.h(utmTerm, "encode(utmTerm, \"utf-8\")");
                    w_2.a("X-Bellador-UtmTerm");
                    w_2.b(utmTerm, "X-Bellador-UtmTerm");
                    headers.b("X-Bellador-UtmTerm", utmTerm);
                    String utmContent = URLEncoder.encode(utmParams.utmContent, "utf-8");
                    m_2.h(utmContent, "encode(utmContent, \"utf-8\")");
                    w_2.a("X-Bellador-UtmContent");
                    w_2.b(utmContent, "X-Bellador-UtmContent");
                    headers.b("X-Bellador-UtmContent", utmContent);
                    String buildNumber = String.valueOf(ThemeColors.getVersionCode(context));
                    w_2.a("X-Bellador-APP-BuildNumber");
                    w_2.b(buildNumber, "X-Bellador-APP-BuildNumber");
                    headers.b("X-Bellador-APP-BuildNumber", buildNumber);
                    String googleAdId = AdIds.googleAdId;
                    // Falls back so the header is still written when no Google ad id is known; the
                    // plain ad id below uses the same fallback.
                    if (googleAdId == null)
                    {
                        googleAdId = "";
                    }

                    w_2.a("X-Bellador-Device-GoogleAdId");
                    w_2.b(googleAdId, "X-Bellador-Device-GoogleAdId");
                    headers.b("X-Bellador-Device-GoogleAdId", googleAdId);
                    String adId = AdIds.adId;
                    headers.a("X-Bellador-Device-AdId", adId != null ? adId : "");
                    Secrets secrets = new Secrets();
                    Context appContext = MainApplication.appContext;
                    m_2.f(appContext);
                    // Two clock reads: CF-CT carries milliseconds, and timestampSeconds, from a
                    // separate read, gives the seconds used in cf-ab-dt and the signed message,
                    // e.g. 123456789 ms gives CF-CT "123456789" and seconds 123456.
                    long currentTimeMillis = System.currentTimeMillis();
                    long timestampSeconds = System.currentTimeMillis() / 1000;
                    headers.a("CF-CT", String.valueOf(currentTimeMillis));
                    headers.a("CF-TO", secrets.d(String.valueOf(currentTimeMillis)));
                    headers.a("CF-VC", String.valueOf(ThemeColors.getVersionCode(appContext)));
                    headers.a("CF-S", secrets.getsig(ThemeColors.getAppIdentifier(appContext)));
                    headers.a("CF-PN", appContext.getPackageName());
                    // cf-ab-dt has the form deviceId-seconds- with a trailing dash, e.g. device 42
                    // at 123456 s gives "42-123456-".
                    headers.a("cf-ab-dt", AppInitializer.deviceIdToLong(appContext) + "-" + timestampSeconds + "-");
                    // HMAC-SHA256 over version, user agent, device id and time, keyed by the app secrets
                    String signingKey = secrets.d(secrets.getsigningKey(ThemeColors.getAppIdentifier(appContext)));
                    String sig = secrets.getsig(ThemeColors.getAppIdentifier(appContext));
                    String packageName = appContext.getPackageName();
                    m_2.h(packageName, "context.packageName");
                    // The key is three parts joined by underscores: signingKey, sig and the result
                    // of q_2.z0 on the package name, e.g. "k", "s" and "p" give "k_s_p".
                    String hmacKey = signingKey + "_" + sig + "_" + q_2.z0(packageName, ".huawei", "");
                    // The message has no separator between version name and user agent, e.g.
                    // version "1.0", device 42 and 123456 s give
                    // "1.0Bellador-Android-app42-123456"; it reuses timestampSeconds, so it
                    // carries the same seconds as cf-ab-dt.
                    String hmacMessage = ThemeColors.getVersionName(appContext) + "Bellador-Android-app" + AppInitializer.deviceIdToLong(appContext) + "-" + timestampSeconds;
                    m_2.i(hmacKey, "key");
                    m_2.i(hmacMessage, "message");
                    // Mac.getInstance can throw NoSuchAlgorithmException and init can throw
                    // InvalidKeyException; both surface through sneakyThrow.
                    Mac instance = Mac.getInstance("HmacSHA256");
                    m_2.h(instance, "getInstance(algorithm)");
                    Charset charset = lx.a_2.a;
                    byte[] bytes = hmacKey.getBytes(charset);
                    m_2.h(bytes, "this as java.lang.String).getBytes(charset)");
                    instance.init(new SecretKeySpec(bytes, "HmacSHA256"));
                    byte[] messageBytes = hmacMessage.getBytes(charset);
                    m_2.h(messageBytes, "this as java.lang.String).getBytes(charset)");
                    // The MAC bytes are Base64-encoded with flags 18 and then URL-encoded, so any
                    // +, / or = characters reach cf-ab-hmh as %2B, %2F and %3D.
                    String signature = URLEncoder.encode(Base64.encodeToString(instance.doFinal(messageBytes), 18), "utf-8");
                    m_2.h(signature, "encode(base64, \"utf-8\")");
                    headers.a("cf-ab-hmh", signature);
                    // An override campaign wins over the default; the same fallback is repeated
                    // before every read below rather than resolved once.
                    ActiveCampaignResponse campaign = CampaignHelper.overrideCampaign;
                    if (campaign == null)
                    {
                        campaign = CampaignHelper.defaultCampaign;
                    }

                    // Campaign headers need an active campaign with a non-empty key whose type is
                    // not matched by m_2.c against "Nomination"; the discount header also needs a
                    // non-null discount code.
                    if (campaign != null && campaign.isActive())
                    {
                        ActiveCampaignResponse keyCampaign = CampaignHelper.overrideCampaign;
                        if (keyCampaign == null)
                        {
                            keyCampaign = CampaignHelper.defaultCampaign;
                        }

                        String key = keyCampaign != null ? keyCampaign.getKey() : null;
                        if (key != null && key.length() != 0)
                        {
                            ActiveCampaignResponse typeCampaign = CampaignHelper.overrideCampaign;
                            if (typeCampaign == null)
                            {
                                typeCampaign = CampaignHelper.defaultCampaign;
                            }

                            if (!m_2.c(typeCampaign != null ? typeCampaign.getType() : null, "Nomination"))
                            {
                                ActiveCampaignResponse keyHeaderCampaign = CampaignHelper.overrideCampaign;
                                if (keyHeaderCampaign == null)
                                {
                                    keyHeaderCampaign = CampaignHelper.defaultCampaign;
                                }

                                m_2.f(keyHeaderCampaign);
                                headers.a("X-Bellador-ActiveCampaign", keyHeaderCampaign.getKey());
                                ActiveCampaignResponse nameHeaderCampaign = CampaignHelper.overrideCampaign;
                                if (nameHeaderCampaign == null)
                                {
                                    nameHeaderCampaign = CampaignHelper.defaultCampaign;
                                }

                                m_2.f(nameHeaderCampaign);
                                headers.a("X-Bellador-ActiveCampaignName", nameHeaderCampaign.getName());
                                ActiveCampaignResponse discountCampaign = CampaignHelper.overrideCampaign;
                                if (discountCampaign == null)
                                {
                                    discountCampaign = CampaignHelper.defaultCampaign;
                                }

                                if (discountCampaign != null)
                                {
                                    String discountCode = discountCampaign.getDiscountCode();
                                    if (discountCode != null)
                                    {
                                        headers.a("X-Bellador-ActiveDiscountCode", discountCode);
                                    }
                                }
                            }
                        }
                    }

                    // The list in headers.a is copied into a new ri.e_2 and installed on the
                    // request builder, so the rebuilt request carries every header added above.
                    cg.g_2 requestBuilder = request.a();
                    ArrayList namesAndValues = headers.a;
                    String[] headerArray = (String[]) namesAndValues.toArray(new String[namesAndValues.size()]);
                    ri.e_2 newHeaders = new ri.e_2(1);
                    Collections.addAll(newHeaders.a, headerArray);
                    requestBuilder.d = newHeaders;
                    l0_2 newRequest = requestBuilder.a();
                    // A failed call is tried once more with the same request; if the second
                    // attempt throws, the exception leaves the interceptor. A POST or PATCH, which
                    // the server may already have applied, rethrows the first exception.
                    try
                    {
                        // newRequest, not request, is sent, so a retry resends the same decorated
                        // headers with unchanged signature and timestamps.
                        return realChain.a(newRequest);
                    }
                    catch (Exception e)
                    {
                        // Only these two method names skip the retry; GET, PUT, DELETE and all
                        // others are sent a second time. The match is case-sensitive.
                        if ("POST".equals(newRequest.b) || "PATCH".equals(newRequest.b))
                        {
                            throw e;
                        }
                        return realChain.a(newRequest);
                    }
                default:
                    // Records request and response for the in-app network log
                    m_2.i((ApiFactory) payload, "this$0");
                    fy.f_2 debugChain = (fy.f_2) chain;
                    l0_2 originalRequest = debugChain.f;
                    // Kept as the logged body when writing the body throws IOException.
                    String requestBody = "failed to parse body or has no body";
                    try
                    {
                        // The body is written from requestCopy into a local buffer while
                        // originalRequest is what gets sent; with no body the buffer is left
                        // unwritten before u() is read.
                        l0_2 requestCopy = originalRequest.a().a();
                        ly.e_2 buffer = new ly.e_2();
                        o0_2 body = requestCopy.d;
                        if (body != null)
                        {
                            body.c(buffer);
                        }

                        requestBody = buffer.u();
                    }
                    catch (IOException ignored)
                    {
                    }

                    String requestPath = originalRequest.a.d().toString();
                    String method = originalRequest.b;
                    m_2.h(method, "request.method()");
                    long requestTime = System.currentTimeMillis();
                    // With no query parts the parameters are logged as null; otherwise y_2.i
                    // writes them into sb.
                    List queryParts = originalRequest.a.g;
                    String query;
                    if (queryParts == null)
                    {
                        query = null;
                    }
                    else
                    {
                        StringBuilder sb = new StringBuilder();
                        y_2.i(sb, queryParts);
                        query = sb.toString();
                    }

                    m_2.i(requestPath, "requestPath");
                    // The request half of the entry is built before sending; it is discarded if
                    // both attempts fail or an early return below is taken.
                    NetworkDebugRequest log = new NetworkDebugRequest();
                    log.requestPath = requestPath;
                    log.requestType = method;
                    log.requestInitiationTime = requestTime;
                    log.requestParameters = query;
                    log.requestBody = requestBody;
                    q0_2 response;
                    // As in the headers branch, one failure is retried once and a second failure
                    // propagates; a POST or PATCH rethrows the first failure.
                    try
                    {
                        response = debugChain.a(originalRequest);
                    }
                    catch (Exception e)
                    {
                        if ("POST".equals(originalRequest.b) || "PATCH".equals(originalRequest.b))
                        {
                            throw e;
                        }
                        // The retry resends originalRequest; requestInitiationTime still holds the
                        // time taken before the first attempt.
                        response = debugChain.a(originalRequest);
                    }

                    String responseText;
                    // responseText becomes the decoded body only when a body exists, the response
                    // promises one, Content-Encoding is absent or matches "identity" under q_2.h0,
                    // and the bytes pass isPlaintext; every other case stores an empty string.
                    t0_2 responseBody = response.h;
                    if (responseBody != null)
                    {
                        long contentLength = responseBody.a();
                        if (okhttp3.internal.http.HttpHeaders.promisesBody(response.response))
                        {
                            w_2 responseHeaders = response.g;
                            m_2.h(responseHeaders, "response.headers()");
                            String contentEncoding = responseHeaders.c("Content-Encoding");
                            if (contentEncoding == null || q_2.h0(contentEncoding, "identity", true))
                            {
                                ly.g_2 source = responseBody.f();
                                m_2.h(source, "responseBody.source()");
                                source.H(2147483647L);
                                ly.e_2 responseBuffer = source.b();
                                Charset bodyCharset = BodyLogUtils.UTF8;
                                c0_2 contentType = responseBody.e();
                                if (contentType != null)
                                {
                                    try
                                    {
                                        bodyCharset = contentType.a(bodyCharset);
                                    }
                                    catch (Exception e)
                                    {
                                        InstabugSDKLogger.e("InstabugOkhttpInterceptor", e.toString(), e);
                                        // This early return and the one below skip the log entry
                                        // entirely, so an unreadable charset or a non-plaintext
                                        // body leaves no record.
                                        return response;
                                    }
                                }

                                if (!BodyLogUtils.isPlaintext(responseBuffer))
                                {
                                    return response;
                                }

                                // A content length of 0 gives empty text; any other value,
                                // including a negative one, decodes the buffered bytes.
                                if (contentLength != 0L)
                                {
                                    ly.e_2 copy = responseBuffer.clone();
                                    m_2.f(bodyCharset);
                                    responseText = copy.A(bodyCharset);
                                }
                                else
                                {
                                    responseText = "";
                                }
                            }
                            else
                            {
                                responseText = "";
                            }
                        }
                        else
                        {
                            responseText = "";
                        }
                    }
                    else
                    {
                        responseText = "";
                    }

                    // The entry is added and announced only when this check passes; the response
                    // is returned either way.
                    if (q_2.f0("productionGms", "AppTester", false))
                    {
                        // Duration is response.m minus response.l, e.g. 1000 and 1250 give 250,
                        // stored as finishedInMillis.
                        long duration = response.m - response.l;
                        NetworkDebugResponse log2 = new NetworkDebugResponse();
                        log2.codeReturned = response.d;
                        log2.responseString = responseText;
                        log2.finishedInMillis = Long.valueOf(duration);
                        log2.error = "";
                        ArrayList logs = DebugListsFragment.networkLogs;
                        NetworkLogItem logItem = new NetworkLogItem();
                        logItem.expanded = false;
                        logItem.request = log;
                        logItem.response = log2;
                        // The item is added before the event is posted, so a listener reacting to
                        // netowkrRequestLogged already finds it in networkLogs.
                        logs.add(logItem);
                        my.d_2 eventBus = my.d_2.b();
                        BelladorGlobalEvents netowkrRequestLogged = BelladorGlobalEvents.netowkrRequestLogged;
                        eventBus.e(new BelladorMessageEvent(netowkrRequestLogged));
                    }

                    return response;
            }
        }
        catch (Throwable thrown)
        {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions that the interceptor signature does not declare
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // T is inferred as an unchecked type at the call site, so this erased cast performs no
        // check and the original Throwable, checked or not, is thrown unchanged.
        throw (T) thrown;
    }
}
