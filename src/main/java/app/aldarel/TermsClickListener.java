/*
 * Click listener whose actionId picks the action: 0 calls AppUtils.openAppStore with the activity,
 * and any other value opens the terms page in WebViewActivity with an empty second argument.
 */
package app.aldarel;

import android.app.Activity;
import android.view.View;

import app.billing4.AppUtils;

import com.bellador.app.ui.activities.cusom_webview.WebViewActivity;

public final class TermsClickListener implements View.OnClickListener {
    public final int actionId;
    public final Activity activity;

    public TermsClickListener(Activity activity, int actionId) {
        this.actionId = actionId;
        // The activity is held for the listener's lifetime and serves as the context for either
        // action.
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.actionId;
        Activity activity = this.activity;
        // Cases 1, 2 and default run the same code, so any id other than 0, negative ones
        // included, opens the same page.
        switch (action) {
            case 0:
                AppUtils.openAppStore(activity);
                return;
            case 1: {
                int defaultIndex = WebViewActivity.DEFAULT_INDEX;
                WebViewActivity.start(activity, "https://www.bookstore.example/static/terms", "");
                return;
            }
            case 2: {
                int defaultIndex = WebViewActivity.DEFAULT_INDEX;
                WebViewActivity.start(activity, "https://www.bookstore.example/static/terms", "");
                return;
            }
            default: {
                int defaultIndex = WebViewActivity.DEFAULT_INDEX;
                WebViewActivity.start(activity, "https://www.bookstore.example/static/terms", "");
                return;
            }
        }
    }
}
