/*
 * Builds a sign-in button by inflating a shared layout into this LinearLayout and keeping its
 * title and icon views. setButton then styles the button for one of four providers, chosen by a
 * numeric id. Every constructor runs initViews, so the two view fields are ready as soon as the
 * object exists.
 */
package com.bellador.app.ui.custom_view.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellador.app.R;

import androidx.core.content.ContextCompat;

public class BelladorLoginButton extends LinearLayout {

    /**
     * Both fields are filled by initViews from the inflated layout, and setButton writes into
     * both, so they must be set before it is called.
     */
    public TextView titleView;
    public ImageView iconView;

    /**
     * Ids 0 to 3 each map to a background drawable, a title string and an icon. Any other id
     * matches no branch and leaves the button as it was, so an earlier style stays.
     */
    public void setButton(int id) {

        // Facebook
        if (id == 0) {
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_login_landing_facebook_button));
            titleView.setText(R.string.login_via_facebook);
            iconView.setImageResource(R.drawable.facebook_login_logo);

            // Twitter
        } else if (id == 1) {
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_login_landing_twiter_button));
            titleView.setText(R.string.login_via_twitter);
            iconView.setImageResource(R.drawable.twitter_login_logo);

            // Google Plus
        } else if (id == 2) {
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_login_landing_google_button));
            titleView.setText(R.string.login_via_google_plus);
            iconView.setImageResource(R.drawable.google_plus_login_logo);

            // Huawei
        } else if (id == 3) {
            setBackground(ContextCompat.getDrawable(getContext(), R.drawable.huawei_login_ladning_shape));
            titleView.setText(R.string.login_via_huawei);
            iconView.setImageResource(R.drawable.huawei);

        }
    }

    public BelladorLoginButton(Context context) {
        super(context);
        initViews(context);
    }

    public BelladorLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);

    }

    public BelladorLoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the layout with this as root, so its children are attached here, and then looks up
     * the title and icon inside it. The lookups must come after inflate or they find nothing.
     */
    public final void initViews(Context context) {
        inflate(context, R.layout.login_landing_buttons, this);
        titleView = findViewById(R.id.title);
        iconView = findViewById(R.id.icon);
    }
}
