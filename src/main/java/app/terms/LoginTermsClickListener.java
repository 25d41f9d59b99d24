/*
 * Click listener for the login terms text that posts a LoginTermsLinkTask onto the UI thread of
 * the activity AppUtils reports as current.
 */
package app.terms;

import android.view.View;

import app.util4.AppUtils;

import com.bellador.app.ui.custom_view.auth.loginRenderTermsAndConditionsText;

public final class LoginTermsClickListener implements View.OnClickListener {
    public final int type;
    public final loginRenderTermsAndConditionsText termsView;

    // Type 0 opens the terms of use, any other type the privacy policy.
    public LoginTermsClickListener(loginRenderTermsAndConditionsText termsView, int type) {
        this.type = type;
        this.termsView = termsView;
    }

    @Override
    public final void onClick(View view) {
        if (this.type != 0) {
            int defaultValue = loginRenderTermsAndConditionsText.defaultValue;
            // The task's types are the reverse of this listener's. Passing 0 here opens the
            // privacy policy, and passing 1 below opens the terms of use.
            AppUtils.findCurrentActivity().runOnUiThread(new LoginTermsLinkTask(this.termsView, 0));
        } else {
            int defaultValue = loginRenderTermsAndConditionsText.defaultValue;
            AppUtils.findCurrentActivity().runOnUiThread(new LoginTermsLinkTask(this.termsView, 1));
        }
    }
}
