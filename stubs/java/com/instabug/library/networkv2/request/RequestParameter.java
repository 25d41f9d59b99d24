// Stand-in for the Instabug SDK's request parameter (com.instabug.library:instabug-core), which no registry here
// serves: one key and its value, used for a request's body parameters and headers.
package com.instabug.library.networkv2.request;

public class RequestParameter<T> {
    private final String key;
    private final T value;

    public RequestParameter(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }
}
