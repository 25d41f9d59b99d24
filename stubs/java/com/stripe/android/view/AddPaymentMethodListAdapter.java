// Stand-in for Stripe's "add payment method" list (Stripe's Android SDK is not served): the app's
// merged click listener hands a row tap to this handler; no such list is ever shown here.
package com.stripe.android.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AddPaymentMethodListAdapter {
    public static void a(AddPaymentMethodListAdapter adapter, RecyclerView.ViewHolder holder, View view) {
    }
}
