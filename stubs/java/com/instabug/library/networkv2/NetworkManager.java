// Stand-in for the Instabug SDK's network manager (com.instabug.library:instabug-core), which no registry here
// serves. The SDK's backend cannot be had: every request reports the device as disconnected and sends nothing.
package com.instabug.library.networkv2;

import com.instabug.library.networkv2.request.Request;

public class NetworkManager {
    public static void performRequest(NetworkManager manager, Request request,
            com.instabug.library.networkv2.connection.RequestConnection connection, Request.Callbacks callbacks) {
        manager.doRequestOnSameThread(0, request, false, callbacks);
    }

    public void doRequestOnSameThread(int type, Request request, Request.Callbacks callbacks) {
        doRequestOnSameThread(type, request, false, callbacks);
    }

    /** Sends the request for the given feature in the background; here, like every request, it is not sent. */
    public void doRequest(String feature, int type, Request request, Request.Callbacks callbacks) {
        doRequestOnSameThread(type, request, false, callbacks);
    }

    public void doRequestOnSameThread(int type, Request request, boolean withRetry, Request.Callbacks callbacks) {
        if (callbacks != null) {
            callbacks.onDisconnected();
        }
    }
}
