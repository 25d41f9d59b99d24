/*
 * Displays one web page inside a WebView, under a header bar with back and share actions. start
 * packs the URL and title into extras. onCreate binds the layout, reads both extras and fills the
 * header. It then tints two images, enables JavaScript, DOM storage and saved form data, loads the
 * URL, and installs chrome and page clients that hold this activity. onResume resumes the WebView
 * after the activity does, and onDestroy destroys it before the activity's own teardown. Every
 * view access goes through getBinding, so it must come after onCreate.
 */
package com.bellador.app.ui.activities.cusom_webview;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;

import com.bellador.app.R;

import app.runtime.DeferredProvider;

import app.base.RtlBaseActivity;

import app.databinding2.ActivityWebViewBinding;
import app.databinding2.ActivityWebViewBindingImpl;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import webview.WebViewChromeClient;
import webview.WebViewClientImpl;

import app.ui.util.BackActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewActivity extends RtlBaseActivity implements BackActionListener {

    public static final int DEFAULT_INDEX = 0;

    /** Opens the page at url under the given title. */
    public static void start(android.content.Context context, String url, String title) {
        android.content.Intent intent = new android.content.Intent(context, WebViewActivity.class);
        intent.putExtra("EXTRA_URL", url);
        intent.putExtra("EXTRA_TITLE", title);
        context.startActivity(intent);
    }

    public String url;

    public String title;

    public ActivityWebViewBinding binding;

    @Override public final boolean wrapContextEnabled() {
        return true;
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewDataBinding contentView = DataBindingUtil.setContentView(
                this,
                R.layout.activity_web_view
        );
        Intrinsics.checkNotNullExpressionValue(
                contentView,
                "setContentView(this, R.layout.activity_web_view)"
        );
        binding = (ActivityWebViewBinding) contentView;

        // Sets this activity as the binding's header listener, marks it dirty and requests a rebind
        ActivityWebViewBindingImpl bindingImpl = (ActivityWebViewBindingImpl) getBinding();
        bindingImpl.webViewActivity = this;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();


        String url = null;

        Bundle extras = getIntent().getExtras();
        if(extras != null)
            url = extras.getString("EXTRA_URL", "");

        // Bundle.getString with a default already returns "" for a missing or null entry. So url
        // is null here only when the intent has no extras, and either way the field ends up a
        // string that is empty if nothing was passed.
        if(url == null) url = "";
        this.url = url;

        // The title is read the same way and also defaults to an empty string.
        extras = getIntent().getExtras();
        String title = null;
        if( extras != null)
            title = extras.getString("EXTRA_TITLE", "");
        if (title == null)
            title = "";

        this.title = title;

        if (this.title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitle");
            throw null;
        }
        getBinding().header.setTitle(this.title);

        ((ImageView)getBinding().header.getRoot().findViewById(R.id.share_button)).setVisibility(View.VISIBLE);

        // The header's back action calls onBackRequested on this activity.
        this.getBinding().header.setOnHeaderBack(this);

        // The share action is a Function0 built from a DeferredProvider holding this activity and
        // tag 13.
        this.getBinding().header.setOnShareClicked((kotlin.jvm.functions.Function0) new DeferredProvider(this, 13));

        ImageView firstImage = getBinding().firstImage;
        // The message text differs from the field name and appears only in the exception thrown
        // when the view is null.
        Intrinsics.checkNotNullExpressionValue(firstImage, "bi.back");

        com.bumptech.glide.e_2.j0(firstImage, Color.parseColor("#8BFFFFFF"));

        ImageView thirdImage = getBinding().thirdImage;
        Intrinsics.checkNotNullExpressionValue(thirdImage, "bi.forward");

        // Both images get the identical parsed color through the same helper call.
        com.bumptech.glide.e_2.j0(thirdImage, Color.parseColor("#8BFFFFFF"));


        WebSettings settings = getBinding().webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "bi.webView.settings");
        settings.setSaveFormData(true);
        settings.setSavePassword(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        getBinding().webView.setThirdPartyCookiesEnabled(true);
        if (this.url == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUrl");
            throw null;
        }
        // When the extra is missing, the empty URL is still passed to loadUrl.
        getBinding().webView.loadUrl(this.url);
        getBinding().webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);


        getBinding().webView.setWebChromeClient(new WebViewChromeClient(this, 0));

        // Both clients receive this activity and tag 0.
        getBinding().webView.setWebViewClient(new WebViewClientImpl(this, 0));



    }



    /** The header's back button closes the screen; the page history has its own back button. */
    @Override
    public final void onBackRequested() {
        finish();
    }

    @Override public final void onDestroy() {
        // The WebView is destroyed before super.onDestroy runs, so nothing may touch it
        // afterwards.
        getBinding().webView.destroy();
        super.onDestroy ();
    }

    @Override public final void onResume() {
        super.onResume();
        getBinding().webView.onResume();
    }

    public final ActivityWebViewBinding getBinding() {
        final ActivityWebViewBinding bi = this.binding;
        // Throws until onCreate assigns binding; the throw null is never reached, because the
        // helper always throws.
        if (bi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;
        }
        return bi;
    }


}
