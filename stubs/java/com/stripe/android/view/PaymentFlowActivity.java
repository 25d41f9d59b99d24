// Stand-in for Stripe's payment-flow screen (Stripe's Android SDK is not served): the app's merged observer hands the
// result of a shipping-method step to this handler. No payment flow is ever started here, so it has nothing to act on.
package com.stripe.android.view;

import android.app.Activity;

import java.util.List;

import kotlin.Result;

public class PaymentFlowActivity extends Activity {
    public static void k0(PaymentFlowActivity activity, List shippingMethods, Result result) {
    }
}
