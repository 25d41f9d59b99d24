package app.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.checkout.PayPalFragment;

/**
 * Page client of PayPalFragment's web checkout (kind 3): pages open inside the web view, and the
 * fragment's loading overlay shows while a page loads and goes once it has loaded.
 */
public final class PayPalWebClient extends WebViewClient {
    public final PayPalFragment fragment;
    public final int kind;

    public PayPalWebClient(PayPalFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        fragment.showLoading(false);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.hideLoading();
    }
}
