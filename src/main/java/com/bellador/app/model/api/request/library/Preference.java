package com.bellador.app.model.api.request.library;

import xr.c_2;

/**
 * Key and value strings plus a millisecond timestamp; none of them is validated.
 */
public class Preference {

    @c_2("Key")
    String Key;

    @c_2("Value")
    String Value;

    @c_2("ForcedEntryTimeMillis")
    long ForcedEntryTimeMillis;

    public Preference(String key, String value, long forcedEntryTimeMillis) {
        Key = key;
        Value = value;
        ForcedEntryTimeMillis = forcedEntryTimeMillis;
    }
}
