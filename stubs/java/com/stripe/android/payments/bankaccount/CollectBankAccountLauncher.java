// Stand-in for Stripe's bank-account collection launcher (com.stripe.android.payments.bankaccount, Stripe's Android
// SDK is not served): only the companion's result hand-offs the app's merged callback calls; they pass the result on.
package com.stripe.android.payments.bankaccount;

import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResult;

import kotlin.jvm.functions.Function1;

public interface CollectBankAccountLauncher {
    Companion Companion = new Companion();

    final class Companion {
        public void a(Function1 callback, CollectBankAccountResult result) {
            callback.invoke(result);
        }

        public void b(Function1 callback, CollectBankAccountResult result) {
            callback.invoke(result);
        }
    }
}
