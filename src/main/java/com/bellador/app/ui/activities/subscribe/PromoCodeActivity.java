package com.bellador.app.ui.activities.subscribe;

import android.os.Bundle;

import app.base.RtlBaseActivity;

import com.bellador.app.ui.custom_view.subscribe.PromoCodeView;

/**
 * The promo code screen that the subscribe view's link opens: the promo code entry, which checks
 * the code with the backend and, once it is accepted, tells the free period and returns to the
 * home tab.
 */
public class PromoCodeActivity extends RtlBaseActivity {
    @Override
    public final boolean wrapContextEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new PromoCodeView(this, null, 0));
    }
}
