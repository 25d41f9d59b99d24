/*
 * Library event reporting that the download of the audiobook with bookId failed, with a flag
 * marking device-blocking failures; both fields drive equality and hashing.
 */
package app.library;

public final class OnAudioBookDownloadFailure extends LibraryEvent {
    public final long bookId;
    public final boolean isDeviceBlockingFailure;

    public OnAudioBookDownloadFailure(long j, boolean z) {
        super();
        this.bookId = j;
        this.isDeviceBlockingFailure = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnAudioBookDownloadFailure)) {
            return false;
        }
        OnAudioBookDownloadFailure libraryEvent_OnAudioBookDownloadFailure = (OnAudioBookDownloadFailure) obj;
        return this.bookId == libraryEvent_OnAudioBookDownloadFailure.bookId && this.isDeviceBlockingFailure == libraryEvent_OnAudioBookDownloadFailure.isDeviceBlockingFailure;
    }

    @Override
    public final int hashCode() {
        long j = this.bookId;
        // Folds the long into 32 bits as Long.hashCode does, then adds 1 for a device-blocking
        // failure; bookId 5 with true gives 5*31+1 = 156.
        return ((((int) (j ^ (j >>> 32))) * 31) + (this.isDeviceBlockingFailure ? 1 : 0));
    }

    public final String toString() {
        return "OnAudioBookDownloadFailure(bookId=" + this.bookId + ", isDeviceBlockingFailure=" + this.isDeviceBlockingFailure + ")";
    }
}
