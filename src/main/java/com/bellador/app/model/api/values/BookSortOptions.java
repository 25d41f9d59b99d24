/*
 * Enumerates the sort orders for book lists, each tied to the integer code exchanged with the API.
 * A static table built once at class load maps codes back to constants. Value 6 has no constant,
 * and Unknown uses -1.
 */
package com.bellador.app.model.api.values;

import app.collection.LongKeyedMap;

public enum BookSortOptions {
    Unknown(-1),
    Latest(0),
    Cheapest(1),
    HighestRated(2),
    AtoZ(3),
    ZtoA(4),
    HighestReading(5),
    OrderedEBookHighestReading(7);

    private static final LongKeyedMap<BookSortOptions> lookup = new LongKeyedMap<BookSortOptions>();

    static {
        // Registers every constant under its integer value so that get does not need to scan
        // values() on each call.
        for (BookSortOptions BookSortOptions : BookSortOptions.values()) {
            lookup.put(BookSortOptions.getValue(), BookSortOptions);
        }
    }

    /**
     * Finds the constant registered for the code. For example, 7 gives OrderedEBookHighestReading
     * and 3 gives AtoZ.
     */
    public static BookSortOptions get(int value) {
        return lookup.get(value, null);
    }

    public int getValue() {
        return value;
    }

    private final int value;

    BookSortOptions(int value) {
        this.value = value;
    }
}
