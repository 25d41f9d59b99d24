package webview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bellador.app.ui.activities.cusom_webview.WebViewActivity;

/**
 * Page client of WebViewActivity (kind 0): the progress bar shows while a page loads, and once it
 * has loaded the back and forward buttons are drawn white when the page can go that way, else in
 * the translucent white the screen starts with.
 */
public final class WebViewClientImpl extends WebViewClient {
    public final WebViewActivity activity;
    public final int kind;

    public WebViewClientImpl(WebViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.getBinding().progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.getBinding().progressBar.setVisibility(View.GONE);
        int disabled = Color.parseColor("#8BFFFFFF");
        com.bumptech.glide.e_2.j0(activity.getBinding().firstImage, view.canGoBack() ? Color.WHITE : disabled);
        com.bumptech.glide.e_2.j0(activity.getBinding().thirdImage, view.canGoForward() ? Color.WHITE : disabled);
    }
}
