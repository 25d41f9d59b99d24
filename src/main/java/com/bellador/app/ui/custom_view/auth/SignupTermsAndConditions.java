/*
 * Shows the signup terms and privacy links. Each constructor inflates the signup terms layout into
 * this FlexboxLayout and then wires a click listener to each link.
 */
package com.bellador.app.ui.custom_view.auth;

import android.content.Context;
import android.util.AttributeSet;

import com.bellador.app.R;
import com.google.android.flexbox.FlexboxLayout;

import app.terms.SignupTermsClickListener;

public class SignupTermsAndConditions extends FlexboxLayout {

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    public SignupTermsAndConditions(Context context) {
        super(context);
        inflate(context, R.layout.signup_render_terms_and_condtions, this);
        setupClickListeners();
    }

    /**
     * Runs after inflate in every constructor, because findViewById only finds the conditions and
     * privacy views once the layout is attached. The conditions view gets code 0 and the privacy
     * view code 1, each passed with this view to SignupTermsClickListener.
     */
    public final void setupClickListeners() {

        findViewById(R.id.conditions).setOnClickListener(new SignupTermsClickListener(this, 0));
        findViewById(R.id.privacy).setOnClickListener(new SignupTermsClickListener(this, 1));
    }

    public SignupTermsAndConditions(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.signup_render_terms_and_condtions, this);
        setupClickListeners();
    }

    public SignupTermsAndConditions(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.signup_render_terms_and_condtions, this);
        setupClickListeners();
    }

}
