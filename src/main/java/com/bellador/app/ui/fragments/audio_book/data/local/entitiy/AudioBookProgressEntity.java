/*
 * Holds the listening position for one book as a row of audio_book_progress: the current chapter,
 * seconds reached in the chapter and in the book, a completion rate and an update time. The row is
 * tied to audio_books through bookId and is otherwise an immutable value with equals, hashCode and
 * toString over all six fields.
 */
package com.bellador.app.ui.fragments.audio_book.data.local.entitiy;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

/**
 * onDelete = 1 is Room's NO_ACTION, so while foreign keys are enforced a book cannot be deleted
 * with progress rows still pointing at it; the index on bookId keeps that check and lookups by
 * book from scanning the table.
 */
@Entity(foreignKeys = {@ForeignKey(childColumns = {"bookId"}, entity = AudioBookEntity.class, onDelete = 1, parentColumns = {"bookId"})}, indices = {@Index({"bookId"})}, tableName = "audio_book_progress")
public final class AudioBookProgressEntity {
    public final long bookId;
    public final int currentChapterId;
    public final long lastListenedSecondsInBook;
    public final long lastListenedSecondsInChapter;
    public final long updatedAt;
    public final float completionRate;

    // Chapter seconds come before book seconds here, unlike the field order; both are longs, so
    // swapping them compiles silently.
    public AudioBookProgressEntity(long bookId, int currentChapterId, long lastListenedSecondsInChapter, long lastListenedSecondsInBook, float completionRate, long updatedAt) {
        this.bookId = bookId;
        this.currentChapterId = currentChapterId;
        this.lastListenedSecondsInChapter = lastListenedSecondsInChapter;
        this.lastListenedSecondsInBook = lastListenedSecondsInBook;
        this.completionRate = completionRate;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioBookProgressEntity)) {
            return false;
        }
        AudioBookProgressEntity audioBookProgressEntity = (AudioBookProgressEntity) obj;
        // completionRate uses Float.compare, so NaN equals NaN and 0.0f differs from -0.0f,
        // matching floatToIntBits in hashCode.
        if (this.bookId != audioBookProgressEntity.bookId || this.currentChapterId != audioBookProgressEntity.currentChapterId || this.lastListenedSecondsInChapter != audioBookProgressEntity.lastListenedSecondsInChapter || this.lastListenedSecondsInBook != audioBookProgressEntity.lastListenedSecondsInBook || Float.compare(this.completionRate, audioBookProgressEntity.completionRate) != 0) {
            return false;
        }
        return this.updatedAt == audioBookProgressEntity.updatedAt;
    }

    @Override
    public final int hashCode() {
        int hashCode = ((int) (this.bookId ^ (this.bookId >>> 32)) * 31 + this.currentChapterId) * 31;
        int hashCode2 = (Float.floatToIntBits(this.completionRate) + ((hashCode + (int) (this.lastListenedSecondsInChapter ^ (this.lastListenedSecondsInChapter >>> 32))) * 31 + (int) (this.lastListenedSecondsInBook ^ (this.lastListenedSecondsInBook >>> 32))) * 31) * 31;
        // updatedAt is folded like the other longs; only the XOR operands are swapped.
        return hashCode2 + (int) ((this.updatedAt >>> 32) ^ this.updatedAt);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AudioBookProgressEntity(bookId=");
        sb.append(this.bookId);
        sb.append(", currentChapterId=");
        sb.append(this.currentChapterId);
        sb.append(", lastListenedSecondsInChapter=");
        sb.append(this.lastListenedSecondsInChapter);
        sb.append(", lastListenedSecondsInBook=");
        sb.append(this.lastListenedSecondsInBook);
        sb.append(", completionRate=");
        sb.append(this.completionRate);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(")");
        return sb.toString();
    }
}
