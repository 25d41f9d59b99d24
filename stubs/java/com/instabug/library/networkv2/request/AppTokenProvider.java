// Stand-in for Instabug's app-token provider type (the SDK is not served).
package com.instabug.library.networkv2.request;

public interface AppTokenProvider {
    String getAppToken();
}
