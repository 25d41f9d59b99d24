// Stand-in for Stripe's shipping methods list (Stripe's Android SDK is not served): the app's
// merged click listener hands a row tap to this handler; no such list is ever shown here.
package com.stripe.android.view;

import android.view.View;

public class ShippingMethodAdapter {
    public static void a(ShippingMethodAdapter adapter, ShippingMethodViewHolder holder, View view) {
    }

    /** One row of the list; only its type is used. */
    public static class ShippingMethodViewHolder {
    }
}
