/*
 * Reports a move to another chapter as a PlayerEvent, giving the chapter's position, its name and
 * whether a previous and a next chapter exist. All four values are final and take part in equals,
 * hashCode and toString.
 */
package audiobook;

import kotlin.jvm.internal.Intrinsics;

/**
 * chapterName is stored without going through Intrinsics.checkNotNullParameter and may be null. equals and hashCode both
 * allow that, and a null name hashes as 0.
 */
public final class OnChapterChanged extends PlayerEvent {
    public final String chapterName;
    public final boolean hasPreviousChapter;
    public final boolean hasNextChapter;
    public final int chapterPosition;

    /**
     * Parameters come in a different order from the fields: position first, then the name, then
     * preChapter and nextChapter for the two flags.
     */
    public OnChapterChanged(int chapterPosition, String chapterName, boolean preChapter, boolean nextChapter) {
        this.chapterName = chapterName;
        this.hasPreviousChapter = preChapter;
        this.hasNextChapter = nextChapter;
        this.chapterPosition = chapterPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnChapterChanged)) {
            return false;
        }
        OnChapterChanged onChapterChanged = (OnChapterChanged)obj;
        if (!Intrinsics.areEqual(this.chapterName, onChapterChanged.chapterName)) {
            return false;
        }
        if (this.hasPreviousChapter != onChapterChanged.hasPreviousChapter) {
            return false;
        }
        if (this.hasNextChapter != onChapterChanged.hasNextChapter) {
            return false;
        }
        return this.chapterPosition == onChapterChanged.chapterPosition;
    }

    @Override
    public final int hashCode() {
        // Example: a null name, previous true, next false and position 3 give 0, then (0+1)*31 =
        // 31, then 31*31 = 961, and finally 961+3 = 964.
        int i1 = (this.chapterName == null ? 0 : this.chapterName.hashCode()) * 0x1F;
        boolean hasPreviousChapter = this.hasPreviousChapter;
        int i2 = (i1 + (hasPreviousChapter ? 1 : 0)) * 0x1F;
        boolean hasNextChapter = this.hasNextChapter;
		i2 = (i2 + (hasNextChapter ? 1 : 0)) * 0x1F;
        int chapterPosition = this.chapterPosition;
        return i2 + (chapterPosition);
    }

    @Override
    public final String toString() {
        return (((("OnChapterChanged(chapterName=" + this.chapterName) + ", hasPreviousChapter=" + this.hasPreviousChapter) + ", hasNextChapter=" + this.hasNextChapter) + ", chapterPosition=" + this.chapterPosition) + ")";
    }
}
