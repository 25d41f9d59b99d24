/*
 * Click listener for the signup terms text that posts a SignupTermsLinkTask onto the UI thread of
 * the activity obtained from the terms view's own context.
 */
package app.terms;

import android.view.View;

import app.util4.AppUtils;

import com.bellador.app.ui.custom_view.auth.SignupTermsAndConditions;

public final class SignupTermsClickListener implements View.OnClickListener {
    public final int type;
    public final SignupTermsAndConditions termsView;

    // Type 0 opens the terms of use, any other type the privacy policy.
    public SignupTermsClickListener(SignupTermsAndConditions termsView, int type) {
        this.type = type;
        this.termsView = termsView;
    }

    @Override
    public final void onClick(View view) {
        if (this.type != 0) {
            int defaultValue = SignupTermsAndConditions.defaultValue;
            // Types are swapped on the way to the task: 0 there opens the privacy policy, so
            // listener type 0 sends 1 for the terms of use.
            AppUtils.asActivity(this.termsView.getContext()).runOnUiThread(new SignupTermsLinkTask(this.termsView, 0));
        } else {
            int defaultValue = SignupTermsAndConditions.defaultValue;
            AppUtils.asActivity(this.termsView.getContext()).runOnUiThread(new SignupTermsLinkTask(this.termsView, 1));
        }
    }
}
