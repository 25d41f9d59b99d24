package com.bellador.app.model.common;

/** A book the user reports as missing from the catalogue; added once its row is confirmed. */
public final class MissingBook {
    private String name;
    private boolean added;

    public MissingBook(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final boolean isAdded() {
        return added;
    }

    public final void setAdded(boolean added) {
        this.added = added;
    }
}
