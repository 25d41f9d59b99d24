package com.bellador.app.model.api.response;

/**
 * The payment options that the naguib_activated configuration can switch on. Its "options" list
 * holds their ids; each id is the number of the payment method that the option adds to a
 * country's order of methods (4 instant, 5 eNovelist).
 */
public enum NaguibOptions {
    instant(4),
    eNovelist(5);

    private final int id;

    NaguibOptions(int id) {
        this.id = id;
    }

    public final int getId() {
        return id;
    }
}
