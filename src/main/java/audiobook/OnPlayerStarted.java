/*
 * PlayerEvent announcing the start of playback for a bookId with its non-null chapter list; both
 * final values drive equals and hashCode.
 */
package audiobook;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;


public final class OnPlayerStarted extends PlayerEvent {
    public final long bookId;
    public final List chapters;

    public OnPlayerStarted(long bookId, List chapters) {
        Intrinsics.checkNotNullParameter(chapters, "chapters");
        this.bookId = bookId;
        this.chapters = chapters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnPlayerStarted)) {
            return false;
        }
        if (this.bookId != ((OnPlayerStarted)obj).bookId) {
            return false;
        }
        // areEqual calls List.equals, so separate lists holding equal elements in the same order
        // count as the same event.
        return Intrinsics.areEqual(this.chapters, ((OnPlayerStarted)obj).chapters);
    }

    @Override
    public final int hashCode() {
        long bookId = this.bookId;
        // bookId is folded like Long.hashCode, weighted by 31, and the list's own hash is added.
        return this.chapters.hashCode() + (((int)(bookId ^ bookId >>> 0x20)) * 0x1F);
    }

    @Override
    public final String toString() {
        return "OnPlayerStarted(bookId=" + this.bookId + ", chapters=" + this.chapters + ")";
    }
}
