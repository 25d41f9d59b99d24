/*
 * Sets the redirect layout as the screen's content and, only when the launching intent carries the
 * UNAUTHORIZED_INSTALL_KEY extra, shows the download-from-store dialog through InstrumentUtils
 * with both flags true.
 */
package com.bellador.app.ui.activities.redirect;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.databinding2.BaseBinding;

import com.bellador.app.R;

import androidx.databinding.DataBindingUtil;

import app.util.InstrumentUtils;

public final class RedirectActivity extends FragmentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBinding baseBinding = (BaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_redirect);
        if (getIntent().hasExtra("UNAUTHORIZED_INSTALL_KEY")) {
            InstrumentUtils.showDownloadFromStoreDialog(this, true, true);
        }
    }
}
