package com.bellador.app.model.common.subs;

/**
 * A currency to be displayed in your app. This class does not handle conversions; it only
 * holds how to display the currency in English and in Arabic.
 * */
public class MappedCurrency {
    /**
     * Both display strings are fixed at construction and may be null; nothing here checks them.
     */
    private final String enCurrency;
    private final String arCurrency;

    /**
     * Maps a currency code to its Arabic variant.
     * @param enCurrency The currency code to use in English
     * @param arCurrency The currency code to use in Arabic
     * */
    public MappedCurrency(String enCurrency, String arCurrency) {
        this.enCurrency = enCurrency;
        this.arCurrency = arCurrency;
    }

    public String getArCurrency() {
        return arCurrency;
    }

    public String getEnCurrency() {
        return enCurrency;
    }
}
