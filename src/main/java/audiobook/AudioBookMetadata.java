/*
 * Holds the mutable playback state for one open book: its chapter list, the current chapter's
 * name, index and duration, the last speed and position, download progress and book identity. All
 * fields are public and non-final, so callers update them in place after construction. equals and
 * hashCode read every field on each call, so an instance kept in a hash-based collection must not
 * be changed while it is there. The no-argument constructor delegates to the full one with fixed
 * defaults.
 */
package audiobook;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import binding.BindingUtils;
import component.ComponentHelper;

public final class AudioBookMetadata {
    /**
     * The constructor requires this list to be non-null and hashCode reads it without a null
     * guard, so assigning null afterwards makes hashCode throw NullPointerException.
     */
    public List<app.model.chapter.ChapterDetail> bookChapters;
    public long currentChapterDuration;
    public String bookCoverUrl;
    public String bookPublisher;
    public int currentChapterRunningIndex;
    public boolean isFullyDownloadingChapters;
    public float lastAudioPlaybackSpeed;
    public Long bookId;
    public Long bookEditionId;
    public String bookName;
    public boolean isSample;
    public String bookType;
    public String currentChapterName;
    /**
     * Filled from the constructor parameter named audiosCount.
     */
    public int lastChapterPosition;
    public String lastRemainingTime;
    /**
     * A raw ArrayList that may be null; equals compares it through areEqual, and hashCode counts
     * null as 0.
     */
    public ArrayList currentChapters;
    public Integer downloadedBatchPercentage;
    public int lastPlaybackSpeedId;

    /**
     * Only bookChapters, bookName and bookType are null-checked; every other reference argument
     * may be null. The fourteenth parameter, audiosCount, is stored in lastChapterPosition.
     */
    public AudioBookMetadata(List bookChapters, long currentChapterDuration, String bookCoverUrl, String bookPublisher, int currentChapterRunningIndex, boolean isFullyDownloadingChapters, float lastAudioPlaybackSpeed, Long bookId, Long bookEditionId, String bookName, boolean isSample, String bookType, String currentChapterName, int audiosCount, String lastRemainingTime, ArrayList currentChapters, Integer downloadedBatchPercentage, int lastPlaybackSpeedId) {
        Intrinsics.checkNotNullParameter(bookChapters, "bookChapters");
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(bookType, "bookType");
        this.bookChapters = bookChapters;
        this.currentChapterDuration = currentChapterDuration;
        this.bookCoverUrl = bookCoverUrl;
        this.bookPublisher = bookPublisher;
        this.currentChapterRunningIndex = currentChapterRunningIndex;
        this.isFullyDownloadingChapters = isFullyDownloadingChapters;
        this.lastAudioPlaybackSpeed = lastAudioPlaybackSpeed;
        this.bookId = bookId;
        this.bookEditionId = bookEditionId;
        this.bookName = bookName;
        this.isSample = isSample;
        this.bookType = bookType;
        this.currentChapterName = currentChapterName;
        this.lastChapterPosition = audiosCount;
        this.lastRemainingTime = lastRemainingTime;
        this.currentChapters = currentChapters;
        this.downloadedBatchPercentage = downloadedBatchPercentage;
        this.lastPlaybackSpeedId = lastPlaybackSpeedId;
    }

    public AudioBookMetadata() {
        // Defaults are no chapters, duration 0, running index -1, speed 1.0F, bookId and
        // bookEditionId both -1L, isSample true, bookType "FREE", lastChapterPosition 0 and
        // lastPlaybackSpeedId 1, with the remaining optional fields null. Two instances built this
        // way are equal.
        this(EmptyList.INSTANCE, 0L, null, null, -1, false, 1.0F, Long.valueOf(-1L), Long.valueOf(-1L), "", true, "FREE", null, 0, null, null, null, 1);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioBookMetadata)) {
            return false;
        }
        AudioBookMetadata other = (AudioBookMetadata) obj;
        // areEqual on the chapter lists defers to List.equals, so two different list objects with
        // equal elements in the same order count as equal.
        if (!Intrinsics.areEqual(this.bookChapters, other.bookChapters)) {
            return false;
        }
        if (this.currentChapterDuration != other.currentChapterDuration) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookCoverUrl, other.bookCoverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookPublisher, other.bookPublisher)) {
            return false;
        }
        if (this.currentChapterRunningIndex != other.currentChapterRunningIndex) {
            return false;
        }
        if (this.isFullyDownloadingChapters != other.isFullyDownloadingChapters) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0F as different from -0.0F, which matches
        // the Float.floatToIntBits term in hashCode.
        if (Float.compare(this.lastAudioPlaybackSpeed, other.lastAudioPlaybackSpeed) != 0) {
            return false;
        }
        // These ids are boxed, unlike the primitive ids of AudioBookDataModel, so a null id equals
        // only another null id.
        if (!Intrinsics.areEqual(this.bookId, other.bookId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookEditionId, other.bookEditionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookName, other.bookName)) {
            return false;
        }
        if (this.isSample != other.isSample) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bookType, other.bookType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentChapterName, other.currentChapterName)) {
            return false;
        }
        if (this.lastChapterPosition != other.lastChapterPosition) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastRemainingTime, other.lastRemainingTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentChapters, other.currentChapters)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadedBatchPercentage, other.downloadedBatchPercentage)) {
            return false;
        }
        // This int is compared with == separately from the float lastAudioPlaybackSpeed above, so
        // both the speed id and the speed value must match.
        return this.lastPlaybackSpeedId == other.lastPlaybackSpeedId;
    }

    @Override
    public final int hashCode() {
        // Starts from the chapter list's hash, then folds each later field in declaration order,
        // adding a term and multiplying by 31 at each step.
        int hash = this.bookChapters.hashCode() * 31;
        long duration = this.currentChapterDuration;
        String bookCoverUrl = this.bookCoverUrl;
        // Folds the long duration the way Long.hashCode does, XORing its high 32 bits into the low
        // ones; a duration of 0 adds 0.
        hash = ((hash + (int) (duration ^ duration >>> 32)) * 31 + (bookCoverUrl == null ? 0 : bookCoverUrl.hashCode())) * 31;
        String bookPublisher = this.bookPublisher;
        // Folds two fields in one expression: the publisher hash, then the int running index added
        // as is, so the default index -1 lowers the running value by 1.
        hash = ((hash + (bookPublisher == null ? 0 : bookPublisher.hashCode())) * 31 + this.currentChapterRunningIndex) * 31;
        hash = (hash + (this.isFullyDownloadingChapters ? 1 : 0)) * 31;
        hash = (Float.floatToIntBits(this.lastAudioPlaybackSpeed) + hash) * 31;
        Long bookId = this.bookId;
        hash = (hash + (bookId == null ? 0 : bookId.hashCode())) * 31;
        Long bookEditionId = this.bookEditionId;
        hash = (hash + (bookEditionId == null ? 0 : bookEditionId.hashCode())) * 31;
        // bookName and bookType go through BindingUtils.combineHash with the running hash and 31,
        // while the nullable strings around them are guarded inline.
        hash = BindingUtils.combineHash(this.bookName, hash, 31);
        hash = (hash + (this.isSample ? 1 : 0)) * 31;
        hash = BindingUtils.combineHash(this.bookType, hash, 31);
        String currentChapterName = this.currentChapterName;
        hash = ((hash + (currentChapterName == null ? 0 : currentChapterName.hashCode())) * 31 + this.lastChapterPosition) * 31;
        String lastRemainingTime = this.lastRemainingTime;
        hash = (hash + (lastRemainingTime == null ? 0 : lastRemainingTime.hashCode())) * 31;
        ArrayList currentChapters = this.currentChapters;
        hash = (hash + (currentChapters == null ? 0 : currentChapters.hashCode())) * 31;
        Integer downloadedBatchPercentage = this.downloadedBatchPercentage;
        // Ends by adding lastPlaybackSpeedId without a final multiply, so it carries weight 1 and
        // each earlier field a higher power of 31.
        return (hash + (downloadedBatchPercentage == null ? 0 : downloadedBatchPercentage.hashCode())) * 31 + this.lastPlaybackSpeedId;
    }

    @Override
    public final String toString() {
        // Labels follow declaration order; the cover URL and publisher pairs are added through
        // ComponentHelper.appendFields before the rest is chained onto the same builder.
        StringBuilder builder = new StringBuilder("AudioBookMetadata(bookChapters=");
        builder.append(this.bookChapters);
        builder.append(", currentChapterDuration=");
        builder.append(this.currentChapterDuration);
        ComponentHelper.appendFields(builder, ", bookCoverUrl=", this.bookCoverUrl, ", bookPublisher=", this.bookPublisher);
        return builder.append(", currentChapterRunningIndex=").append(this.currentChapterRunningIndex).append(", isFullyDownloadingChapters=")
                .append(this.isFullyDownloadingChapters).append(", lastAudioPlaybackSpeed=").append(this.lastAudioPlaybackSpeed).append(", bookId=").append(this.bookId)
                .append(", bookEditionId=").append(this.bookEditionId).append(", bookName=").append(this.bookName).append(", isSample=").append(this.isSample)
                .append(", bookType=").append(this.bookType).append(", currentChapterName=").append(this.currentChapterName)
                .append(", lastChapterPosition=").append(this.lastChapterPosition).append(", lastRemainingTime=").append(this.lastRemainingTime)
                .append(", currentChapters=").append(this.currentChapters).append(", downloadedBatchPercentage=").append(this.downloadedBatchPercentage)
                .append(", lastPlaybackSpeedId=").append(this.lastPlaybackSpeedId).append(")").toString();
    }
}
