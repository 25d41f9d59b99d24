// Stand-in for the feature-request sending service of Instabug's feature-requests SDK
// (com.instabug.library:instabug-features-request), which no registry here serves, under its shrunk name. The SDK's
// backend cannot be had, so sending always fails with an IOException.
package com.instabug.featuresrequest.network.service;

import com.instabug.featuresrequest.models.b_2;
import com.instabug.library.networkv2.request.Request;

import java.io.IOException;

public class a_2 {
    @SuppressWarnings("unchecked")
    public static void a(a_2 service, b_2 featureRequest, Request.Callbacks callbacks) {
        callbacks.onFailed(new IOException("Feature requests cannot be sent: no Instabug backend"));
    }
}
