// Stand-in for Stripe's Google Pay screen (Stripe's Android SDK is not served): the app's merged observer hands the
// result of a Google Pay step to this handler. No Google Pay flow is ever started here, so it has nothing to act on.
package com.stripe.android.googlepaylauncher;

import android.app.Activity;

import com.stripe.android.model.ShippingInformation;

import kotlin.Result;

public class StripeGooglePayActivity extends Activity {
    public static void j0(StripeGooglePayActivity activity, ShippingInformation shippingInformation, Result result) {
    }
}
