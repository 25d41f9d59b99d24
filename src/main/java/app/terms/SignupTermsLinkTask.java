/*
 * Runnable that starts WebViewActivity from the signup terms view's context on a fixed
 * terms-of-use or privacy page. The page is titled with the localized string read from that view's
 * resources.
 */
package app.terms;

import android.content.Context;

import com.bellador.app.R;
import com.bellador.app.ui.activities.cusom_webview.WebViewActivity;
import com.bellador.app.ui.custom_view.auth.SignupTermsAndConditions;



public final class SignupTermsLinkTask implements Runnable {
    public final int type;
    public final SignupTermsAndConditions termsView;

    // Type 0 opens the privacy policy, any other type the terms of use.
    public SignupTermsLinkTask(SignupTermsAndConditions termsView, int type) {
        this.type = type;
        this.termsView = termsView;
    }

    @Override
    public final void run() {
        // Nonzero types open the terms of use, and the click listener sends 1 for its own type 0.
        if (this.type != 0) {
            int defaultValue = SignupTermsAndConditions.defaultValue;
            Context context = this.termsView.getContext();
            String string = this.termsView.getResources().getString(R.string.terms_of_use);
            int defaultIndex = WebViewActivity.DEFAULT_INDEX;
            WebViewActivity.start(context, "https://www.bookstore.example/static/terms", string);
            return;
        }
        // Type 0 reaches here and opens the privacy policy page.
        int defaultValue = SignupTermsAndConditions.defaultValue;
        Context context2 = this.termsView.getContext();
        String string2 = this.termsView.getResources().getString(R.string.privacy_policy);
        int defaultIndex = WebViewActivity.DEFAULT_INDEX;
        WebViewActivity.start(context2, "https://www.bookstore.example/static/privacy", string2);
    }
}
