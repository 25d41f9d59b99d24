// Stand-in for Stripe's Android SDK (com.stripe:stripe-android), which no registry here serves.
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.stripe.android.model.CardParams;

/**
 * Stripe's card entry view. The stand-in shows no card fields, so no card is ever entered: the
 * fields never validate and there are no card details to hand on.
 */
public class CardMultilineWidget extends LinearLayout {
    public CardMultilineWidget(Context context) {
        super(context);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CardParams getCardParams() {
        return null;
    }

    public boolean validateAllFields() {
        return false;
    }

    /** Sets the callback told about the card's validity: with no card fields here, it hears invalid. */
    public void setCardValidCallback(CardValidCallback callback) {
        if (callback != null) {
            callback.onInputChanged(false);
        }
    }
}
