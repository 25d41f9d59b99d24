// Stand-in for Stripe's 3-D Secure challenge button (Stripe's Android SDK is not served); only its
// type is used.
package com.stripe.android.stripe3ds2.views;

public class ThreeDS2Button {
}
