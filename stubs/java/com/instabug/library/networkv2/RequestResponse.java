// Stand-in for the Instabug SDK's network response (com.instabug.library:instabug-core), which no registry here serves.
package com.instabug.library.networkv2;

public class RequestResponse {
    private int responseCode;
    private Object responseBody;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Object getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(Object responseBody) {
        this.responseBody = responseBody;
    }
}
