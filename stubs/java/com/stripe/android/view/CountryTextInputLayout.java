// Stand-in for Stripe's Android SDK (com.stripe:stripe-android), which no registry here serves.
package com.stripe.android.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** The country field of Stripe's address forms: a text field whose drop-down lists countries. */
public class CountryTextInputLayout extends TextInputLayout {
    public CountryTextInputLayout(Context context) {
        super(context);
    }

    /** A country chosen at position in the drop-down list becomes the field's text. */
    public static void r(CountryTextInputLayout layout, AdapterView<?> parent, View view, int position, long id) {
        EditText editText = layout.getEditText();
        if (editText != null && parent != null) {
            editText.setText(String.valueOf(parent.getItemAtPosition(position)));
        }
    }
}
