package com.bellador.app.model.common.subs;

public class PaymentIDS {
    public final static int GOOGLE_CREDIT = 0;
    public final static int GOOGLE_CELLULAR = 1;
    public final static int STRIPE = 2;
    public final static int PAYPAL = 3;
    public final static int ZALTEVEX = 4;
    public final static int E_WALLETS = 5;
    public final static int ZALTEVEX_CREDIT = 6;

    /**
     *
     * @param paymentId a payment ID like {@link PaymentIDS#ZALTEVEX} or {@link PaymentIDS#PAYPAL}
     * @return the corresponding {@link String} value for the payment ID
     */
    public static String getPaymentValue(int paymentId) {
        // The mapping is many-to-one: both Google IDs give "google" and both Zaltevex IDs give
        // "zaltevex"; any other ID gives "none", so a value cannot be mapped back to one ID.
        switch (paymentId) {
            case GOOGLE_CREDIT:
            case GOOGLE_CELLULAR:
                return "google";
            case STRIPE:
                return "stripe";
            case PAYPAL:
                return "paypal";
            case ZALTEVEX:
            case ZALTEVEX_CREDIT:
                return "zaltevex";
            case E_WALLETS:
                return "e_wallet";
            default:
                return "none";
        }

    }
}
