package app.ui.listeners3;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.bellador.app.ui.custom_view.other.AdvancedWebView;

/**
 * kind picks the cast target: 0 casts the WebView to the custom_view AdvancedWebView, and any
 * other value casts it to the reader AdvancedWebView.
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
                // The cast throws ClassCastException if kind does not match the WebView's actual
                // class.
                AdvancedWebView advancedWebView = (AdvancedWebView) webView;

                // getClass() throws NullPointerException when webView is null.
                advancedWebView.getClass();

                URLUtil.guessFileName(url, contentDisposition, mimeType);
                break;

            default:
                com.bellador.reader.ui.view.AdvancedWebView advancedWebView2 = (com.bellador.reader.ui.view.AdvancedWebView) webView;
                advancedWebView2.getClass();

                URLUtil.guessFileName(url, contentDisposition, mimeType);
                break;
        }
    }
}
