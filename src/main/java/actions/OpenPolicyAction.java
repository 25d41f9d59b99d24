package actions;

import android.app.Activity;

import com.bellador.app.R;
import com.bellador.app.ui.activities.cusom_webview.WebViewActivity;

/**
 * Opens the copyright-preservation policy (the terms page) from a block message. kind says which
 * block message holds the link: 1 rooted, 2 emulator, 3 multi-account; all open the same page.
 */
public final class OpenPolicyAction implements Runnable {
    public final Activity activity;
    public final int kind;

    public OpenPolicyAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        WebViewActivity.start(activity, "https://www.bookstore.example/static/terms", activity.getString(R.string.terms_of_use));
    }
}
