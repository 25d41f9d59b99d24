// Stand-in for Stripe's 3-D Secure challenge screen (Stripe's Android SDK is not served): the
// app's merged click listener hands a challenge-button tap to this handler. No challenge is ever
// started here, so it has nothing to act on.
package com.stripe.android.stripe3ds2.views;

import android.view.View;

public class ChallengeActivity {
    public static void k0(ThreeDS2Button button, ChallengeActivity activity, View view) {
    }
}
