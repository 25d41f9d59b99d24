/*
 * Asks the backend to move data from an old uuid to a new one with a PUT to "/migrate_uuid",
 * through a single lazily created instance. The request carries both uuids plus the current user's
 * name and email, read from UserInfoProvider each time a request is built. On success the response
 * body reaches the caller as a String. On failure the error is logged with its stack trace and
 * then forwarded.
 */
package com.instabug.library.networkv2.service;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.user.UserInfoProvider;
import com.instabug.library.util.InstabugSDKLogger;

public class MigrateUuidService {

    private static MigrateUuidService instance;
    private NetworkManager networkManager;

    private MigrateUuidService() {
        networkManager = new NetworkManager();
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    public synchronized static MigrateUuidService getInstance() {
        if (instance == null) {
            instance = new MigrateUuidService();
        }

        return instance;
    }

    public void migrateUuid(String oldUuid, final String newUuid, final Request.Callbacks callbacks) {
        // Any null argument drops the call, with no callback.
        if (oldUuid != null && newUuid != null && callbacks != null) {
            Request request = buildRequest(oldUuid, newUuid);
            networkManager.doRequest("CORE", 1, request, new Request.Callbacks<RequestResponse, Throwable>() {
                @Override
                public void onSucceeded(RequestResponse response) {
                    // A null response or null body produces neither callback.
                    if (response != null && response.getResponseBody() != null) {
                        InstabugSDKLogger.v("IBG-Core", "migrateUUID request Succeeded, " +
                                "Response code: " + response.getResponseCode());
                        InstabugSDKLogger.v("IBG-Core", "Response body: " + response.getResponseBody());
                        // The body is cast to String, so a body of another type throws
                        // ClassCastException here.
                        callbacks.onSucceeded((String) response.getResponseBody());
                    }
                }

                @Override
                public void onFailed(Throwable error) {
                    InstabugSDKLogger.e("IBG-Core", "migrateUUID request got error: " + error.getMessage(),
                            error);

                    callbacks.onFailed(error);
                }

            });
        }
    }

    public Request buildRequest(String oldUuid, String newUuid) {
        Request.Builder requestBuilder = new Request.Builder()
                .hasUuid(false)
                .endpoint("/migrate_uuid")
                .method("PUT")
                .addParameter(new RequestParameter<>("old_uuid", oldUuid))
                .addParameter(new RequestParameter<>("new_uuid", newUuid))
                .addParameter(new RequestParameter<>("name", UserInfoProvider.getName()))
                .addParameter(new RequestParameter<>("email", UserInfoProvider.getEmail()));

        return requestBuilder.build();
    }

}
