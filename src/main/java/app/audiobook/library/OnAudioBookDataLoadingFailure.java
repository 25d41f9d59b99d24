/*
 * A library event reporting that loading a book's data failed, identified by bookId, with a flag
 * for device-blocking failures. Equality and hashing use both fields.
 */
package app.audiobook.library;

public final class OnAudioBookDataLoadingFailure extends AudioBookLibraryEvent {
    public final long bookId;
    public final boolean isDeviceBlockingFailure;

    public OnAudioBookDataLoadingFailure(long bookId, boolean isDeviceBlockingFailure) {
        this.bookId = bookId;
        this.isDeviceBlockingFailure = isDeviceBlockingFailure;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnAudioBookDataLoadingFailure)) {
            return false;
        }
        OnAudioBookDataLoadingFailure onAudioBookDataLoadingFailure =
                (OnAudioBookDataLoadingFailure) obj;
        if (this.bookId != onAudioBookDataLoadingFailure.bookId) {
            return false;
        }
        if (this.isDeviceBlockingFailure !=
                onAudioBookDataLoadingFailure.isDeviceBlockingFailure) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int blockingHash;
        long bookId = this.bookId;
        // Folds the 64-bit id into an int by XOR of its high and low halves, the same way
        // Long.hashCode does. For id 5 this gives 5, and times 31 gives 155.
        int bookIdHash = ((int) (bookId ^ (bookId >>> 32))) * 31;
        boolean isDeviceBlockingFailure = this.isDeviceBlockingFailure;
        if (isDeviceBlockingFailure) {
            blockingHash = 1;
        } else {
            blockingHash = 0;
        }
        // A true flag adds 1, so id 5 with the flag set hashes to 156 and with it clear hashes to
        // 155.
        return bookIdHash + blockingHash;
    }

    @Override
    public final String toString() {
        return "OnAudioBookDataLoadingFailure(bookId="
                + this.bookId
                + ", isDeviceBlockingFailure="
                + this.isDeviceBlockingFailure
                + ")";
    }
}
