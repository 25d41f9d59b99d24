// Stand-in for Stripe's bank-account collection result (Stripe's Android SDK is not served); no bank account is
// ever collected here.
package com.stripe.android.payments.bankaccount.navigation;

public class CollectBankAccountResult {
}
