package com.bellador.app.ui.custom_view.other;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * The app's WebView. A page's file input opens the system picker through the hosting fragment
 * (fragmentReference) with filePickerRequestCode; the fragment hands the picked files back
 * through fileUploadCallback / multiFileUploadCallback in its onActivityResult.
 */
public class AdvancedWebView extends WebView {

    /** Implemented by the screen that hosts the view and registers itself as callbacks. */
    public interface Callbacks {
    }

    public WeakReference<Fragment> fragmentReference;
    public Callbacks callbacks;
    public int filePickerRequestCode = 51426;
    public ValueCallback<Uri> fileUploadCallback;
    public ValueCallback<Uri[]> multiFileUploadCallback;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                Fragment fragment = fragmentReference != null ? fragmentReference.get() : null;
                if (fragment == null) {
                    return false;
                }
                if (multiFileUploadCallback != null) {
                    multiFileUploadCallback.onReceiveValue(null);
                }
                multiFileUploadCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                        fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE);
                fragment.startActivityForResult(Intent.createChooser(intent, null), filePickerRequestCode);
                return true;
            }
        });
    }

    /** Lets the pages this view shows set cookies for other sites (payment and sharing pages). */
    public void setThirdPartyCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }
}
