// Stand-in for Stripe's 3-D Secure 2 transaction screen (Stripe's Android SDK is not served): only the challenge
// result hand-off the app's merged callback calls; it passes the result on.
package com.stripe.android.payments.core.authentication.threeds2;

import androidx.appcompat.app.AppCompatActivity;

import com.stripe.android.stripe3ds2.transaction.ChallengeResult;

import kotlin.jvm.functions.Function1;

public class Stripe3ds2TransactionActivity extends AppCompatActivity {
    public static void j0(Function1 callback, ChallengeResult result) {
        callback.invoke(result);
    }
}
