/*
 * Carries two int values as an immutable pair, with equals and hashCode built from both.
 */
package app.reader.events;

import handlers.ApiErrorHandler;

public final class BookProgressChanged extends ApiErrorHandler {
    public final int percent;
    public final int startRtBook;

    public BookProgressChanged(int percent, int startRtBook) {
        this.percent = percent;
        this.startRtBook = startRtBook;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BookProgressChanged)) {
            return false;
        } else {
            BookProgressChanged that = (BookProgressChanged)other;
            // Compares primitive ints directly, so no null check is needed.
            if (this.percent != that.percent) {
                return false;
            } else {
                return this.startRtBook == that.startRtBook;
            }
        }
    }

    @Override
    public int hashCode() {
        // For example, percent 40 and startRtBook 2 hash to 40*31 + 2 = 1242.
        return this.percent * 31 + this.startRtBook;
    }

    @Override
    public String toString() {
        return "OnBookProgressChanged(percent=" + this.percent + ", startRtBook=" + this.startRtBook + ")";
    }
}
