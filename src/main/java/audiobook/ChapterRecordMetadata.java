/*
 * Records one chapter's place in a book: its id and number, the book id, the sample flag, the
 * whole book's length in seconds, the chapter duration, the playback speed and the chapter count.
 * chapterId, chapterNumber, chapterDuration and playbackSpeed can be reassigned after
 * construction, while the rest are final. equals and hashCode include all eight fields, so
 * reassigning any of those four changes both results.
 */
package audiobook;

public final class ChapterRecordMetadata {
    public long chapterId;
    public int chapterNumber;
    public final long bookId;
    public final boolean isSample;
    public final double audioBookDurationInSeconds;
    public double chapterDuration;
    public final int totalBookChaptersCount;
    public double playbackSpeed;

    /**
     * The constructor takes playbackSpeed before totalBookChaptersCount, the reverse of their
     * field order, so positional calls must follow this parameter list.
     */
    public ChapterRecordMetadata(long chapterId, int chapterNumber, long bookId, boolean isSample, double audioBookDurationInSeconds, double chapterDuration, double playbackSpeed, int totalBookChaptersCount) {
        super();
        this.chapterId = chapterId;
        this.chapterNumber = chapterNumber;
        this.bookId = bookId;
        this.isSample = isSample;
        this.audioBookDurationInSeconds = audioBookDurationInSeconds;
        this.chapterDuration = chapterDuration;
        this.playbackSpeed = playbackSpeed;
        this.totalBookChaptersCount = totalBookChaptersCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChapterRecordMetadata)) {
            return false;
        }
        if (this.chapterId != ((ChapterRecordMetadata)obj).chapterId) {
            return false;
        }
        if (this.chapterNumber != ((ChapterRecordMetadata)obj).chapterNumber) {
            return false;
        }
        if (this.bookId != ((ChapterRecordMetadata)obj).bookId) {
            return false;
        }
        if (this.isSample != ((ChapterRecordMetadata)obj).isSample) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching the
        // Double.doubleToLongBits terms in hashCode.
        if (Double.compare(this.audioBookDurationInSeconds, ((ChapterRecordMetadata)obj).audioBookDurationInSeconds) != 0) {
            return false;
        }
        if (Double.compare(this.chapterDuration, ((ChapterRecordMetadata)obj).chapterDuration) != 0) {
            return false;
        }
        if (Double.compare(this.playbackSpeed, ((ChapterRecordMetadata)obj).playbackSpeed) == 0) {
            return this.totalBookChaptersCount == ((ChapterRecordMetadata)obj).totalBookChaptersCount;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: chapterId 1 and chapterNumber 2 give 1*31+2 = 33. Adding bookId 3 gives 33*31+3
        // = 1026, and after the next multiply a sample record reaches 31807 where a non-sample one
        // stays at 31806.
        int i1 = (int)(this.chapterId ^ this.chapterId >>> 0x20) * 0x1F +
                this.chapterNumber;
        int i2 = (int)(this.bookId ^ this.bookId >>> 0x20);
        boolean isSample = this.isSample;
        i1 = (i1 * 0x1F + i2) *
                0x1F + (isSample ? 1 : 0);
        // Each double is folded through its raw bits like Double.hashCode, with the high half
        // XORed into the low half.
        long bits = Double.doubleToLongBits(this.audioBookDurationInSeconds);
        i1 = i1 * 0x1F +  ((int)(bits ^ bits >>> 0x20));
        bits = Double.doubleToLongBits(this.chapterDuration);
        i1 = i1 * 0x1F +  ((int)(bits ^ bits >>> 0x20));
        bits = Double.doubleToLongBits(this.playbackSpeed);
        i1 = i1 * 0x1F + ((int)(bits ^ bits >>> 0x20));
        return i1 * 0x1F + this.totalBookChaptersCount;
    }

    @Override
    public final String toString() {
        return "ChapterRecordMetadata(chapterId=" + this.chapterId + ", chapterNumber=" + this.chapterNumber + ", bookId=" + this.bookId + ", isSample=" + this.isSample + ", audioBookDurationInSeconds=" + this.audioBookDurationInSeconds + ", chapterDuration=" + this.chapterDuration + ", playbackSpeed=" + this.playbackSpeed + ", totalBookChaptersCount=" + this.totalBookChaptersCount + ")";
    }
}
