/*
 * Room row holding an id and six boolean flags named for a first book open and for 5, 25, 50, 75
 * and 90 percent progress events. The id is fixed at construction, while the flags are public and
 * mutable, so callers flip them in place. equals and hashCode read all seven fields, so an
 * instance's hash changes whenever a flag does.
 */
package com.bellador.reader.model.db;

import androidx.room.Entity;

import j3.BindingUtils;

@Entity(
        tableName = "events_fired"
)
public final class EventsFired {

    /**
     * Final, unlike the flags, so the id cannot change after construction.
     */
    public final int id;
    public boolean hasFiredFirstOpenBook;
    public boolean hasFired5PercentProgressEvent;
    public boolean hasFired25PercentProgressEvent;
    public boolean hasFired50PercentProgressEvent;
    public boolean hasFired75PercentProgressEvent;
    public boolean hasFired90PercentProgressEvent;

    /**
     * Delegates through the one-argument constructor, giving id 0 and every flag false.
     */
    public EventsFired() {
        this(0);
    }

    // The argument is ignored; every field starts at its default.
    public EventsFired(int unused) {
        this(0, false, false, false, false, false, false);
    }

    /**
     * Stores every value as given; no range check is made on id.
     */
    public EventsFired(
            int id,
            boolean hasFiredFirstOpenBook,
            boolean hasFired5PercentProgressEvent,
            boolean hasFired25PercentProgressEvent,
            boolean hasFired50PercentProgressEvent,
            boolean hasFired75PercentProgressEvent,
            boolean hasFired90PercentProgressEvent
    ) {
        this.id = id;
        this.hasFiredFirstOpenBook = hasFiredFirstOpenBook;
        this.hasFired5PercentProgressEvent = hasFired5PercentProgressEvent;
        this.hasFired25PercentProgressEvent = hasFired25PercentProgressEvent;
        this.hasFired50PercentProgressEvent = hasFired50PercentProgressEvent;
        this.hasFired75PercentProgressEvent = hasFired75PercentProgressEvent;
        this.hasFired90PercentProgressEvent = hasFired90PercentProgressEvent;
    }

    @Override
    public final String toString() {
        // Lists id and then the flags in declaration order; the last flag and the closing
        // parenthesis are handed to a helper along with the builder.
        return BindingUtils.appendBooleanAndClose(new StringBuilder("EventsFired(id=").append(id)
                .append(", hasFiredFirstOpenBook=").append(hasFiredFirstOpenBook)
                .append(", hasFired5PercentProgressEvent=").append(hasFired5PercentProgressEvent)
                .append(", hasFired25PercentProgressEvent=").append(hasFired25PercentProgressEvent)
                .append(", hasFired50PercentProgressEvent=").append(hasFired50PercentProgressEvent)
                .append(", hasFired75PercentProgressEvent=").append(hasFired75PercentProgressEvent)
                .append(", hasFired90PercentProgressEvent="), hasFired90PercentProgressEvent, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EventsFired)) {
            return false;
        }
        EventsFired other = (EventsFired) o;
        // Compares id first, then each flag in declaration order, returning false at the first
        // difference.
        if (id != other.id) {
            return false;
        }
        if (hasFiredFirstOpenBook != other.hasFiredFirstOpenBook) {
            return false;
        }
        if (hasFired5PercentProgressEvent != other.hasFired5PercentProgressEvent) {
            return false;
        }
        if (hasFired25PercentProgressEvent != other.hasFired25PercentProgressEvent) {
            return false;
        }
        if (hasFired50PercentProgressEvent != other.hasFired50PercentProgressEvent) {
            return false;
        }
        if (hasFired75PercentProgressEvent != other.hasFired75PercentProgressEvent) {
            return false;
        }
        return hasFired90PercentProgressEvent == other.hasFired90PercentProgressEvent;
    }

    @Override
    public final int hashCode() {
        // Starts from id*31, then for each flag adds 1 or 0 and multiplies by 31, except the last
        // flag, which is only added. For example, id 0 with only hasFiredFirstOpenBook set gives
        // 31^5 = 28629151, and id 0 with only the 90 percent flag set gives 1.
        int result = id * 31;
        result = (result + (hasFiredFirstOpenBook ? 1 : 0)) * 31;
        result = (result + (hasFired5PercentProgressEvent ? 1 : 0)) * 31;
        result = (result + (hasFired25PercentProgressEvent ? 1 : 0)) * 31;
        result = (result + (hasFired50PercentProgressEvent ? 1 : 0)) * 31;
        result = (result + (hasFired75PercentProgressEvent ? 1 : 0)) * 31;
        return result + (hasFired90PercentProgressEvent ? 1 : 0);
    }
}
