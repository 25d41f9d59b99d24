// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: the web view now traced.
package com.instabug.apm.webview.webview_trace.handler;

import android.webkit.WebView;
import java.lang.ref.WeakReference;

public class WebViewTraceHandler {
    private volatile WeakReference<WebView> webView = new WeakReference<>(null);

    public static void handleWebView(WebViewTraceHandler handler, WebView view) {
        handler.webView = new WeakReference<>(view);
    }

    public WebView getWebView() {
        return webView.get();
    }
}
