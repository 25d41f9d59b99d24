/*
 * Keeps a LoadingView reference that showLoading replaces after dismissing any earlier one, so
 * only one is held. Pausing or destroying the activity dismisses it, and onDestroy also drops the
 * reference.
 */
package com.bellador.reader.ui.base;

import android.annotation.SuppressLint;

import com.bellador.reader.ui.base.fragment.BackFragmentFragmentActivity;
import com.bellador.reader.ui.view.loading.LoadingView;

/**
 * Base activity that shows and hides a loading view.
 */

@SuppressLint("Registered")
public abstract class BaseActivity extends BackFragmentFragmentActivity {

	public LoadingView loadingView;

	public void hideLoading() {
		if (null != loadingView)
			loadingView.dismiss();
	}

	public void showLoading() {
		if (null != loadingView)
			loadingView.dismiss();
		loadingView = new LoadingView(this, false);
		loadingView.setDownloadProgress("");
	}

	@Override
	public void onDestroy() {
		hideLoading();
		loadingView = null;
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Dismissed on pause; the reference is kept until the next showLoading or onDestroy.
		hideLoading();
		super.onPause();
	}
}
