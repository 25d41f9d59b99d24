/*
 * Immutable Room row pairing a starting index with a time value, compared and hashed by both.
 */
package com.bellador.reader.model.db;

import androidx.room.Entity;

import j3.BindingUtils;

@Entity(
        tableName = "user_positions"
)
public final class UserPosition {

    public final int startingIndex;
    public final long time;

    public UserPosition(int startingIndex, long time) {
        this.startingIndex = startingIndex;
        this.time = time;
    }

    @Override
    public final String toString() {
        return BindingUtils.appendLongAndClose(
                new StringBuilder("UserPosition(starting_index=").append(startingIndex).append(", time="),
                time, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserPosition)) {
            return false;
        }
        UserPosition other = (UserPosition) o;
        if (startingIndex != other.startingIndex) {
            return false;
        }
        return time == other.time;
    }

    /**
     * Mixes the long's two 32-bit halves as Long.hashCode does; for example, index 1 and time
     * 1L<<32 give 31 + 1 = 32, since the XOR of the two halves casts to 1.
     */
    @Override
    public final int hashCode() {
        return startingIndex * 31 + (int) (time ^ (time >>> 32));
    }
}
