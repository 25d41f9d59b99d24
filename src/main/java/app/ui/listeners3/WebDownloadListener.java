/*
 * Handles download requests from a web view by computing a file name from the URL, content
 * disposition and MIME type. Both kind branches run the same steps.
 */
package app.ui.listeners3;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.bellador.app.ui.custom_view.other.AdvancedWebView;

/**
 * Both kinds (0 for the app's web screens, any other value for the reader's) cast the WebView to
 * the app's AdvancedWebView.
 */
public final class WebDownloadListener implements DownloadListener {
    public final int kind;
    public final WebView webView;

    // ======================================================
    // Implementation: DownloadListener
    // ======================================================

    public WebDownloadListener(WebView webView, int kind) {
        this.kind = kind;
        this.webView = webView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if the view is not an AdvancedWebView, and
                // getClass only serves as a null check on it.
                AdvancedWebView advancedWebView = (AdvancedWebView) webView;

                advancedWebView.getClass();

                // URLUtil.guessFileName takes the name from the content disposition when it can,
                // and falls back to the URL and MIME type otherwise.
                URLUtil.guessFileName(url, contentDisposition, mimeType);
                break;

            default:
                AdvancedWebView advancedWebView2 = (AdvancedWebView) webView;
                advancedWebView2.getClass();

                URLUtil.guessFileName(url, contentDisposition, mimeType);
                break;
        }
    }
}
