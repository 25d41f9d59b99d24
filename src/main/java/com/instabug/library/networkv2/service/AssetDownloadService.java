/*
 * Downloads an asset's file with a GET to its URL through a single lazily created service
 * instance. buildRequest sets the asset's file as the download target, marks the request as having
 * no uuid, and disables default parameters. The inner callback logs the outcome and relays the
 * original asset on success, or the error on failure, to the caller's callbacks.
 */
package com.instabug.library.networkv2.service;

import com.instabug.library.model.AssetEntity;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.File;

public class AssetDownloadService {

    private static AssetDownloadService instance;
    private final NetworkManager networkManager;

    private AssetDownloadService() {
        networkManager = new NetworkManager();
    }

    public static AssetDownloadService getInstance() {
        if (instance == null) {
            instance = new AssetDownloadService();
        }

        return instance;
    }

    public void downloadFile(final AssetEntity asset, final Request.Callbacks callbacks) {
        // A null asset or null callbacks makes the call a no-op with no callback at all.
        if (asset != null && callbacks != null) {
            InstabugSDKLogger.d("IBG-Core", "Downloading file request");
            Request request = buildRequest(asset);
            networkManager.doRequestOnSameThread(3, request, new Request.Callbacks<RequestResponse, Throwable>() {

                @Override
                public void onSucceeded(RequestResponse response) {
                    // A null response produces neither a success nor a failure callback.
                    if (response != null) {
                        InstabugSDKLogger.v("IBG-Core", "downloadFile request onNext, " +
                                "Response code: " + response.getResponseCode());
                        InstabugSDKLogger.v("IBG-Core", "Response body: " + response.getResponseBody());

                        callbacks.onSucceeded(asset);
                    }
                }

                @Override
                public void onFailed(Throwable error) {
                    InstabugSDKLogger.e("IBG-Core", "downloadFile request got error: " + error.getMessage());


                    callbacks.onFailed(error);
                }

            });
        }
    }

    public Request buildRequest(AssetEntity asset) {
        String url = asset.getUrl();
        File file = asset.getFile();

        return new Request.Builder()
                .url(url)
                .method("GET")
                .fileToDownload(file)
                .hasUuid(false)
                .disableDefaultParameters(true)
                .build();
    }
}
