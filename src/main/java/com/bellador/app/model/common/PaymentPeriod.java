/*
 * Holds payment period codes as mutable static fields behind a single INSTANCE. Its getters and
 * setters read and write those shared statics, so a setter call changes the value every caller
 * sees.
 */
package com.bellador.app.model.common;

public final class PaymentPeriod {
    public static final PaymentPeriod INSTANCE = new PaymentPeriod();
    /**
     * Not initialized, so MONTHLY starts at 0 and UNKNOWN, an Integer, starts at null.
     */
    public static int MONTHLY;
    public static int quarterly = 3;
    public static int BI_YEARLY = 2;
    public static int YEARLY = 1;
    public static Integer UNKNOWN;
    /**
     * Starts at -1, the only negative initial value among the codes.
     */
    public static int PROMO_CODE = -1;

    /**
     * Private, so INSTANCE is the only instance.
     */
    private PaymentPeriod() {
    }

    public final int getBI_YEARLY() {
        return BI_YEARLY;
    }

    public final int getMONTHLY() {
        return MONTHLY;
    }

    public final int getPROMO_CODE() {
        return PROMO_CODE;
    }

    public final int getQuarterly() {
        return quarterly;
    }

    public final Integer getUNKNOWN() {
        return UNKNOWN;
    }

    public final int getYEARLY() {
        return YEARLY;
    }

    public final void setBI_YEARLY(int i) {
        BI_YEARLY = i;
    }

    public final void setMONTHLY(int i) {
        MONTHLY = i;
    }

    public final void setPROMO_CODE(int i) {
        PROMO_CODE = i;
    }

    public final void setQuarterly(int i) {
        quarterly = i;
    }

    public final void setUNKNOWN(Integer unknown) {
        UNKNOWN = unknown;
    }

    public final void setYEARLY(int i) {
        YEARLY = i;
    }
}
