// Stand-in for Stripe's Android SDK (com.stripe:stripe-android), which no registry here serves.
package com.stripe.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.CardParams;

import java.util.Calendar;

/**
 * Stripe's card entry view: the card's number, its expiry (MM/YY) and its CVC, one field each. A card is complete
 * when its number passes the Luhn check (13 to 19 digits), its expiry is this month or later and its CVC has 3 or 4
 * digits; the callback hears whether it is, each time a field changes.
 */
public class CardMultilineWidget extends LinearLayout {
    private final EditText number;
    private final EditText expiry;
    private final EditText cvc;
    private CardValidCallback callback;

    public CardMultilineWidget(Context context) {
        this(context, null);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        number = field(context, "Card number");
        expiry = field(context, "MM/YY");
        cvc = field(context, "CVC");
    }

    private EditText field(Context context, String hint) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                if (callback != null) callback.onInputChanged(validateAllFields());
            }
        });
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return field;
    }

    /** The card typed, or null while it is not complete. */
    public CardParams getCardParams() {
        if (!validateAllFields()) return null;
        int[] monthYear = monthYear();
        return new CardParams(digits(number), monthYear[0], monthYear[1], digits(cvc));
    }

    public boolean validateAllFields() {
        String card = digits(number);
        String code = digits(cvc);
        int[] monthYear = monthYear();
        Calendar now = Calendar.getInstance();
        boolean current = monthYear != null && (monthYear[1] > now.get(Calendar.YEAR)
                || monthYear[1] == now.get(Calendar.YEAR) && monthYear[0] >= now.get(Calendar.MONTH) + 1);
        return card.length() >= 13 && card.length() <= 19 && luhn(card) && current && code.length() >= 3 && code.length() <= 4;
    }

    /** Sets the callback told, at each change of a field, whether the card is complete. */
    public void setCardValidCallback(CardValidCallback callback) {
        this.callback = callback;
    }

    private static String digits(EditText field) {
        String typed = field.getText().toString().replaceAll("[\\s-]", "");
        return typed.matches("\\d*") ? typed : "";
    }

    /** The expiry's month and four-digit year, or null when it is no MM/YY date. */
    private int[] monthYear() {
        String[] parts = expiry.getText().toString().trim().split("/");
        if (parts.length != 2 || !parts[0].trim().matches("\\d{1,2}") || !parts[1].trim().matches("\\d{2}|\\d{4}")) return null;
        int month = Integer.parseInt(parts[0].trim());
        int year = Integer.parseInt(parts[1].trim());
        return month < 1 || month > 12 ? null : new int[] {month, year < 100 ? 2000 + year : year};
    }

    private static boolean luhn(String card) {
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int d = card.charAt(card.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }
}
