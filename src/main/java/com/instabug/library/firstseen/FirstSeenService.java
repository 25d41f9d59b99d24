/*
 * Performs the network call behind the first-seen fetch. It builds a GET request to /first_seen
 * with the app version in a header and sends it through its own NetworkManager. It then turns the
 * raw response into a JSONObject for the caller's callbacks. A 200 response becomes onSucceeded
 * with the parsed body, or with an empty object when the body is null. Any other code, a
 * JSONException while parsing, or a network failure becomes onFailed.
 */
package com.instabug.library.firstseen;

import android.content.Context;

import com.bellador.app.model.api.response.book.BookResponseUtils;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.util.DeviceStateProvider;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstSeenService {

    /**
     * Created on the first getInstance call. Every later call returns it along with the
     * NetworkManager it made in its constructor.
     */
    private static FirstSeenService instance;
    private final NetworkManager networkManager;

    private FirstSeenService() {
        networkManager = new NetworkManager();
    }

    public static FirstSeenService getInstance() {
        if (instance == null) {
            instance = new FirstSeenService();
        }
        return instance;
    }


    public void fetchFirstSeen(final Context context, final Request.Callbacks<JSONObject, Throwable> callbacks) {
        // A null context or null callbacks ends the call with no request, so neither callback ever
        // fires.
        if (context == null) return;
        if (callbacks == null) return;
        InstabugSDKLogger.d("IBG-Core", "fetch first_seen");
        String endpoint = "/first_seen";
        String method = "GET";
        Request.Builder firstSeenRequest = new Request.Builder()
                .endpoint(endpoint)
                .method(method);
        addAppVersionHeader(context, firstSeenRequest);
        Request request = firstSeenRequest.build();
        InstabugSDKLogger.d("IBG-Core", "First seen request started: " + request);

        networkManager.doRequest("CORE", 1, request, new Request.Callbacks<RequestResponse, Throwable>() {

            @Override
            public void onSucceeded(RequestResponse requestResponse) {
                // A null response object ends here without calling either callback, so the caller
                // hears nothing.
                if (requestResponse != null) {
                    InstabugSDKLogger.d("IBG-Core", "getCurrentAppVersionFirstSeen Succeeded, Response code: " + requestResponse.getResponseCode());
                    InstabugSDKLogger.v("IBG-Core", "Response: " + requestResponse);
                    if (requestResponse.getResponseCode() == 200) {
                        try {
                            if (requestResponse.getResponseBody() != null) {
                                // The body is cast to String before parsing. Only JSONException is
                                // caught and turned into onFailed.
                                callbacks.onSucceeded(new JSONObject((String) requestResponse.getResponseBody()));
                            } else {
                                callbacks.onSucceeded(new JSONObject());
                            }
                        } catch (JSONException e) {
                            InstabugSDKLogger.e("IBG-Core", "getCurrentAppVersionFirstSeen got JSONException: " + e.getMessage(), e);
                            callbacks.onFailed(e);
                        }
                    } else {
                        // For example, a 404 reaches the caller as onFailed whose message ends
                        // with the code 404.
                        callbacks.onFailed(new Throwable("getCurrentAppVersionFirstSeen got error with response code:" + requestResponse.getResponseCode()));
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                // The error is logged first and then forwarded unchanged to the caller.
                BookResponseUtils.logThrowableWithCause(throwable,
                        new StringBuilder("getCurrentAppVersionFirstSeen got error: "), "IBG-Core", throwable);
                callbacks.onFailed(throwable);
            }
        });
    }

    /**
     * Adds an "app-version" header holding the device-reported app version, the same value the
     * manager stores after a successful fetch.
     */
    private void addAppVersionHeader(Context context, Request.Builder requestParameter) {
        requestParameter.addHeader(new RequestParameter<>("app-version", DeviceStateProvider.getAppVersion(context)));
    }

}
