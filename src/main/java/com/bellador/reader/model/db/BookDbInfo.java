/*
 * Immutable Room row pairing a starting index with a timestamp, compared and hashed by both
 * values.
 */
package com.bellador.reader.model.db;

import androidx.room.Entity;

import j3.BindingUtils;

@Entity(tableName = "book_info")
public final class BookDbInfo {

    /**
     * Callers that pass no arguments, Room among them, get index 0 and timestamp 0.
     */
    public BookDbInfo() {
        this(0,0);
    }

    public BookDbInfo(int startingIndex, long timestamp) {
        this.startingIndex = startingIndex;
        this.timestamp = timestamp;
    }

    public final int startingIndex;
    public final long timestamp;

    @Override
    public final String toString() {
        return BindingUtils.appendLongAndClose(
                new StringBuilder("BookDbInfo(startingIndex=").append(startingIndex).append(", timestamp="),
                timestamp, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookDbInfo)) {
            return false;
        }
        BookDbInfo other = (BookDbInfo) o;
        if (startingIndex != other.startingIndex) {
            return false;
        }
        return timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        // Folds the long's high and low 32 bits together, the same mix Long.hashCode uses; for
        // example, index 2 and timestamp 5 give 2*31+5 = 67.
        return startingIndex * 31 + (int) (timestamp ^ (timestamp >>> 32));
    }

}
