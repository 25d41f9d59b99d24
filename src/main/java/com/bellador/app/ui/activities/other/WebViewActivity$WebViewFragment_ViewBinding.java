/*
 * Links a WebViewFragment's web view and progress bar fields to views in its inflated layout, and
 * clears them again on unbind. The constructor must run after the layout exists.
 */
package com.bellador.app.ui.activities.other;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellador.app.ui.custom_view.other.AdvancedWebView;
import com.stripe.android.payments.R;

public class WebViewActivity$WebViewFragment_ViewBinding implements Unbinder {
    public WebViewActivity.WebViewFragment target;

    /**
     * findRequiredView fails if the id is absent and castView fails if the view has the wrong
     * class, so a layout mismatch surfaces here at bind time.
     */
    public WebViewActivity$WebViewFragment_ViewBinding(WebViewActivity.WebViewFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.web_view, "field 'mWebView'"),
                R.id.web_view, "field 'mWebView'", AdvancedWebView.class);
        target.mProgressBar = Utils.castView(Utils.findRequiredView(source, com.instabug.all.R.id.progressBar, "field 'mProgressBar'"),
                com.instabug.all.R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        WebViewActivity.WebViewFragment target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mProgressBar = null;
    }
}
