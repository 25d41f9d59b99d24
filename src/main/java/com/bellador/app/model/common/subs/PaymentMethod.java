package com.bellador.app.model.common.subs;

import android.text.SpannableString;

/**
 * Payment method representation for display
 */
public class PaymentMethod {
    /**
     * Fields have package access with no setter or constructor here, so only same-package code
     * fills them; until then id is 0 and both titles are null.
     */
    int id;
    String titleIfAlone;
    SpannableString titleIfMany;

    /**
     *
     * @return the payment ID
     */
    public int getId() {
        return id;
    }

    /**
     *
     * @return the title to display when this is the only payment method
     */
    public String getTitleIfAlone() {
        return titleIfAlone;
    }

    /**
     *
     * @return A span with a short title to display
     */
    public SpannableString getTitleIfMany() {
        return titleIfMany;
    }
}
