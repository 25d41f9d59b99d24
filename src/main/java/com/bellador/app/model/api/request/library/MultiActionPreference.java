package com.bellador.app.model.api.request.library;

import xr.c_2;

/**
 * Pairs one Preference with an int action code; neither is validated.
 */
public class MultiActionPreference {

    @c_2("Preference")
    Preference preference;

    @c_2("Action")
    int action;

    public MultiActionPreference(Preference preference, int action) {
        this.preference = preference;
        this.action = action;
    }
}
