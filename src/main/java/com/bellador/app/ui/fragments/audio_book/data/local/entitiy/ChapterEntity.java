/*
 * Describes one row of the Room table "chapters", which holds a chapter of a book. The row stores
 * the chapter's number, name, length in seconds, url, saved file name, extension and a locked
 * flag. Rows are keyed by the pair (bookId, chapterId), so the same chapterId may appear under
 * different books. Equality and hashing are value-based across every field.
 */
package com.bellador.app.ui.fragments.audio_book.data.local.entitiy;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

import java.util.Objects;

@Entity(
        tableName = "chapters",
        foreignKeys = @ForeignKey(
                entity = AudioBookEntity.class,
                parentColumns = "bookId",
                childColumns = "bookId",
                onDelete = 5// CASCADE
        ),
        primaryKeys = {"bookId", "chapterId"},
        indices = {@Index(value = "bookId")}
)
public final class ChapterEntity {

    public final long chapterId;

    public final int chapterNumber;

    // This must match an existing AudioBookEntity bookId when the row is inserted, or the
    // foreign-key constraint rejects the insert.
    public final long bookId;

    public final String name;

    public final double lengthInSeconds;

    public final String url;

    public final String savedFileName;

    public final String extension;

    public final boolean isLocked;

    // All fields are final, so Room builds rows through this constructor, matching each parameter
    // name to its column name.
    public ChapterEntity(long chapterId, int chapterNumber, long bookId, String name, double lengthInSeconds, String url, String savedFileName, String extension, boolean isLocked) {
        this.chapterId = chapterId;
        this.chapterNumber = chapterNumber;
        this.bookId = bookId;
        this.name = name;
        this.lengthInSeconds = lengthInSeconds;
        this.url = url;
        this.savedFileName = savedFileName;
        this.extension = extension;
        this.isLocked = isLocked;
    }

    // Longs are folded with value ^ (value >>> 32), and the double length is folded through its
    // bit pattern. The parts are combined as result * 31 + part.
    @Override
    public final int hashCode() {
        long value = this.chapterId;
        int result = (int)(value ^ (value >>> 32));
        result = result * 31 + this.chapterNumber;
        value = this.bookId;
        result = result * 31 + (int)(value ^ (value >>> 32));
        String text = this.name;
        // A null name contributes 0, which agrees with Objects.equals treating two null names as
        // equal.
        result = result * 31 + (text == null ? 0 : text.hashCode());
        value = Double.doubleToLongBits(this.lengthInSeconds);
        result = result * 31 + (int)(value ^ (value >>> 32));
        text = this.url;
        result = result * 31 + (text == null ? 0 : text.hashCode());
        text = this.savedFileName;
        result = result * 31 + (text == null ? 0 : text.hashCode());
        result = result * 31 + this.extension.hashCode();
        // The boolean contributes 1 for locked and 0 for unlocked.
        result = result * 31 + (this.isLocked ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ChapterEntity(chapterId=" + this.chapterId + ", chapterNumber=" + this.chapterNumber + ", bookId=" + this.bookId + ", name=" + this.name + ", lengthInSeconds=" + this.lengthInSeconds + ", url=" + this.url + ", savedFileName=" + this.savedFileName + ", extension=" + this.extension + ", isLocked=" + this.isLocked + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChapterEntity)) {
            return false;
        }
        ChapterEntity that = (ChapterEntity) other;
        if (this.chapterId != that.chapterId) {
            return false;
        }
        if (this.chapterNumber != that.chapterNumber) {
            return false;
        }
        if (this.bookId != that.bookId) {
            return false;
        }
        if (!Objects.equals(this.name, that.name)) {
            return false;
        }
        // Double.compare keeps equals consistent with the doubleToLongBits hashing of
        // lengthInSeconds, including for NaN and -0.0.
        if (Double.compare(this.lengthInSeconds, that.lengthInSeconds) != 0) {
            return false;
        }
        if (!Objects.equals(this.url, that.url)) {
            return false;
        }
        if (!Objects.equals(this.savedFileName, that.savedFileName)) {
            return false;
        }
        if (!Objects.equals(this.extension, that.extension)) {
            return false;
        }
        return this.isLocked == that.isLocked;
    }
}
