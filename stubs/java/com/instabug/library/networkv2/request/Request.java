// Stand-in for the Instabug SDK's network request (com.instabug.library:instabug-core), which no registry here
// serves. Only the called members: a request holds its endpoint, method and JSON body.
package com.instabug.library.networkv2.request;

import org.json.JSONObject;

public class Request {
    /** What a request reports back: success with T, failure with K. */
    public interface Callbacks<T, K> {
        void onSucceeded(T response);

        void onFailed(K error);

        default void onDisconnected() {
        }

        default void onRetrying(Throwable error) {
        }
    }

    private final String endpoint;
    private final String method;
    private final JSONObject body;

    public Request(String endpoint, String method, JSONObject body) {
        this.endpoint = endpoint;
        this.method = method;
        this.body = body;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getRequestMethod() {
        return method;
    }

    public JSONObject getRequestBody() {
        return body;
    }
}
