// Stand-in for the Instabug SDK's network request (com.instabug.library:instabug-core), which no registry here
// serves. Only the called members: a request holds its endpoint, method and JSON body.
package com.instabug.library.networkv2.request;

import org.json.JSONObject;

/**
 * Request.Builder gathers an endpoint or absolute URL, a method, parameters, headers and a
 * download file, and build() puts each parameter into one JSON body. The method defaults to "GET",
 * a JSONException becomes an IllegalArgumentException, and a later parameter with the same key
 * replaces an earlier one.
 */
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
    private String url;
    private java.io.File fileToDownload;
    private final java.util.List<RequestParameter> headers = new java.util.ArrayList<>();

    public Request(String endpoint, String method, JSONObject body) {
        this.endpoint = endpoint;
        this.method = method;
        this.body = body;
    }

    /** The absolute URL, when the request was built with one instead of an endpoint. */
    public String getRequestUrl() {
        return url;
    }

    public java.io.File getFileToDownload() {
        return fileToDownload;
    }

    public java.util.List<RequestParameter> getHeaders() {
        return headers;
    }

    /** Builds a request: its endpoint or absolute URL, method, body parameters, headers and download target. */
    public static class Builder {
        private String url;
        private String endpoint;
        private String method;
        private java.io.File fileToDownload;
        private boolean hasUuid = true;
        private boolean disableDefaultParameters;
        private final java.util.List<RequestParameter> parameters = new java.util.ArrayList<>();
        private final java.util.List<RequestParameter> headers = new java.util.ArrayList<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder endpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder fileToDownload(java.io.File file) {
            this.fileToDownload = file;
            return this;
        }

        public Builder hasUuid(boolean hasUuid) {
            this.hasUuid = hasUuid;
            return this;
        }

        public Builder disableDefaultParameters(boolean disable) {
            this.disableDefaultParameters = disable;
            return this;
        }

        public Builder addParameter(RequestParameter parameter) {
            parameters.add(parameter);
            return this;
        }

        public Builder addHeader(RequestParameter header) {
            headers.add(header);
            return this;
        }

        public Request build() {
            JSONObject body = new JSONObject();
            try {
                for (RequestParameter parameter : parameters) {
                    body.put(parameter.getKey(), parameter.getValue());
                }
            } catch (org.json.JSONException e) {
                throw new IllegalArgumentException(e);
            }
            Request request = new Request(endpoint, method == null ? "GET" : method, body);
            request.url = url;
            request.fileToDownload = fileToDownload;
            request.headers.addAll(headers);
            return request;
        }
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
