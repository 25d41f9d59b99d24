// Stand-in for Stripe's 3-D Secure 2 challenge result (Stripe's Android SDK is not served); no challenge runs here.
package com.stripe.android.stripe3ds2.transaction;

public class ChallengeResult {
}
