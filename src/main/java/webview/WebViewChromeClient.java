package webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bellador.app.ui.activities.cusom_webview.WebViewActivity;

/**
 * Chrome client of WebViewActivity's page (kind 0): the loading progress goes to the screen's
 * progress bar.
 */
public final class WebViewChromeClient extends WebChromeClient {
    public final WebViewActivity activity;
    public final int kind;

    public WebViewChromeClient(WebViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.getBinding().progressBar.setProgress(newProgress);
    }
}
