package com.bellador.app.ui.activities.setting;

import android.app.Activity;
import android.os.Bundle;

import com.bellador.app.R;
import com.bellador.app.ui.activities.cusom_webview.WebViewActivity;

/**
 * The privacy policy screen: opens the policy page the settings screen links to, under its title,
 * in the app's web view screen, and closes itself.
 */
public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebViewActivity.start(this, "https://www.readerapp.example/static/privacy", getString(R.string.privacy_policy));
        finish();
    }
}
