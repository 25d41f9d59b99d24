// Stand-in for Stripe's shipping details (Stripe's Android SDK is not served); only its name is used by the app.
package com.stripe.android.model;

public class ShippingInformation {
}
