/*
 * Holds a key/value pair used for identification, with flags for exact matching and for being
 * required. Every constructor leads to the four-argument one, which rejects a null key and calls
 * EventLogger.checkParameter with 2 before storing the fields.
 */
package app.parcel;

import app.events.EventLogger;

import kotlin.jvm.internal.Intrinsics;

public final class Identification {
    public final String key;
    public final String value;
    public final boolean isExactMatch;
    public final boolean isRequired;

    public Identification(String key, String value) {
        // Both flags default to false; value may be null.
        this(key, value, false, false);
    }

    // Bit 8 of the mask turns on exact matching.
    public Identification(String key, String value, int mask) {
        // isRequired is always false from this constructor, whatever the mask.
        this(key, value, (mask & 8) != 0, false);
    }

    public Identification(String key, String value, boolean isExactMatch, boolean isRequired) {
        Intrinsics.checkNotNullParameter(key, "key");
        EventLogger.checkParameter(2, "identificationType");
        this.key = key;
        this.value = value;
        this.isExactMatch = isExactMatch;
        this.isRequired = isRequired;
    }
}
